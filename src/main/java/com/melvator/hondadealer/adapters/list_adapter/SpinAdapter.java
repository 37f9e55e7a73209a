/*
 * Supplies a spinner with StateBean entries and shows each entry's name in a TextView inflated
 * from the custom_spinner layout, for both the closed spinner and its drop-down list. Count, items
 * and ids all come from the list passed to the constructor, which is the same list handed to the
 * ArrayAdapter superclass.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;

public class SpinAdapter extends ArrayAdapter<StateBean> {

    private Context context;
    /**
     * This is the same list object the superclass holds, so getCount and getItem read whatever the
     * caller later puts in it.
     */
    private ArrayList<StateBean> arrState;

    public SpinAdapter(Context context, int resourceId, ArrayList<StateBean> objects) {
        super(context, resourceId,  objects);
        this.context = context;
        this.arrState = objects;
    }

    @Override
    public int getCount() {
        return arrState.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row. An out-of-range position is
        // reported through Utility.catchException, and the row is returned without the name set.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.custom_spinner, null);

        TextView tv = (TextView) rootView.findViewById(R.id.txtCustomSpinner);
        try {
            tv.setText(arrState.get(position).getName());
        }catch (Exception e){
            Utility.catchException(e,context);
            e.printStackTrace();
        }

        return tv;
    }
    @Override
    public StateBean getItem(int i)
    {
        return arrState.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so an id matches an entry only while the list order
        // stays unchanged.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.custom_spinner, null);

        TextView tv = (TextView) rootView.findViewById(R.id.txtCustomSpinner);
        // Unlike the drop-down path, an out-of-range position here is not caught and goes up to
        // the caller.
        tv.setText(arrState.get(position).getName());

        return tv;
    }
}

/*
 * Supplies the text rows of a spinner from a list of strings kept in the adapter, which drives the
 * count, the items and the row content. Both the closed spinner and its drop-down inflate the
 * custom_spinner layout and show the string at the position in its txtCustomSpinner text view.
 */
package com.melvator.hondadealer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvator.hondadealer.R;

import java.util.List;

public class SpinnerVehicleAdapter extends ArrayAdapter<String> {
    private Context context;
    /**
     * This is the list handed to the super constructor. The count and the items are read from it,
     * so changes the caller makes to it show on the next redraw.
     */
    private List<String> arrState;

    public SpinnerVehicleAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        arrState = objects;
    }

    @Override
    public int getCount() {
        return arrState.size();
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner, null);
        TextView textView = view.findViewById(R.id.txtCustomSpinner);
        textView.setText(arrState.get(position));
        return textView;
    }

    @Override
    public String getItem(int position) {
        return arrState.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions, so an id changes when items shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_spinner, null);
        TextView textView = view.findViewById(R.id.txtCustomSpinner);
        textView.setText(arrState.get(position));
        return textView;
    }

}

package com.melvator.hondadealer.adapters.list_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.TransactionHistoryDetail;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter that holds a list of Strings.
 */
public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder> {

    /**
     * This is the Activity passed to the constructor, used for inflation and for starting screens.
     */
    private final Context mContext;
    private final Activity activity;
    private List<String> mData;

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        private final LinearLayout item;

        public SimpleViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.simple_text);
            item = (LinearLayout) view.findViewById(R.id.item);
        }
    }

    public SimpleAdapter(Activity activity, String[] items) {
        this.activity = activity;
        mContext = activity;
        // The array is copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and would throw on add or remove. A null array gives an empty list.
        this.mData = (items != null) ? new ArrayList<>(Arrays.asList(items)) : new ArrayList<>();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_item_account, parent, false);
        return new SimpleViewHolder(v);
    }

    /**
     * Adds a new item to the given {@code position} in the list.
     *
     * @param item     The text to show in the item
     * @param position The position in the list to add this item at, or
     *                 -1 to add at the end of the list.
     */
    public void add(String item, int position) {
        // -1 means append. Any other value must lie between 0 and the size, or ArrayList.add
        // throws.
        position = position == -1 ? getItemCount() : position;
        mData.add(position, item);
        notifyItemInserted(position);
    }


    /**
     * Removes the item at the given position in the list
     *
     * @param position The position of the item to remove
     */
    public void remove(int position) {
        // Only the upper bound is checked; a negative position makes ArrayList.remove throw.
        if (position < getItemCount()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        try {
            holder.title.setText(mData.get(position));
            // Every row opens the same TransactionHistoryDetail screen without extras; neither the
            // row text nor its position is passed.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, TransactionHistoryDetail.class);
                    // mContext is the Activity itself, so the start needs no new-task flag.
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, mContext);
            e.printStackTrace();
        }
    }
}

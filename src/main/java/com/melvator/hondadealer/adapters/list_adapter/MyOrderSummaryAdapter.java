/*
 * Lists the lines of an order summary in a RecyclerView, one row per ItemsBeanX showing its name,
 * invoiced quantity and purchase points. onCreateViewHolder inflates item_my_order_layout into a
 * MyViewHolder that looks up the three TextViews once, and onBindViewHolder fills them from the
 * list element at the given position.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.MyOrderSummaryResponse;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;

public class MyOrderSummaryAdapter extends RecyclerView.Adapter<MyOrderSummaryAdapter.MyViewHolder> {

    Context context;
    /**
     * Kept by reference, not copied, so the row count follows whatever the caller later does to
     * this list.
     */
    private ArrayList<MyOrderSummaryResponse.ItemsBeanX> list;

    public MyOrderSummaryAdapter(Context context, ArrayList<MyOrderSummaryResponse.ItemsBeanX> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView productName, quantity, points;

        public MyViewHolder(View itemView) {
            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.tvProductName);
            quantity = (TextView) itemView.findViewById(R.id.tvQuantity);
            points = (TextView) itemView.findViewById(R.id.tvPoints);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            MyOrderSummaryResponse.ItemsBeanX response = list.get(position);
            holder.productName.setText(response.getName() != null ? response.getName() : "");
            // Appending an empty string forces the String overload of setText; if the quantity is
            // an int, passing it alone would select setText(int), which reads the number as a
            // string resource id.
            holder.quantity.setText(response.getQty_invoiced() + "");
            holder.points.setText((response.getPurchasePoint() != null ? response.getPurchasePoint() : ""));
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_order_layout, parent, false);
        return new MyViewHolder(itemView);
    }
}

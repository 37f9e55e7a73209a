/*
 * Shows cart items as order-summary rows with name, quantity and purchase points, and lets the
 * hosting screen delete a row. Each bind fills one row and wires its delete icon to the click
 * listener with the "DELETE" tag. It then sums purchase points over the whole list and pushes that
 * sum to the grand-total callback. The list is held by reference, so removeItem changes the
 * caller's list too, and the click listener must be set through setClickListner before any delete
 * tap.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.AddToCartResponse;
import com.melvator.hondadealer.models.interfaces.OnGrandTotalCallBack;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.AllAdvisorView> {

    /**
     * Backing rows; its order gives the adapter positions used by delete clicks and by removeItem.
     */
    private List<AddToCartResponse.ItemsBean> dataList;
    private OnItemClickListner clickListner;
    private Context context;
    /**
     * Receives the summed purchase points each time grandTotal runs.
     */
    OnGrandTotalCallBack grandTotalCallBack;
    public OrderSummaryAdapter(List<AddToCartResponse.ItemsBean> dataList, Context context, OnGrandTotalCallBack grandTotalCallBack) {
        this.dataList = dataList;
        this.context = context;
        this.grandTotalCallBack=grandTotalCallBack;
    }
    /**
     * Adds getQtyPurchasePoint of every item, reports the sum through the callback and returns it;
     * rows of 100 and 250 points give 350, and an empty list reports 0. If the loop throws, the
     * callback is not reached, the exception goes to Utility.catchException and the partial sum is
     * returned.
     */
    private int grandTotal(List<AddToCartResponse.ItemsBean> upDateList){
        int grandTotal =0;
        try {
            for (int i = 0; i < upDateList.size(); i++) {
                grandTotal = grandTotal + upDateList.get(i).getQtyPurchasePoint();
            }
            grandTotalCallBack.onGrandTotalInterface(grandTotal);
        }catch(Exception e){
            Utility.catchException(e,context);
            e.printStackTrace();
        }
        return grandTotal;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final AllAdvisorView holder, final int position) {
        try {
            final AddToCartResponse.ItemsBean advisorData = dataList.get(position);

            // The name is set only when the item has a non-null SKU; otherwise a recycled row
            // keeps the text it last held.
            if (advisorData.getSku()!=null)
                holder.tvProductName.setText(advisorData.getName());

            // Zero or negative values skip setText, so a recycled row keeps its previous unit and
            // price text in that case too.
            if (advisorData.getQty()>0)
                holder.tvUnit.setText(advisorData.getQty()+"");

            if (advisorData.getQtyPurchasePoint()>0)
                holder.tvPrice.setText(advisorData.getQtyPurchasePoint()+"");

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the row's current one at tap time. setClickListner must
                    // have been called before a delete icon is tapped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        clickListner.onRecyclerViewItemClicked(v.getId(), adapterPosition, "DELETE");
                }
            });
            // Runs on every bind, so the callback fires once per row bound, each time with the
            // total of the full list rather than of this row.
            grandTotal(dataList);
        }catch (Exception e){
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    @Override
    public AllAdvisorView onCreateViewHolder(ViewGroup parent, int viewType ) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_order_summary, parent, false);
        return new AllAdvisorView(itemView);
    }

    class AllAdvisorView extends RecyclerView.ViewHolder {
        public TextView tvProductName, tvUnit, tvPrice;
        public ImageView ivDelete;
        private LinearLayout llRow;

        public AllAdvisorView(View view) {
            super(view);

            tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            tvUnit = (TextView) view.findViewById(R.id.tvUnit);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);

            ivDelete = (ImageView) view.findViewById(R.id.ivDelete);

            llRow = (LinearLayout) view.findViewById(R.id.llRow);
        }
    }

    /**
     * Removes from the shared list and animates the removal; no total is reported here, only from
     * later binds. An out-of-range position throws IndexOutOfBoundsException, which is caught and
     * passed to Utility.catchException.
     */
    public void removeItem(int position){
        try {
            dataList.remove(position);
            // notify the item removed by position
            notifyItemRemoved(position);
        }catch(Exception e){
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    public void setClickListner(OnItemClickListner onItemClickListener) {
        this.clickListner= onItemClickListener;
    }
}

/*
 * Lists reimbursement items with their name and cost, and reports the total cost of the whole list
 * to an OnGrandTotalReimbrushmentCallBack. Each onBindViewHolder call fills one row and then
 * recomputes the total over every entry, so the callback fires once per bound row with the same
 * whole-list figure. Errors in binding and in totalling are each routed to Utility.catchException.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.VoucherReimbursementResponse;
import com.melvator.hondadealer.models.interfaces.OnGrandTotalReimbrushmentCallBack;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class VoucherReimburseListAdapter extends RecyclerView.Adapter<VoucherReimburseListAdapter.ReimburseViewHolder> {
    private List<VoucherReimbursementResponse.DataBean> arrleaderBoard;
    private Context context;
    /**
     * Receives the summed cost each time a row is bound; it is invoked inside grandTotal only
     * after every entry has parsed.
     */
    OnGrandTotalReimbrushmentCallBack grandTotalCallback;


    public VoucherReimburseListAdapter(List<VoucherReimbursementResponse.DataBean> arrleaderBoard, Context context, OnGrandTotalReimbrushmentCallBack grandTotalCallback) {
        this.arrleaderBoard = arrleaderBoard;
        this.context = context;
        this.grandTotalCallback=grandTotalCallback;
    }

    /**
     * Sums getCost_to_akkado over the whole list and passes the result to the callback. For
     * example, "100" and "250" give 350. An empty cost counts as 0. A null or non-numeric cost
     * throws before the callback runs, so no total is reported. Sums beyond int range wrap.
     */
    private int grandTotal(List<VoucherReimbursementResponse.DataBean> className){

        int grandTotal=0;
        try {

            for (int i = 0; i < className.size(); i++){

                // Entries with an empty cost are skipped rather than parsed, since
                // Integer.parseInt("") would throw.
                if (!className.get(i).getCost_to_akkado().equalsIgnoreCase(""))
                    grandTotal=grandTotal+Integer.parseInt(className.get(i).getCost_to_akkado());

            }
            grandTotalCallback.onGrandTotalReimbrushmentInterface(grandTotal);

        } catch (Exception e) {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
        // If an exception stopped the loop, this returns the sum of the entries parsed before the
        // failure, though the callback was never told.
        return grandTotal;
    }

    @Override
    public ReimburseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reimburse_item, parent, false);
        return new ReimburseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return arrleaderBoard.size();
    }

    @Override
    public void onBindViewHolder(ReimburseViewHolder holder, int position) {
        // Exceptions thrown inside grandTotal are caught there, so this catch only sees failures
        // from reading the list or setting the row text.
        try {

            //Create beans object
            final VoucherReimbursementResponse.DataBean leaderBoardResponseBean = arrleaderBoard.get(position);

            holder.txt_ReimburseItemName.setText(leaderBoardResponseBean.getProduct_name());
            // The cost string is shown after the rupee sign (U+20B9) exactly as received, even
            // when empty.
            holder.txt_ReimburseItemPrice.setText("\u20B9 "+leaderBoardResponseBean.getCost_to_akkado());

            // Recompute the grand total and pass it to the callback
            grandTotal(arrleaderBoard);

        } catch (Exception e) {
            Utility.catchException(e,context);
            e.printStackTrace();
        }

    }


    /**
     * Caches the row's views on creation; binding writes only the name and price text views.
     */
    public class ReimburseViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_leadernoard_profile;
        private TextView txt_ReimburseItemName,txt_ReimburseItemPrice;

        public ReimburseViewHolder(View itemView) {
            super(itemView);
            txt_ReimburseItemName = itemView.findViewById(R.id.txt_ReimburseItemName);
            txt_ReimburseItemPrice = itemView.findViewById(R.id.txt_ReimburseItemPrice);
            img_leadernoard_profile = itemView.findViewById(R.id.img_voucher_reimburse);
        }
    }
}

/*
 * Lists reimbursement items in billing rows and keeps a grand total of their costs. Each bind
 * shows the item's product name, and its cost as both amount and rate. It then sums the whole list
 * again and passes the sum to the callback given to the constructor.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.VoucherReimbursementResponse;
import com.melvator.hondadealer.models.interfaces.OnGrandTotalReimbrushmentCallBack;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class BillingPageAdapter extends RecyclerView.Adapter<BillingPageAdapter.MyUseVoucher> {
    private List<VoucherReimbursementResponse.DataBean> vehicleList;
    private Context context;
    OnGrandTotalReimbrushmentCallBack grandTotalCallback;

    public BillingPageAdapter(List<VoucherReimbursementResponse.DataBean> vehicleList, Context context, OnGrandTotalReimbrushmentCallBack callBack) {
        this.vehicleList = vehicleList;
        this.context = context;
        this.grandTotalCallback = callBack;
    }

    @Override
    public MyUseVoucher onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_billing_item, parent, false);
        return new MyUseVoucher(itemView);
    }


    @Override
    public void onBindViewHolder(MyUseVoucher holder, int position) {
        try {
            VoucherReimbursementResponse.DataBean dataBean = vehicleList.get(position);
            holder.txtItemName_billing.setText(dataBean.getProduct_name());
            // The amount stays 0 for an empty cost while the rate view shows the raw string. A
            // cost that is not a whole number throws NumberFormatException and the catch reports
            // it. The amount, rate and total are then not set for this row.
            int amount = 0;
            if (!dataBean.getCost_to_akkado().equalsIgnoreCase("")) {
                amount = Integer.parseInt(dataBean.getCost_to_akkado());
            }
            holder.txtAmount_billing.setText(String.valueOf(amount));
            holder.txtRate_billing.setText(dataBean.getCost_to_akkado());
            // The total is recomputed over every item on each bind, not just this row. While the
            // list is unchanged, the callback fires once per bound row with the same sum.
            grandTotal(vehicleList);
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }

    }

    /**
     * Sums the parsed costs and reports the sum, e.g. costs "120", "" and "80" give 200. A null or
     * non-numeric cost ends the loop in the catch before the callback runs, yet the partial sum is
     * still returned.
     */
    private int grandTotal(List<VoucherReimbursementResponse.DataBean> dataBeans) {
        int grandTotal = 0;
        try {

            for (int i = 0; i < dataBeans.size(); i++) {
                // An empty cost counts as 0, matching how the rows display it.
                String cost = dataBeans.get(i).getCost_to_akkado();
                if (!cost.equalsIgnoreCase("")) {
                    grandTotal += Integer.parseInt(cost);
                }
            }
            grandTotalCallback.onGrandTotalReimbrushmentInterface(grandTotal);

        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
        return grandTotal;
    }


    @Override
    public int getItemCount() {
        return vehicleList.size();

    }

    class MyUseVoucher extends RecyclerView.ViewHolder {

        private TextView txtItemName_billing, txtQty_billing, txtAmount_billing, txtRate_billing;


        public MyUseVoucher(View itemView) {
            super(itemView);

            txtItemName_billing = itemView.findViewById(R.id.txtItemName_billing);
            txtQty_billing = itemView.findViewById(R.id.txtQty_billing);
            txtAmount_billing = itemView.findViewById(R.id.txtAmount_billing);
            txtRate_billing = itemView.findViewById(R.id.txtRate_billing);


        }
    }
}

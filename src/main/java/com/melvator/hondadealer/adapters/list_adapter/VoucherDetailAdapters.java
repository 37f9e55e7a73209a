/*
 * Shows voucher records in a RecyclerView, one row per entry of the list given to the constructor.
 * Each bind fills the code, PIN, expiry (converted by Utility.changeTimeZoneFromUTC) and points
 * spent, and attaches two tap handlers: one copies the code to the clipboard, the other opens the
 * courier URL through an ACTION_VIEW intent or shows a toast. Any exception raised while binding
 * is passed to Utility.catchException and printed instead of propagating to the RecyclerView.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse;
import com.melvator.hondadealer.api.common.commonResponse.VoucherDetailResponse;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class VoucherDetailAdapters extends RecyclerView.Adapter<VoucherDetailAdapters.MyOrdersView> {
    private Context context;
    /**
     * The constructor keeps the caller's list itself, so its current size is the item count and
     * each position indexes it directly.
     */
    private List<VoucherDetailResponse.DataBean> ordersBeans;
    private List<TrackOrderResponse.DataBean.ProductBean> ordersProductBeans;


    public VoucherDetailAdapters(List<VoucherDetailResponse.DataBean> ordersBeans, Context context) {
        this.ordersBeans = ordersBeans;
        this.context = context;
    }

    @Override
    public MyOrdersView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_detail_items, parent, false);
        return new MyOrdersView(itemView);
    }

    @Override
    public int getItemCount() {
        return ordersBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // reuses a holder only for the same position and calls onCreateViewHolder once for each
        // new position.
        return position;
    }

    @Override
    public void onBindViewHolder(MyOrdersView holder, final int position) {

        try {

            final VoucherDetailResponse.DataBean dataBean = ordersBeans.get(position);


            // The copy button is shown only when a code exists; a null code hides it, and the code
            // text keeps whatever the view already held.
            if(dataBean.getCode()!=null){
                holder.tvVoucherCode.setText(dataBean.getCode());
                holder.tvCopy.setVisibility(View.VISIBLE);
                holder.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //Auto Copy Ddata in Clip Board
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is trimmed, while the displayed code is not, so
                        // surrounding spaces shown in the row are not pasted.
                        ClipData clip = ClipData.newPlainText("Message", dataBean.getCode().trim());
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(context, "Copied!", Toast.LENGTH_SHORT).show();
                    }
                });
            }else {
                holder.tvCopy.setVisibility(View.GONE);
            }

            // A null PIN or expiry leaves that view's existing text untouched.
            if (dataBean.getPin()!=null){
                holder.tvVoucherPin.setText(dataBean.getPin());
            }if(dataBean.getExpired_at()!=null) {
                holder.tvValidity.setText(Utility.changeTimeZoneFromUTC(dataBean.getExpired_at()));
            }

            if (dataBean.getPoints_spent() != null) {
                // The value is concatenated as is, so for example 500 is shown as "500 Points".
                holder.tvAmount.setText(dataBean.getPoints_spent() + " Points");
            }


            // Only a non-null, non-empty URL gets a browser handler; otherwise tapping just shows
            // the same "not working" toast as a failed launch.
            if (dataBean.getCourier_url()!=null&&!dataBean.getCourier_url().isEmpty()){

                holder.tvClickHereToRedeem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent browserIntent;
                        // The match is case-sensitive. For URLs containing "Http:" a leading "Http:"
                        // scheme is lowercased before parsing, and all others are opened as given.
                        if (dataBean.getCourier_url().contains("Http:")){
                            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.getCourier_url().replaceFirst("^Http:", "http:")));
                        }else
                            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.getCourier_url()));
                        // startActivity throws ActivityNotFoundException when no installed app can
                        // handle the view intent for this URI; catching it turns that into a toast
                        // instead of a crash.
                        try {
                            context.startActivity(browserIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context,"Currently Redeem url is not working",Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            else {
                holder.tvClickHereToRedeem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context,"Currently Redeem url is not working",Toast.LENGTH_LONG).show();
                    }
                });
            }

        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    /**
     * Looks up the six text views once when the row is created, so binding only sets their
     * contents.
     */
    public class MyOrdersView extends RecyclerView.ViewHolder {
        private LinearLayout llRow;
        private TextView tvVoucherCode, tvCopy, tvValidity, tvAmount, tvClickHereToRedeem,tvVoucherPin;

        public MyOrdersView(final View itemView) {
            super(itemView);
            tvVoucherCode = (TextView) itemView.findViewById(R.id.tvVoucherCode);
            tvCopy = (TextView) itemView.findViewById(R.id.tvCopy);
            tvVoucherPin= (TextView) itemView.findViewById(R.id.tvVoucherPin);
            tvValidity = (TextView) itemView.findViewById(R.id.tvValidity);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
            tvClickHereToRedeem = (TextView) itemView.findViewById(R.id.tvClickHereToRedeem);
        }
    }
}

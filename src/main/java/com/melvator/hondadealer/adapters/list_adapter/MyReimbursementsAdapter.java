/*
 * Shows reimbursement invoices as a paged RecyclerView list with a progress footer:
 * addLoadingFooter appends an empty DataBean and sets isLoadingAdded, and getItemViewType then
 * reports the last position as LOADING. Each ITEM row shows order id, total, reimbursement date
 * and a status derived from that date, forwards row taps to the OnItemClickListener, and has a
 * download link. The link parses the row id and asks DownloadInvoiceApi for the invoice, with this
 * adapter as both callbacks. onDownloadCallback saves the returned body as invoice.pdf in
 * app-private storage, and onRefreshTokenSuccess stores the new tokens through SharedPrefManager.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.DownloadInvoiceCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.DownloadInvoiceApi;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.VoucherBillResponse;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.DateConverter;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class MyReimbursementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadInvoiceCallback, RefreshTokenCallback {
    /**
     * Supplied by the caller and attached to each whole row in ReimburseViewHolder.bind.
     */
    private final OnItemClickListener listener;
    // View Types
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    public Context context;
    /**
     * The same object as context, kept with its Activity type for DownloadInvoiceApi,
     * openFileOutput and the toasts.
     */
    private Activity activity;
    public List<VoucherBillResponse.DataBean> beanList;
    /**
     * Set by addLoadingFooter, cleared by removeLoadingFooter and clear; while true, the last
     * element is shown as the progress row.
     */
    private boolean isLoadingAdded = false;

    public MyReimbursementsAdapter(List<VoucherBillResponse.DataBean> beanListItems, Activity context, OnItemClickListener listener) {
        this.context = context;
        this.activity = context;

        this.beanList = beanListItems;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only ITEM or LOADING, so one of the cases always sets the
        // holder.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:

                viewHolder = getViewHolder(parent, inflater);

                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);

                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v1 = inflater.inflate(R.layout.row_reimbursements_inoices_item, parent, false);
        return new ReimburseViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            final VoucherBillResponse.DataBean bean = beanList.get(position);
            switch (getItemViewType(position)) {
                case ITEM:

                    final ReimburseViewHolder reimburseViewHolder = (ReimburseViewHolder) holder;
                    // The row tap and the download link get separate listeners; both are set again
                    // on every bind, so a recycled holder acts on its current bean.
                    reimburseViewHolder.bind(bean, listener);
                    // An id of 1024 and a total of 500.00 display as "Order ID : 1024" and "Total
                    // Amount : 500.00".
                    reimburseViewHolder.txtOrderId_reimbursements.setText("Order ID : " + bean.getId());
                    reimburseViewHolder.txtTotalAmount_reimbursements.setText("Total Amount : " + bean.getTotal_incl_tax());

                    // Shown only when reimbursed_at is present. It is converted from
                    // DATE_FORMAT_NOTIFICATION to MONTH_DATE_PATTERN.
                    if (bean.getReimbursed_at() != null && !bean.getReimbursed_at().equalsIgnoreCase("")) {
                        reimburseViewHolder.txtReimburse_at.setText("Reimbursed At : " + DateConverter.getInstance().ChangeFormat(AppConstants.DATE_FORMAT_NOTIFICATION, AppConstants.MONTH_DATE_PATTERN, bean.getReimbursed_at()));
                    } else {
                        // Cleared so a recycled row does not keep the date of a previous invoice.
                        reimburseViewHolder.txtReimburse_at.setText("");
                    }

                    // Uses the same non-empty reimbursed_at test as the date above, so a row with
                    // a date reads Complete and one without reads Pending.
                    reimburseViewHolder.txtStatus_reimbursements.setText(bean.getReimbursed_at() != null && !bean.getReimbursed_at().equalsIgnoreCase("") ? "Status : Complete" : "Status : Pending");

                    reimburseViewHolder.txtInvoicedownload_reimbursements.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // bean is final and captured by the listener, so the tap downloads the
                            // invoice of the row as it was bound.
                            downloadInvoice(bean.getId());
                        }
                    });

                    break;
                case LOADING:
                    break;
            }
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }

    }

    /**
     * The id arrives as a String and is parsed here; a null or non-numeric id throws
     * NumberFormatException, which is caught and reported below, and no request is made.
     */
    private void downloadInvoice(String orderId) {
        try {

            // A new API object is created per tap, with this adapter passed as both the download
            // callback and the refresh-token callback.
            DownloadInvoiceApi api = new DownloadInvoiceApi(activity, this, this);
            api.getInvoiceDownload(Integer.parseInt(orderId));
        }
        catch (Exception e)
        {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 elements and the footer flag set, position 5 is LOADING and 0 to 4 are ITEM.
        return (position == beanList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    public VoucherBillResponse.DataBean getItem(int position) {
        return beanList.get(position);
    }

    public void add(VoucherBillResponse.DataBean r) {
        try {
            beanList.add(r);
            notifyItemInserted(beanList.size() - 1);
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    public void addAll(List<VoucherBillResponse.DataBean> moveResults) {
        try {
            for (VoucherBillResponse.DataBean result : moveResults) {
                add(result);
            }
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    public void remove(VoucherBillResponse.DataBean r) {
        try {
            // indexOf uses equals, and only the first match is removed.
            int position = beanList.indexOf(r);
            if (position > -1) {
                beanList.remove(position);
                notifyItemRemoved(position);
            }
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        try {
            isLoadingAdded = true;
            // Flag first, then the empty placeholder, so the new last element already reads as
            // LOADING when its insertion is reported.
            add(new VoucherBillResponse.DataBean());
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    /**
     * Removes the last element, the footer placeholder, if addLoadingFooter put one there; without
     * one the last element is a real row and stays.
     */
    public void removeLoadingFooter() {
        try {
            if (!isLoadingAdded) return;
            isLoadingAdded = false;

            if (beanList != null && beanList.size() > 0) {
                int position = beanList.size() - 1;
                VoucherBillResponse.DataBean item = getItem(position);

                if (item != null) {
                    beanList.remove(position);
                    notifyItemRemoved(position);
                }
            }
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    public void clear() {
        try {
            // The flag is reset before the loop, so any placeholder is removed like any other
            // element; each pass removes index 0 and notifies that single removal.
            isLoadingAdded = false;
            while (getItemCount() > 0) {
                remove(getItem(0));
            }
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadCallback(ResponseBody body) {
        // A fixed name, so every download replaces the previous invoice.pdf; MODE_PRIVATE
        // truncates an existing file instead of appending.
        String fileName = "invoice.pdf";
        FileOutputStream fOutputStream = null;
        try {
            fOutputStream = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
            // bytes() reads the whole response body into memory before it is written.
            fOutputStream.write(body.bytes());
            fOutputStream.close();
            Toast.makeText(activity, fileName, Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Invoice download failed", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Invoice download failed", Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the stream when writing failed after it was opened; an error on this close is
            // ignored.
            if (fOutputStream != null) {
                try {
                    fOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        // A null response is ignored. Otherwise the refresh token is stored as given and the
        // access token with a "Bearer " prefix, so a token abc is saved as "Bearer abc".
        if (refreshTokenResponse != null) {
            SharedPrefManager manager = new SharedPrefManager(context);
            manager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
            manager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
        }
    }

    /**
     * A failed invoice request gets no handling or message here.
     */
    @Override
    public void onInvoiceFailed(String msg) {

    }

    @Override
    public void onRefreshTokenFailed(String msg) {

    }

    /**
     * Implemented by the caller to receive the DataBean of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(VoucherBillResponse.DataBean item);
    }

    /**
     * Main list's content ViewHolder
     */
    public class ReimburseViewHolder extends RecyclerView.ViewHolder {
        public final TextView txtOrderId_reimbursements, txtInvoicedownload_reimbursements, txtTotalAmount_reimbursements, txtStatus_reimbursements, txtReimburse_at;

        public ReimburseViewHolder(View view) {
            super(view);

            txtOrderId_reimbursements = (TextView) view.findViewById(R.id.txtOrderId_reimbursements);
            txtInvoicedownload_reimbursements = (TextView) view.findViewById(R.id.txtInvoicedownload_reimbursements);
            txtTotalAmount_reimbursements = (TextView) view.findViewById(R.id.txtTotalAmount_reimbursements);
            txtStatus_reimbursements = (TextView) view.findViewById(R.id.txtStatus_reimbursements);
            txtReimburse_at = (TextView) view.findViewById(R.id.txtReimburse_at);

        }

        public void bind(final VoucherBillResponse.DataBean item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }

    }

    /**
     * Holds the item_progress view; onBindViewHolder binds nothing to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}

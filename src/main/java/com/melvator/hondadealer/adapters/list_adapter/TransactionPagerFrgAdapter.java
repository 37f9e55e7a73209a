/*
 * Drives a RecyclerView of transaction rows with paged loading: a blank bean appended by
 * addLoadingFooter, together with a flag, makes the last position render as a progress row until
 * removeLoadingFooter takes it out. Item rows show name, amount and a locally converted date.
 * Tapping a row's download link sends an invoice request whose download and token-refresh results
 * both come back to this adapter. The downloaded PDF is saved as a private app file, and refreshed
 * tokens go to shared preferences.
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
import com.melvator.hondadealer.api.common.commonController.DownloadWalletInvoiceApi;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.adapterbean.TransactionDataBean;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class TransactionPagerFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadInvoiceCallback, RefreshTokenCallback {

    private static final int LOADING = 1;
    private static final int ITEM = 0;
    public Context context;
    public List<TransactionDataBean> beanList;
    private Activity activity;
    /**
     * Tracks whether the list currently ends with the blank footer bean; it has to stay in step
     * with the list for row types and footer removal to be right.
     */
    private boolean isLoadingAdded = false;

    /**
     * The same Activity serves as context for error reporting and preferences and as the target
     * for file access and toasts.
     */
    public TransactionPagerFrgAdapter(List<TransactionDataBean> points, Activity activity) {
        this.context = activity;
        this.activity = activity;
        this.beanList = points;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v1 = inflater.inflate(R.layout.my_points_pager_rc_item_view, parent, false);
        return new MyPointsView(v1);
    }

    /**
     * New items always go to the end, so if a footer is present they end up behind it; remove the
     * footer first so the last real row is not taken for the progress row.
     */
    public void add(TransactionDataBean mc) {
        beanList.add(mc);
        notifyItemInserted(beanList.size() - 1);
    }

    /**
     * Each element is added and notified separately; an exception, including one from a null list,
     * is reported through Utility.catchException and leaves earlier additions in place.
     */
    public void addAll(List<TransactionDataBean> mcList) {
        try {
            for (TransactionDataBean mc : mcList) {
                add(mc);
            }
        } catch (Exception e) {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    /**
     * Setting the flag before appending means the footer's insert notification already sees that
     * position as LOADING.
     */
    public void addLoadingFooter() {
        try {
            isLoadingAdded = true;
            add(new TransactionDataBean());
        } catch (Exception e) {
            Utility.catchException(e,context);
            e.printStackTrace();
        }

    }

    /**
     * Returns 0 for a null list, so clear and isEmpty still work when no list was supplied.
     */
    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * The switch fills only ITEM rows; the footer has no case, so it keeps its inflated progress
     * layout and its blank bean is never read.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            TransactionDataBean result = beanList.get(position);
            switch (getItemViewType(position)) {
                case ITEM:
                    final MyPointsView myPointsHolder = (MyPointsView) holder;
                    myPointsHolder.title.setText(result.getName());
                    final TransactionDataBean pointsItem = result;
                    myPointsHolder.tvPoints.setText("\u20B9 " + result.getAmount());
                    // The link is hidden for amounts containing "-" and for names containing
                    // "Reversal"; visibility is reset in both branches because a recycled holder
                    // keeps its last state.
                    if (result.getAmount().contains("-") || result.getName().contains("Reversal")) {
                        ((MyPointsView) holder).tvDownloadInvoice.setVisibility(View.GONE);
                    } else {
                        ((MyPointsView) holder).tvDownloadInvoice.setVisibility(View.VISIBLE);
                    }
                    // Clearing the text when there is no timestamp prevents a recycled row from
                    // showing another row's date.
                    if (result.getCreated_at() != null) {
                        myPointsHolder.tvDate.setText(Utility.changeTimeZoneFromUTC(result.getCreated_at()));
                    } else {
                        myPointsHolder.tvDate.setText("");
                    }
                    ((MyPointsView) holder).tvDownloadInvoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the bean captured when this holder was bound, so the request
                            // targets the row that is currently displayed.
                            downloadInvoice(pointsItem.getId());
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // An unknown view type falls through and null is returned.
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

    @Override
    public int getItemViewType(int position) {
        // Example: three items and the footer give a list of size 4, so position 3 is LOADING and
        // positions 0 to 2 are ITEM; with the flag false all four would be ITEM.
        return (position == beanList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Looks the element up with indexOf and removes that slot only if it was found, notifying the
     * removal at that position.
     */
    public void remove(TransactionDataBean city) {
        try {
            int position = beanList.indexOf(city);
            if (position > -1) {
                beanList.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    /**
     * Resets the footer flag, then removes index 0 repeatedly until getItemCount reaches zero,
     * with a separate removal notification for each element.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Returns at once if no footer is tracked; otherwise the last element is removed, relying on
     * addLoadingFooter having put the blank bean there.
     */
    public void removeLoadingFooter() {
        try {
            if (!isLoadingAdded) return;
            isLoadingAdded = false;
            if (beanList != null && beanList.size() > 0) {
                int position = beanList.size() - 1;
                TransactionDataBean item = getItem(position);

                if (item != null) {
                    beanList.remove(position);
                    notifyItemRemoved(position);
                }
            }

        } catch (Exception e) {
            Utility.catchException(e,context);
            e.printStackTrace();
        }

    }

    public TransactionDataBean getItem(int position) {
        return beanList.get(position);
    }

     /**
      * Integer.parseInt requires the id to be a decimal integer string; results arrive through
      * onDownloadCallback and, after a token renewal, onRefreshTokenSuccess.
      */
     private void downloadInvoice(String id) {
        DownloadWalletInvoiceApi api = new DownloadWalletInvoiceApi(activity, this, this);
        api.getInvoiceDownload(Integer.parseInt(id));
    }

    /**
     * Hands out the adapter's own list, so edits made through it are not notified.
     */
    public List<TransactionDataBean> getMyPoints() {
        return beanList;
    }

    /**
     * Replaces the backing list without notifying; the RecyclerView must be notified by whoever
     * calls this.
     */
    public void setMyPoints(List<TransactionDataBean> dataArray) {
        beanList = dataArray;
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            // Only the access token gets the "Bearer " prefix; the refresh token is saved
            // unchanged.
            sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
            sharedPrefManager.setAuthToken("Bearer " + response.getToken());
        }
    }

    @Override
    public void onRefreshTokenFailed(String errorMsg) {

    }

    /**
     * The body is loaded fully into memory, then written in one call. IO errors are printed and
     * shown to the user.
     */
    @Override
    public void onDownloadCallback(ResponseBody body) {
        // getFileStreamPath resolves the same location that openFileOutput writes to below, so the
        // toast shows where the file was saved.
        String invoiceURL = activity.getFileStreamPath("invoice.pdf").getAbsolutePath();
        try
        {
            // MODE_PRIVATE creates or truncates invoice.pdf, so each download replaces the
            // previous one, and the file belongs to this app only.
            FileOutputStream outputStream=activity.openFileOutput("invoice.pdf", Context.MODE_PRIVATE);
            byte[] reponse = body.bytes();
            outputStream.write(reponse);
            outputStream.close();
            Toast.makeText(activity,invoiceURL,Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity,"Unable to save invoice",Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity,"Unable to save invoice",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInvoiceFailed(String message) {

    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    public class MyPointsView extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView tvPoints;
        public final TextView tvTransactionId;
        public final TextView tvDownloadInvoice;
        public final TextView tvDate;

        public MyPointsView(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_title_my_points_item);
            tvPoints = (TextView) view.findViewById(R.id.tv_amount_my_points_item);
            tvTransactionId = (TextView) view.findViewById(R.id.tvTransactionId);
            tvDownloadInvoice = (TextView) view.findViewById(R.id.tvDownloadInvoice);
            tvDate = (TextView) view.findViewById(R.id.txt_date_my_points_item);
        }
    }
}

/*
 * Shows point earn and burn transactions as a paged RecyclerView list whose last row can be a
 * progress indicator. Pages arrive through addAll, which appends and notifies one element at a
 * time. addLoadingFooter appends an empty AllEarnBurnResponseData and sets isLoadingAdded, and
 * while that flag is set getItemViewType reports the last position as LOADING. onCreateViewHolder
 * then inflates item_progress instead of the transaction layout, and onBindViewHolder leaves that
 * row untouched. removeLoadingFooter and clear reset the flag and drop the placeholder, so the
 * flag and the list's last element have to change together.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.AllEarnBurnResponseData;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class MyPointsPagerFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View Types
    private static final int ITEM = 0;
    /**
     * View type ids; getItemViewType returns only these two, so one case in onCreateViewHolder
     * always sets the holder.
     */
    private static final int LOADING = 1;
    public Context context;
    public List<AllEarnBurnResponseData> beanList;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; while true the last
     * element is treated as the footer, whatever it holds.
     */
    private boolean isLoadingAdded = false;

    public MyPointsPagerFrgAdapter(List<AllEarnBurnResponseData> beanListItems, Context context) {
        this.context = context;

        this.beanList = beanListItems;
    }

    public List<AllEarnBurnResponseData> getMyPoints() {
        return beanList;
    }

    /**
     * Replaces the backing list without notifying the RecyclerView.
     */
    public void setMyPoints(List<AllEarnBurnResponseData> beanList) {
        this.beanList = beanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        View v1 = inflater.inflate(R.layout.my_points_pager_rc_item_view, parent, false);
        return new MyPointsView(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AllEarnBurnResponseData bean = beanList.get(position);
            switch (getItemViewType(position)) {
                case ITEM:

                    final MyPointsView pointsView = (MyPointsView) holder;

                    pointsView.title.setText(bean.getTitle());
                    // An amount of 50 is shown as "50 Points"; the transaction id likewise gets a
                    // fixed prefix.
                    String strPoints = bean.getAmount() + " Points";
                    pointsView.tvPoints.setText(strPoints);
                    String strTransactionId = "Transaction Id:- " + bean.getTransaction_id();
                    pointsView.tvTransactionId.setText(strTransactionId);

                    // The date is converted from UTC by Utility.changeTimeZoneFromUTC only when
                    // present; otherwise it is cleared so a recycled row does not keep the
                    // previous transaction's date.
                    if (bean.getCreated_at() != null && !bean.getCreated_at().equalsIgnoreCase(""))
                        pointsView.tvDate.setText(Utility.changeTimeZoneFromUTC(bean.getCreated_at()));
                    else
                        pointsView.tvDate.setText("");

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

    @Override
    public int getItemViewType(int position) {
        // With 11 elements and a footer added, position 10 is LOADING and positions 0 to 9 are
        // ITEM; without the flag every position is ITEM.
        return (position == beanList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return beanList == null ? 0 : beanList.size();
    }



    public void add(AllEarnBurnResponseData r) {
        try {
            beanList.add(r);
            // The new element is always last, so its index is the size minus one after the add.
            notifyItemInserted(beanList.size() - 1);
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    public void addAll(List<AllEarnBurnResponseData> moveResults) {
        try {
            for (AllEarnBurnResponseData result : moveResults) {
                add(result);
            }
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    public void remove(AllEarnBurnResponseData r) {

        try {
            // indexOf matches by equals, and only the first match is removed.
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

    public void clear() {
        // The flag is reset first, so any placeholder is removed as an ordinary element by the
        // loop, which removes index 0 until the list is empty and sends one removal notice per
        // element.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public void addLoadingFooter() {

        try {
            // Set before appending so the new last element already reads as LOADING when its
            // insertion is reported.
            isLoadingAdded = true;
            add(new AllEarnBurnResponseData());
        }
        catch (Exception e)
        {
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    /**
     * Removes the placeholder that addLoadingFooter added; without one (the last page is requested
     * without a footer) the last row stays.
     */
    public void removeLoadingFooter() {
        try {
            if (!isLoadingAdded) return;
            isLoadingAdded = false;

            if (beanList != null && beanList.size() > 0) {
                int position = beanList.size() - 1;
                AllEarnBurnResponseData item = getItem(position);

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

    public AllEarnBurnResponseData getItem(int position) {
        return beanList.get(position);
    }

    /**
     * Main list's content ViewHolder
     */
    public class MyPointsView extends RecyclerView.ViewHolder {
        public final TextView title, tvPoints, tvDate, tvTransactionId;

        public MyPointsView(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.txt_title_my_points_item);
            tvPoints = (TextView) view.findViewById(R.id.tv_amount_my_points_item);
            tvTransactionId = (TextView) view.findViewById(R.id.tvTransactionId);
            // The transaction id is made visible in code whatever visibility the layout gives it.
            tvTransactionId.setVisibility(View.VISIBLE);
            tvDate = (TextView) view.findViewById(R.id.txt_date_my_points_item);

        }
    }

    /**
     * Holds the item_progress view only; nothing is bound to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}

/*
 * Shows a dealer's advisors in a paged list that can end with a loading row. Callers append pages
 * with addAll, put a placeholder row last with addLoadingFooter while the next page loads, and
 * take it off with removeLoadingFooter. The isLoadingAdded flag ties these together, since
 * getItemViewType types the last position as LOADING only while it is set. Item rows show the
 * advisor's full name and an Active or InActive state. Their edit and delete icons report taps,
 * with the action name, to the listener set through setClickListner. The list is held by reference
 * and changed in place.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorRespData;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class DealerAllAdvisorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Context context;
    private List<AllAdvisorRespData> dataList;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear. While it is true, the last
     * element is the placeholder, not a real advisor.
     */
    private boolean isLoadingAdded = false;
    private OnItemClickListner clickListner;

    public DealerAllAdvisorAdapter(List<AllAdvisorRespData> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Appends without notifying the RecyclerView, so a caller using it directly must notify
     * itself.
     */
    public void add(AllAdvisorRespData rd) {
        dataList.add(rd);
    }

    /**
     * Adds every element, then issues one full refresh for the batch. A null list throws inside
     * the try and is reported, leaving the list unchanged.
     */
    public void addAll(List<AllAdvisorRespData> rdList) {
        try {
            for (AllAdvisorRespData rd : rdList) {
                add(rd);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    public void addLoadingFooter() {
        try {
            isLoadingAdded = true;
            // The footer is an empty AllAdvisorRespData appended last. The LOADING case binds
            // nothing, so its contents are never shown.
            add(new AllAdvisorRespData());
            notifyDataSetChanged();

        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    public void clear() {
        try {
            isLoadingAdded = false;
            // Removes from the front one element at a time until the list is empty. Each removal
            // is found by indexOf and announced with notifyItemRemoved.
            while (getItemCount() > 0) {
                remove(getItem(0));
            }

        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own list, so edits made through it change what is shown without any
     * notify call.
     */
    public List<AllAdvisorRespData> getAdvisorList() {
        return dataList;
    }

    public AllAdvisorRespData getItem(int position) {

        return dataList.get(position);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: five advisors plus a footer give size 6, so position 5 is LOADING and positions
        // 0 to 4 are ITEM. Without the flag, every position is ITEM.
        return (position == dataList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            switch (getItemViewType(position)) {
                case ITEM:
                    final AllAdvisorRespData rd = dataList.get(position);
                    final AllAdvisorView allAdvisorView = (AllAdvisorView) holder;
                    // The name is the first and last name joined by a space; a null part appears
                    // as the text null.
                    allAdvisorView.txtName.setText(rd.getName() + " " + rd.getLastName());
                    // clickListner must be set through setClickListner before a tap. The position
                    // sent is the holder's current adapter position at tap time.
                    allAdvisorView.imgCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = allAdvisorView.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) return;
                            clickListner.onRecyclerViewItemClicked(v.getId(), pos, "DELETE");
                        }
                    });
                    allAdvisorView.imgEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = allAdvisorView.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) return;
                            clickListner.onRecyclerViewItemClicked(v.getId(), pos, "EDIT");
                        }
                    });
                    // The state is Active only when an advisor object exists and is self enrolled;
                    // a missing advisor shows InActive.
                    if (rd.getAdvisor() != null && rd.getAdvisor().isSelfEnrolled()) {
                        allAdvisorView.txtState.setText("Active");
                    } else {
                        allAdvisorView.txtState.setText("InActive");

                    }
                    break;
                case LOADING:
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only ITEM and LOADING come from getItemViewType; any other type would leave the holder
        // null.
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

    public void remove(AllAdvisorRespData r) {
        try {
            // Matches with indexOf, so the first element equal to r is removed; an element not in
            // the list is ignored.
            int position = dataList.indexOf(r);
            if (position > -1) {
                dataList.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    /**
     * Takes a position, not an advisor id, and has no catch, so a position outside the list throws
     * to the caller.
     */
    public void removeItem(int id) {
        dataList.remove(id);
        notifyItemRemoved(id);
    }

    public void removeLoadingFooter() {
        try {
            // Only a footer that addLoadingFooter put last is removed; without one the last
            // element is a real row and stays. The flag is cleared first, so the last row stops
            // being typed LOADING even if the removal below fails.
            if (!isLoadingAdded) return;
            isLoadingAdded = false;

            // The footer is last. On an empty list, position -1 makes getItem throw, and the
            // exception is caught.
            int position = dataList.size() - 1;
            AllAdvisorRespData result = getItem(position);

            if (result != null) {
                dataList.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    /**
     * Swaps the list reference without any notify call, so the caller must refresh. A null list
     * makes getItemCount return 0.
     */
    public void setAdvisorList(List<AllAdvisorRespData> dataList) {
        this.dataList = dataList;
    }

    public void setClickListner(OnItemClickListner clickListner) {
        this.clickListner = clickListner;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // Inflates rec_all_advisor_list and wraps it in AllAdvisorView, whose fields the ITEM bind
        // fills.
        View v1 = inflater.inflate(R.layout.rec_all_advisor_list, parent, false);
        return new AllAdvisorView(v1);
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    class AllAdvisorView extends RecyclerView.ViewHolder {
        public TextView txtName;
        public TextView txtState;
        public ImageView imgEdit;
        public ImageView imgCancel;

        public AllAdvisorView(View v) {
            super(v);
            txtName = v.findViewById(R.id.txt_all_advisor_name);
            txtState = v.findViewById(R.id.txt_all_advisor_status);
            imgEdit = v.findViewById(R.id.img_all_advisor_edit);
            imgCancel = v.findViewById(R.id.img_all_advisor_delete);
        }
    }

}

/*
 * Shows news and event cards in a paged list whose last row can be a progress footer. The footer
 * is a blank NewsEventsResponseData appended to beansList while isLoadingAdded is true, and
 * getItemViewType reports LOADING only for the last position while that flag holds, so the flag
 * and the appended entry must change together. Pages arrive through addAll, bracketed by
 * addLoadingFooter and removeLoadingFooter; each card shows title, plain-text body, thumbnail and
 * a date or date range, and a tap goes to the OnItemClickListener given at construction. Failures
 * in binding and list edits are reported through Utility.catchException.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.NewsEventsResponseData;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.DateConverter;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListNewsAndEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity context;
    public List<NewsEventsResponseData> beansList;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True while the last element of beansList is the footer placeholder rather than real data.
     */
    private boolean isLoadingAdded = false;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(NewsEventsResponseData item);
    }

    public ListNewsAndEventsAdapter(List<NewsEventsResponseData> beansList, Activity context,
                                    OnItemClickListener listener) {
        this.context = context;
        this.beansList = beansList;
        this.listener = listener;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent,
                                                  LayoutInflater inflater) {
        View v1 = inflater.inflate(R.layout.news_and_events_list_items, parent, false);
        return new MyNewsAndEventsView(v1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than ITEM or LOADING leaves the holder null; getItemViewType only
        // returns those two.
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

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            switch (getItemViewType(position)) {
                case ITEM:
                    // The cast holds because onCreateViewHolder creates a MyNewsAndEventsView for
                    // every ITEM view type.
                    final MyNewsAndEventsView bannerView = (MyNewsAndEventsView) holder;
                    final NewsEventsResponseData response = beansList.get(position);
                    String noti_string = "";

                    if (response.getTitle() != null && !response.getTitle().equalsIgnoreCase("")) {
                        noti_string = response.getTitle();
                        bannerView.txt_label_type.setText(noti_string);
                    } else {
                        bannerView.txt_label_type.setText("");
                    }
                    if (response.getBody() != null && !response.getBody().isEmpty()) {

                        // Html.fromHtml parses tags and entities and toString keeps only the text,
                        // so markup in the body shows as plain text without styling.
                        bannerView.txt_desc.setText(Html.fromHtml(response.getBody()).toString());
                    } else {
                        bannerView.txt_desc.setText("No description available");
                    }

                    if (response.getThumbnail() != null && !response.getThumbnail().isEmpty()) {
                        // The thumbnail is a path relative to RestEngineGenerator.CMS_MEDIS_URL;
                        // fit() scales it to the ImageView's measured size.
                        Picasso.with(context)
                                .load(RestEngineGenerator.CMS_MEDIS_URL + response.getThumbnail())
                                .fit()
                                .placeholder(R.drawable.dashboardplaceholder)
                                .into(bannerView.imageView);
                    } else {
                        // Cancelling first stops an earlier request for a recycled row from
                        // loading its old picture over the placeholder.
                        Picasso.with(context).cancelRequest(bannerView.imageView);
                        bannerView.imageView.setImageResource(R.drawable.dashboardplaceholder);
                    }

                    // A single activity date wins; otherwise the row shows a range built from the
                    // start and end dates, both converted from DATE_PATTERN to MONTH_DATE_PATTERN
                    // and joined by " To ".
                    if (response.getDate_of_activity() != null) {
                        String myDate = DateConverter.getInstance().
                                ChangeFormat(AppConstants.DATE_PATTERN, AppConstants.MONTH_DATE_PATTERN, response.getDate_of_activity());
                        bannerView.txt_date.setText(myDate);
                    } else {

                        /*Start Date*/
                        String StartDate = DateConverter.getInstance().
                                ChangeFormat(AppConstants.DATE_PATTERN, AppConstants.MONTH_DATE_PATTERN, response.getStartDate());

                        /*End Date*/
                        String endDate = DateConverter.getInstance().
                                ChangeFormat(AppConstants.DATE_PATTERN, AppConstants.MONTH_DATE_PATTERN, response.getEndDate());

                        bannerView.txt_date.setText(StartDate + " To " + endDate);
                    }

                    // Replaces the row's click listener on each bind so taps report this
                    // position's item.
                    bannerView.bind(response, listener);
                    break;
                case LOADING:
                    //Do nothing
                    break;
            }
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return beansList == null ? 0 : beansList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With three real items and a footer (size 4, flag true) position 3 is LOADING and
        // positions 0 to 2 are ITEM; with the flag false every position is ITEM.
        return (position == beansList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public class MyNewsAndEventsView extends RecyclerView.ViewHolder {
        private TextView txt_label_type, txt_desc, txt_date;
        private ImageView imageView;

        public MyNewsAndEventsView(View view) {
            super(view);
            txt_label_type = (TextView) view.findViewById(R.id.txt_items_label_type);
            txt_desc = (TextView) view.findViewById(R.id.txt_items_desc);
            txt_date = (TextView) view.findViewById(R.id.txt_items_date);
            imageView = (ImageView) view.findViewById(R.id.image_view);
        }

        public void bind(final NewsEventsResponseData data, final OnItemClickListener clickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(data);
                }
            });
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    public void add(NewsEventsResponseData r) {
        try {
            beansList.add(r);
            // The new element is last, so its index is size - 1 after the add.
            notifyItemInserted(beansList.size() - 1);
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    /**
     * Each element goes through add, so the view gets one insertion notice per item; a null list
     * throws inside the try and nothing is added.
     */
    public void addAll(List<NewsEventsResponseData> moveResults) {
        try {
            for (NewsEventsResponseData result : moveResults) {
                add(result);
            }
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    public void remove(NewsEventsResponseData r) {
        try {
            // indexOf matches with equals; a missing item gives -1 and leaves the list unchanged.
            int position = beansList.indexOf(r);
            if (position > -1) {
                beansList.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    public void addLoadingFooter() {
        try {
            // The flag is set before the placeholder is added, so when the inserted last row is
            // bound it is already typed LOADING.
            isLoadingAdded = true;
            add(new NewsEventsResponseData());
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    /**
     * Removes the footer, which must still be last. Without one (no footer is added for the last
     * page) the last item is a real row and stays. On an empty list, get(-1) throws and the
     * exception is caught.
     */
    public void removeLoadingFooter() {
        try {
            if (!isLoadingAdded) return;
            isLoadingAdded = false;
            int position = beansList.size() - 1;
            NewsEventsResponseData item = getItem(position);
            if (item != null) {
                beansList.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    public NewsEventsResponseData getItem(int position) {
        return beansList.get(position);
    }

    /**
     * Returns the live list, so changes made through it bypass the adapter's notify calls.
     */
    public List<NewsEventsResponseData> getMyPoints() {
        return beansList;
    }

    /**
     * Swaps the backing list without any notify call or reset of isLoadingAdded.
     */
    public void setMyPoints(List<NewsEventsResponseData> beansList) {
        this.beansList = beansList;
    }

    public void clear() {
        try {
            // Resetting the flag first lets any footer be removed as an ordinary element.
            isLoadingAdded = false;
            while (getItemCount() > 0) {
                // Removes from the front one element at a time, each with its own removal notice;
                // e.g. four rows take four passes.
                remove(getItem(0));
            }
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    public boolean isEmpty() {
        // A list holding only the footer placeholder counts as not empty.
        return getItemCount() == 0;
    }
}

/*
 * Shows notifications as a paged RecyclerView list; while isLoadingAdded is set, the empty
 * NotificationData that addLoadingFooter appended is shown at the last position as an
 * item_progress row. For each ITEM row, onBindViewHolder joins title and body into one styled
 * text, reformats the creation date, and shows a red dot only for notifications without a
 * viewed_at value, then hands row taps to the OnItemClickListener. Binding catches and reports
 * exceptions, while add, addAll, remove, the footer methods and clear let them reach the caller.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.NotificationData;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.DateConverter;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnItemClickListener listener;
    // View Types
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    public Context context;
    public List<NotificationData> beanList;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; getItemViewType reads
     * it to show the last element as LOADING.
     */
    private boolean isLoadingAdded = false;

    public NotificationAdapter(List<NotificationData> beanListItems, Context context, OnItemClickListener listener) {
        this.context = context;
        this.beanList = beanListItems;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only ITEM or LOADING, so one case always sets the holder.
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
        View v1 = inflater.inflate(R.layout.notification_list_item, parent, false);
        return new NotificationViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            NotificationData bean = beanList.get(position);
            switch (getItemViewType(position)) {
                case ITEM:

                    final NotificationViewHolder pointsView = (NotificationViewHolder) holder;

                    // Stays empty when there are no attributes or neither title nor body, and the
                    // row then shows no text.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    if (bean.getAttributes() != null && bean.getAttributes().getTitle() != null) {
                        String title = bean.getAttributes().getTitle();
                        SpannableString ss0 = new SpannableString(title);
                        ss0.setSpan(new ForegroundColorSpan(Color.BLACK), 0, bean.getAttributes().getTitle().length(), 0);
                        builder.append(ss0);
                        // The separating space follows the title only, so a body without a title
                        // starts at its first character.
                        builder.append(" ");
                    }

                    if (bean.getAttributes() != null && bean.getAttributes().getBody() != null) {

                        // The dimension is read in pixels, which is the unit AbsoluteSizeSpan(int)
                        // takes, so the body is drawn gray at text_size_small after a black title
                        // of default size.
                        int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_small);
                        String message = bean.getAttributes().getBody();
                        SpannableString ss1 = new SpannableString(message);
                        ss1.setSpan(new AbsoluteSizeSpan(textSize), 0, bean.getAttributes().getBody().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, bean.getAttributes().getBody().length(), 0);
                        builder.append(ss1);
                    }

                    // BufferType.SPANNABLE keeps the spans in the text the TextView stores.
                    pointsView.title.setText(builder, TextView.BufferType.SPANNABLE);
                    // The creation date is converted from DATE_FORMAT_NOTIFICATION to
                    // DATE_PATTERN_DDMMYYYY through the shared DateConverter instance.
                    pointsView.txt_notification_date_time.setText(DateConverter.getInstance().ChangeFormat(AppConstants.DATE_FORMAT_NOTIFICATION, AppConstants.DATE_PATTERN_DDMMYYYY, bean.getCreatedAt()));
                    if (bean.getViewedAt() != null && !bean.getViewedAt().equalsIgnoreCase("")) {
                        // INVISIBLE rather than GONE keeps the dot's space in the layout.
                        pointsView.img_read_icon.setVisibility(View.INVISIBLE);
                    } else {
                        // Both the image and the visibility are set on every unread bind, because
                        // a recycled holder may have hidden the dot for a read notification.
                        pointsView.img_read_icon.setImageResource(R.drawable.circular_red_dot);
                        pointsView.img_read_icon.setVisibility(View.VISIBLE);
                    }
                    pointsView.bind(bean, listener);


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
        // With 8 elements and a footer added, position 7 is LOADING and 0 to 6 are ITEM.
        return (position == beanList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return beanList == null ? 0 : beanList.size();
    }

    public NotificationData getItem(int position) {
        return beanList.get(position);
    }

    public void add(NotificationData r) {
        beanList.add(r);
        notifyItemInserted(beanList.size() - 1);
    }

    public void addAll(List<NotificationData> moveResults) {
        for (NotificationData result : moveResults) {
            add(result);
        }
    }

    public void remove(NotificationData r) {
        // indexOf uses equals; only the first matching element is removed.
        int position = beanList.indexOf(r);
        if (position > -1) {
            beanList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // Flag first, then the placeholder, so the new last element already reads as LOADING when
        // its insertion is reported.
        isLoadingAdded = true;
        add(new NotificationData());
    }

    /**
     * Removes the placeholder that addLoadingFooter put last. Without one (no footer is added for
     * the last page) the last element is a real row and stays.
     */
    public void removeLoadingFooter() {
        if (!isLoadingAdded) return;
        isLoadingAdded = false;

        if (beanList != null && beanList.size() > 0) {
            int position = beanList.size() - 1;
            NotificationData item = getItem(position);

            if (item != null) {
                beanList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void clear() {
        // The flag is reset before the loop, so any placeholder goes with the rest; each pass
        // removes index 0 and sends one removal notice.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Implemented by the caller to receive the NotificationData of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(NotificationData item);
    }

    /**
     * Main list's content ViewHolder
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, txt_notification_date_time;
        public final ImageView img_read_icon;

        public NotificationViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_notification_title);
            txt_notification_date_time = (TextView) view.findViewById(R.id.txt_notification_date_time);
            img_read_icon = (ImageView) view.findViewById(R.id.img_read_icon);
        }

        /**
         * Replaces the row's click listener on each bind, so a recycled holder reports its current
         * notification.
         */
        public void bind(final NotificationData item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }

    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}

/*
 * Shows catalog rewards as a paged list with an optional loading footer. While isLoadingAdded is
 * true the list ends in a blank placeholder item, and getItemViewType turns that last position
 * into a LOADING row whose progress view is inflated hidden. Every other position is an ITEM row
 * with image, name, points and an action button. Rows with stock status "0" are dimmed and not
 * clickable. Other rows report taps to the listener when GlobalValues.netState is true and show a
 * "No Internet" snackbar otherwise.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogResponse;
import com.melvator.hondadealer.models.interfaces.OnItemClickListener;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RewardRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ProductCatalogResponse.Data> mValues;
    /**
     * View types returned by getItemViewType; onCreateViewHolder returns null for any other value.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Context context;
    private OnItemClickListener clickListener;

    /**
     * True while the last list element is the footer placeholder; getItemViewType reads it for
     * every position.
     */
    private boolean isLoadingAdded = false;

    public RewardRecyclerViewAdapter(List<ProductCatalogResponse.Data> items, Context context) {
        mValues = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mValues == null ? 0 : mValues.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            switch (getItemViewType(position)) {
                case ITEM:
                    // With an empty list this case skips its break and falls into LOADING, which
                    // binds nothing.
                    if (mValues != null && mValues.size() > 0) {
                        final ViewHolder viewHolder = (ViewHolder) holder;
                        viewHolder.mItem = mValues.get(position);
                        viewHolder.setData(position);

                        // Stock status "0" shows the out-of-stock image, dims the button and makes
                        // it non-clickable. Any other status hides the image and attaches the click
                        // handler.
                        if (mValues.get(position).getStock_status().equalsIgnoreCase("0")) {
                            ((ViewHolder) holder).ivOutStock.setVisibility(View.VISIBLE);
                            ((ViewHolder) holder).actionView.setAlpha(0.5f);
                            ((ViewHolder) holder).actionView.setClickable(false);
                        } else {
                            ((ViewHolder) holder).ivOutStock.setVisibility(View.GONE);
                            ((ViewHolder) holder).actionView.setAlpha(1.0f);
                            ((ViewHolder) holder).actionView.setClickable(true);
                            // The listener is attached only in this branch. A recycled holder
                            // first bound in stock keeps its listener, but setClickable(false) on
                            // a later out-of-stock bind stops touches from reaching it.
                            viewHolder.actionView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (clickListener != null) {
                                        if (GlobalValues.netState) {
                                            // Reads the row's current position at tap time, so
                                            // inserts or removals since binding don't shift it; a
                                            // row with no position drops the tap.
                                            int adapterPosition = viewHolder.getAdapterPosition();
                                            if (adapterPosition != RecyclerView.NO_POSITION)
                                                clickListener.onItemClick(viewHolder.cardView.getId(), adapterPosition);
                                        } else
                                            Snackbar.make(viewHolder.actionView, "No Internet", Snackbar.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                        break;
                    }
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

        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                // The footer is inflated hidden, so the progress bar is not shown.
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                v2.setVisibility(View.GONE);
                viewHolder = new LoadingVH(v2);
                break;
        }

        return viewHolder;

    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v1 = inflater.inflate(R.layout.custom_reward_item, parent, false);
        return new ViewHolder(v1);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ProductCatalogResponse.Data mItem;

        @BindView(R.id.tv_brand)
        TextView tvProductName;
        @BindView(R.id.tv_hc_amount)
        TextView tvHcAmount;
        @BindView(R.id.action_view)
        Button actionView;
        @BindView(R.id.profile_image)
        ImageView productImage;
        @BindView(R.id.ivOutStock)
        ImageView ivOutStock;
        @BindView(R.id.card_view)
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }


        /**
         * The argument is not used. The image URL is RestEngineGenerator.PRODUCT_CATEGORY followed
         * by the item's image path, with a placeholder until it loads. Points read "500 Points"
         * for 500. Failures are only printed, which can leave the row partly filled.
         */
        public void setData(int selectedTab) {
            if (mItem != null) {
                try {
                    Picasso.with(context).load(RestEngineGenerator.PRODUCT_CATEGORY + mItem.getImage()).placeholder(R.drawable.dashboardplaceholder).into(productImage);
                    tvProductName.setText(mItem.getName());
                    tvHcAmount.setText(mItem.getPurchasePoint() + " Points");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);

        }
    }


    public void setClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(ProductCatalogResponse.Data r) {
        // Appends and notifies the new last index: a list of 10 animates in index 10. While the
        // footer is present the new item lands after it, and getItemViewType then treats the new
        // item as the footer, so remove the footer first.
        mValues.add(r);
        notifyItemInserted(mValues.size() - 1);
    }

    public void addAll(List<ProductCatalogResponse.Data> moveResults) {
        try {
            // Items are inserted and notified one at a time; an exception stops the loop and
            // leaves the earlier items added.
            for (ProductCatalogResponse.Data result : moveResults) {
                add(result);
            }
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    public void remove(ProductCatalogResponse.Data r) {
        try {
            // indexOf finds the first element equal to r; an absent item leaves the list
            // unchanged.
            int position = mValues.indexOf(r);
            if (position > -1) {
                mValues.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    public void clear() {
        try {
            // Reset first, so getItemViewType stops treating the last element as a footer while
            // rows are removed.
            isLoadingAdded = false;
            while (getItemCount() > 0) {
                // indexOf of the first element finds index 0, so each pass removes and notifies
                // one row until getItemCount reaches zero.
                remove(getItem(0));
            }
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        try {
            isLoadingAdded = true;
            // The placeholder is a blank Data object appended through add, so it counts in
            // getItemCount and is drawn as the LOADING row.
            add(new ProductCatalogResponse.Data());
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    /**
     * Removes the last element, the footer placeholder, if addLoadingFooter put one there.
     */
    public void removeLoadingFooter() {
        try {
            // The flag is cleared before the checks, so it is off afterwards even when the list is
            // empty.
            if (!isLoadingAdded) return;
            isLoadingAdded = false;
            if (mValues != null && mValues.size() > 0) {
                int position = mValues.size() - 1;
                ProductCatalogResponse.Data item = getItem(position);
                // A null last element is left in place.
                if (item != null) {
                    mValues.remove(position);
                    notifyItemRemoved(position);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    /**
     * Positions outside 0 to size-1 throw IndexOutOfBoundsException.
     */
    public ProductCatalogResponse.Data getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be LOADING, and only while the flag is set: with 5 elements
        // and a footer, position 4 is LOADING and positions 0 to 3 are ITEM.
        return (position == mValues.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }
}

/*
 * Lists product categories as selectable chips and highlights the one whose id equals the
 * selectedId field of the given Rewards object. Binding paints each row grey with white text when
 * selected, and white with black text otherwise. A tap stores the tapped id in Rewards, rebinds
 * every row so only that one stays highlighted, then reports id, position and card to the category
 * listener. The selection lives in Rewards, not in the adapter, so a new adapter built with the
 * same Rewards object shows the same highlight.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.ProductCategoryCatalogResponse;
import com.melvator.hondadealer.fragments.dealer.dashboard.Rewards;
import com.melvator.hondadealer.models.interfaces.OnProductCategoryItemClickListener;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class ProductCateogoryRecyclerViewAdapter extends RecyclerView.Adapter<ProductCateogoryRecyclerViewAdapter.ViewHolder> {

    private final List<ProductCategoryCatalogResponse.DataBean> mValues;
    private Context context;
    private OnProductCategoryItemClickListener clickListener;
    /**
     * Holds the shared selectedId; it is read on each bind and written on each tap.
     */
    Rewards rewards;

    public ProductCateogoryRecyclerViewAdapter(List<ProductCategoryCatalogResponse.DataBean> items, Context context,
                                               Rewards rewards) {
        mValues = items;
        this.context = context;
        this.rewards = rewards;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            holder.mItem = mValues.get(position);
            holder.setData(position);
            // Both branches set background and text color, so a recycled row never keeps the
            // previous row's highlight.
            if (mValues.get(position).getId() == rewards.selectedId) {
                holder.card_view.setBackground(context.getResources().getDrawable(R.drawable.circular_grey_button));
                holder.tvProductCategoryName.setTextColor(context.getResources().getColor(R.color.md_white_1000));
            } else {
                holder.card_view.setBackground(context.getResources().getDrawable(R.drawable.circular_white_button));
                holder.tvProductCategoryName.setTextColor(context.getResources().getColor(R.color.md_black_1000));
            }
            holder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener a tap does nothing at all, and the selection does not
                    // change either.
                    if (clickListener != null) {
                        rewards.selectedId = mValues.get(position).getId();
                        // Rebinds every row so the old selection loses its highlight and the new
                        // one gains it.
                        notifyDataSetChanged();
                        // position is the one captured at bind time, not re-read from the holder.
                        clickListener.onCategoryItemClick(mValues.get(position).getId(), position, holder.card_view);
                    }
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_product_category, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public ProductCategoryCatalogResponse.DataBean mItem;
        @BindView(R.id.tvProductCategoryName)
        TextView tvProductCategoryName;

        @BindView(R.id.card_view)
        CardView card_view;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }


        /**
         * The argument is not used; only the item's name is shown, and a null item leaves the text
         * unchanged.
         */
        public void setData(int selectedTab) {
            if (mItem != null) {
                tvProductCategoryName.setText(mItem.getName());
            }
        }
    }

    public void setClickListener(OnProductCategoryItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }
}

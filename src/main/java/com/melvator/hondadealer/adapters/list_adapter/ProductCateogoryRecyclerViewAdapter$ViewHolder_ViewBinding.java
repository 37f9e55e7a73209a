/*
 * Wires a category row's view holder to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the holder, and unbind clears those fields.
 * ButterKnife.bind in the holder's constructor creates this binding. A required view missing from
 * the layout makes the lookup throw, with the quoted field name in the message.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class ProductCateogoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductCateogoryRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public ProductCateogoryRecyclerViewAdapter$ViewHolder_ViewBinding(ProductCateogoryRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvProductCategoryName = Utils.findRequiredViewAsType(source, R.id.tvProductCategoryName, "field 'tvProductCategoryName'", TextView.class);
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCateogoryRecyclerViewAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductCategoryName = null;
        target.card_view = null;
    }
}

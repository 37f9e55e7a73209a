/*
 * Wires a reward row's view holder to its layout. Each required view is found by id, cast to the
 * field's type and stored on the holder. unbind sets them all back to null, so the holder no
 * longer refers to the views. A missing view, or one of the wrong type, makes the lookup throw and
 * names the field in the message. A second unbind throws IllegalStateException.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class RewardRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RewardRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public RewardRecyclerViewAdapter$ViewHolder_ViewBinding(RewardRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Some ids differ from the field names: the product image uses profile_image and the
        // product name uses tv_brand, so layout edits must keep these ids.
        target.productImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'productImage'", ImageView.class);
        target.ivOutStock = Utils.findRequiredViewAsType(source, R.id.ivOutStock, "field 'ivOutStock'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvProductName'", TextView.class);
        target.tvHcAmount = Utils.findRequiredViewAsType(source, R.id.tv_hc_amount, "field 'tvHcAmount'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImage = null;
        target.ivOutStock = null;
        target.tvProductName = null;
        target.tvHcAmount = null;
        target.cardView = null;
        target.actionView = null;
    }
}

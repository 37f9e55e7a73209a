/*
 * Connects the annotated view fields of RewardsDetailsActivity to views in its layout, and
 * releases them again. The one-argument constructor uses the activity window's decor view as the
 * search root. The two-argument constructor looks up each id under that root and casts it to the
 * field's type. unbind nulls every field and clears the target, so the activity no longer holds
 * the views.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class RewardsDetailsActivity_ViewBinding implements Unbinder {
  private RewardsDetailsActivity target;

  @UiThread
  public RewardsDetailsActivity_ViewBinding(RewardsDetailsActivity target) {
    // Delegates with the decor view, so every id is searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsDetailsActivity_ViewBinding(RewardsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.ivRewardDetail = Utils.findRequiredViewAsType(source, R.id.img_reward_detail, "field 'ivRewardDetail'", ImageView.class);
    target.tvRewardName = Utils.findRequiredViewAsType(source, R.id.txt_reward_brand, "field 'tvRewardName'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.txt_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.txt_product_code, "field 'tvProductCode'", TextView.class);
    target.tvVaildUpto = Utils.findRequiredViewAsType(source, R.id.txt_valid_upto, "field 'tvVaildUpto'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'tvPoint'", TextView.class);
    target.tvPointLow = Utils.findRequiredViewAsType(source, R.id.txt_points_low, "field 'tvPointLow'", TextView.class);
    target.tvProductDetail = Utils.findRequiredViewAsType(source, R.id.txt_product_detail, "field 'tvProductDetail'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'tvWeight'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.txt_height, "field 'tvHeight'", TextView.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", CheckBox.class);
    target.tvTermsCondition = Utils.findRequiredViewAsType(source, R.id.txt_TandC, "field 'tvTermsCondition'", TextView.class);
    target.btnReedemPoint = Utils.findRequiredViewAsType(source, R.id.action_add_cart, "field 'btnReedemPoint'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsDetailsActivity target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity even as it
    // nulls the views.
    this.target = null;

    target.ivRewardDetail = null;
    target.tvRewardName = null;
    target.tvBrandName = null;
    target.tvProductCode = null;
    target.tvVaildUpto = null;
    target.tvPoint = null;
    target.tvPointLow = null;
    target.tvProductDetail = null;
    target.tvWeight = null;
    target.tvHeight = null;
    target.cbTerms = null;
    target.tvTermsCondition = null;
    target.btnReedemPoint = null;
  }
}

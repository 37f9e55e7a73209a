/*
 * Finds the recycler view and the error text in the inflated layout by id, casts them to their
 * types and assigns them to AllEarnFragment's fields; unbind sets them back to null.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class AllEarnFragment_ViewBinding implements Unbinder {
  private AllEarnFragment target;

  @UiThread
  public AllEarnFragment_ViewBinding(AllEarnFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_frg_my_points_pager, "field 'mRecyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllEarnFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvError = null;
  }
}

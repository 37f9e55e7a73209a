/*
 * Assigns AllSpentFragment's mRecyclerView and tvError from the inflated view when
 * ButterKnife.bind runs, and sets them to null again on unbind.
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

public class AllSpentFragment_ViewBinding implements Unbinder {
  private AllSpentFragment target;

  @UiThread
  public AllSpentFragment_ViewBinding(AllSpentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id in source and casts it, naming the quoted field in its
    // error if the view is absent or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_frg_my_points_pager, "field 'mRecyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSpentFragment target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvError = null;
  }
}

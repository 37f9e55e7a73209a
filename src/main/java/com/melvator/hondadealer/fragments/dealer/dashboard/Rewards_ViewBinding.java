/*
 * Connects the two RecyclerView fields of Rewards to views found by id in the inflated layout, and
 * clears them again. The constructor fails if either id is missing or has the wrong type, and a
 * second unbind throws.
 */
package com.melvator.hondadealer.fragments.dealer.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class Rewards_ViewBinding implements Unbinder {
  private Rewards target;

  @UiThread
  public Rewards_ViewBinding(Rewards target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rvProductCategory = Utils.findRequiredViewAsType(source, R.id.rvProductCategory, "field 'rvProductCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Rewards target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvProductCategory = null;
  }
}

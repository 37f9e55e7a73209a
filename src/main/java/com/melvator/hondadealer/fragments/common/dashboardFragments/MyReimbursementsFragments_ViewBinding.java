/*
 * Wires a MyReimbursementsFragments instance to its inflated view: the constructor finds the
 * required recycler view by id and stores it in the fragment's field, and unbind drops both that
 * field and the held fragment.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class MyReimbursementsFragments_ViewBinding implements Unbinder {
  private MyReimbursementsFragments target;

  @UiThread
  public MyReimbursementsFragments_ViewBinding(MyReimbursementsFragments target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_notification, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReimbursementsFragments target = this.target;
    // The target is nulled on the first unbind, so a second call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

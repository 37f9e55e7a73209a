/*
 * ButterKnife binding for EventFragment: the constructor keeps the fragment and fills its
 * recyclerView from the inflated root, and unbind later empties that field again so the view can
 * be released.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

/**
 * Binds the event list of EventFragment; the lookup throws if recycler_view is missing or is not a
 * RecyclerView.
 */
public class EventFragment_ViewBinding implements Unbinder {
  private EventFragment target;

  @UiThread
  public EventFragment_ViewBinding(EventFragment target, View source) {
    this.target = target;

    // source is the fragment's root view; the quoted field name only appears in the exception
    // text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, so any second unbind fails at the check
    // above.
    this.target = null;

    target.recyclerView = null;
  }
}

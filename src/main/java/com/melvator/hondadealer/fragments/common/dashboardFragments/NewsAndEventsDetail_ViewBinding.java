/*
 * Connects a NewsAndEventsDetail instance to its inflated layout. The constructor finds the image,
 * name, description and prize views by id and type and assigns them to the fragment's fields, and
 * unbind clears those fields and the held fragment.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class NewsAndEventsDetail_ViewBinding implements Unbinder {
  private NewsAndEventsDetail target;

  @UiThread
  public NewsAndEventsDetail_ViewBinding(NewsAndEventsDetail target, View source) {
    this.target = target;

    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imgEvent'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAndEventsDetail target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEvent = null;
    target.tvEventName = null;
    target.tvDescription = null;
    target.tvPrize = null;
  }
}

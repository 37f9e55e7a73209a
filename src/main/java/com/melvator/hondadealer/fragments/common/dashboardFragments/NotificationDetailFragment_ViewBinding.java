/*
 * Fills the title, message and image fields of a NotificationDetailFragment from its inflated
 * view, and sets them back to null on unbind.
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

public class NotificationDetailFragment_ViewBinding implements Unbinder {
  private NotificationDetailFragment target;

  @UiThread
  public NotificationDetailFragment_ViewBinding(NotificationDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type.
    target.txtWishTitle = Utils.findRequiredViewAsType(source, R.id.txtWishTitle, "field 'txtWishTitle'", TextView.class);
    target.txtMessageBody = Utils.findRequiredViewAsType(source, R.id.txtMessageBody, "field 'txtMessageBody'", TextView.class);
    target.imgNotification = Utils.findRequiredViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWishTitle = null;
    target.txtMessageBody = null;
    target.imgNotification = null;
  }
}

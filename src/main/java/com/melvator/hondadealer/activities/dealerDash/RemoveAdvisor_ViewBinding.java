/*
 * Connects RemoveAdvisor's view fields and click handling to its inflated layout, and later undoes
 * that link. The constructor looks up each required view by ID and assigns it to the matching
 * field. For the back icon, the remove button and the resend link, it also attaches a click
 * listener that forwards to onViewClicked. unbind clears every field and listener and can run only
 * once.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.melvator.hondadealer.R;

public class RemoveAdvisor_ViewBinding implements Unbinder {
  private RemoveAdvisor target;

  /**
   * Kept so that unbind can detach the listener even after the target's own field has been
   * cleared.
   */
  private View viewImgToolbarIcon;

  private View viewActionRemoveAdvisor;

  private View viewActionResendOtp;

  @UiThread
  public RemoveAdvisor_ViewBinding(RemoveAdvisor target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveAdvisor_ViewBinding(final RemoveAdvisor target, View source) {
    this.target = target;

    View view;
    // When the ID is not in the layout, findRequiredView fails with an error quoting this
    // description of the field and method, rather than returning null.
    view = Utils.findRequiredView(source, R.id.img_toolbar_icon, "field 'imgToolbarIcon' and method 'onViewClicked'");
    target.imgToolbarIcon = Utils.castView(view, R.id.img_toolbar_icon, "field 'imgToolbarIcon'", ImageView.class);
    viewImgToolbarIcon = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.imgMyadvisorNotify = Utils.findRequiredViewAsType(source, R.id.img_myadvisor_notify, "field 'imgMyadvisorNotify'", ImageView.class);
    target.txtRemoveAdvisorLabel = Utils.findRequiredViewAsType(source, R.id.txt_remove_advisor_label, "field 'txtRemoveAdvisorLabel'", TextView.class);
    target.etPinviewRemoveAdvisor = Utils.findRequiredViewAsType(source, R.id.etPinview_remove_advisor, "field 'etPinviewRemoveAdvisor'", PinView.class);
    view = Utils.findRequiredView(source, R.id.action_remove_advisor, "field 'actionRemoveAdvisor' and method 'onViewClicked'");
    target.actionRemoveAdvisor = Utils.castView(view, R.id.action_remove_advisor, "field 'actionRemoveAdvisor'", Button.class);
    viewActionRemoveAdvisor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_resend_otp, "field 'actionResendOtp' and method 'onViewClicked'");
    target.actionResendOtp = Utils.castView(view, R.id.action_resend_otp, "field 'actionResendOtp'", TextView.class);
    viewActionResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOtpMsg = Utils.findRequiredViewAsType(source, R.id.tv_otp_msg, "field 'tvOtpMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAdvisor target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbarIcon = null;
    target.txtToolbarTitle = null;
    target.imgMyadvisorNotify = null;
    target.txtRemoveAdvisorLabel = null;
    target.etPinviewRemoveAdvisor = null;
    target.actionRemoveAdvisor = null;
    target.actionResendOtp = null;
    target.tvOtpMsg = null;

    // Listeners are removed from the retained views so they no longer hold a reference to the
    // activity.
    viewImgToolbarIcon.setOnClickListener(null);
    viewImgToolbarIcon = null;
    viewActionRemoveAdvisor.setOnClickListener(null);
    viewActionRemoveAdvisor = null;
    viewActionResendOtp.setOnClickListener(null);
    viewActionResendOtp = null;
  }
}

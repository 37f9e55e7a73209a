/*
 * Fills seven view fields of MyOrderDetail from a root view and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root, so it must run
 * after setContentView. Each lookup throws if the id is missing or the view has another type,
 * rather than leaving a null field. unbind drops the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class MyOrderDetail_ViewBinding implements Unbinder {
  private MyOrderDetail target;

  @UiThread
  public MyOrderDetail_ViewBinding(MyOrderDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetail_ViewBinding(MyOrderDetail target, View source) {
    this.target = target;

    // The quoted label names the field in the error raised when this view cannot be found.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.tvTotalCartVal = Utils.findRequiredViewAsType(source, R.id.tvTotalCartVal, "field 'tvTotalCartVal'", TextView.class);
    target.tvWalletPrice = Utils.findRequiredViewAsType(source, R.id.tvWalletPrice, "field 'tvWalletPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.llOrderLists = Utils.findRequiredViewAsType(source, R.id.llOrderLists, "field 'llOrderLists'", LinearLayout.class);
    target.tvNoCart = Utils.findRequiredViewAsType(source, R.id.tvNoCart, "field 'tvNoCart'", TextView.class);
    target.tvProceedToPay = Utils.findRequiredViewAsType(source, R.id.action_pay_online, "field 'tvProceedToPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.rvOrder = null;
    target.tvTotalCartVal = null;
    target.tvWalletPrice = null;
    target.tvTotalPrice = null;
    target.llOrderLists = null;
    target.tvNoCart = null;
    target.tvProceedToPay = null;
  }
}

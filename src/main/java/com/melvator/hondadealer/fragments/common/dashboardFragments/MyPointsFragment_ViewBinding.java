/*
 * Assigns MyPointsFragment's tabLayout and viewPager by id from a source view, and sets them back
 * to null on unbind.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class MyPointsFragment_ViewBinding implements Unbinder {
  private MyPointsFragment target;

  @UiThread
  public MyPointsFragment_ViewBinding(MyPointsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or has
    // another view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_my_points, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_points, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointsFragment target = this.target;
    // The target is cleared by the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}

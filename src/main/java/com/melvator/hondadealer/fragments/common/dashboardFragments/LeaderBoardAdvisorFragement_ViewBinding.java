/*
 * Connects the nine view fields of LeaderBoardAdvisorFragement to views in an inflated layout and
 * later clears them. The constructor looks up each id in source and casts it.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and its message names
 * the field. unbind sets every field to null and may be called only once.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class LeaderBoardAdvisorFragement_ViewBinding implements Unbinder {
  private LeaderBoardAdvisorFragement target;

  @UiThread
  public LeaderBoardAdvisorFragement_ViewBinding(LeaderBoardAdvisorFragement target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_my_points, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_points, "field 'viewPager'", ViewPager.class);
    target.ivDealerProfile = Utils.findRequiredViewAsType(source, R.id.ivDealerProfile, "field 'ivDealerProfile'", ImageView.class);
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tvDealerName, "field 'tvDealerName'", TextView.class);
    target.tvDealerCode = Utils.findRequiredViewAsType(source, R.id.tvDealerCode, "field 'tvDealerCode'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvStateCity = Utils.findRequiredViewAsType(source, R.id.tvStateCity, "field 'tvStateCity'", TextView.class);
    target.tvTopTen = Utils.findRequiredViewAsType(source, R.id.tvTopTen, "field 'tvTopTen'", TextView.class);
    target.llDealer = Utils.findRequiredViewAsType(source, R.id.llDealer, "field 'llDealer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardAdvisorFragement target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivDealerProfile = null;
    target.tvDealerName = null;
    target.tvDealerCode = null;
    target.tvRank = null;
    target.tvStateCity = null;
    target.tvTopTen = null;
    target.llDealer = null;
  }
}

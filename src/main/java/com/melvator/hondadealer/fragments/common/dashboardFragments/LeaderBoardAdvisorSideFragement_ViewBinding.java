/*
 * Connects the nine annotated view fields of LeaderBoardAdvisorSideFragement to views in its
 * inflated layout, and clears them again on unbind.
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

public class LeaderBoardAdvisorSideFragement_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only from construction until unbind. A null target marks the bindings as
   * already cleared.
   */
  private LeaderBoardAdvisorSideFragement target;

  @UiThread
  public LeaderBoardAdvisorSideFragement_ViewBinding(LeaderBoardAdvisorSideFragement target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_my_points, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_points, "field 'viewPager'", ViewPager.class);
    target.ivDealerProfile = Utils.findRequiredViewAsType(source, R.id.ivDealerProfile, "field 'ivDealerProfile'", ImageView.class);
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tvDealerName, "field 'tvDealerName'", TextView.class);
    target.tvDealerCode = Utils.findRequiredViewAsType(source, R.id.tvDealerCode, "field 'tvDealerCode'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvStateCity = Utils.findRequiredViewAsType(source, R.id.tvStateCity, "field 'tvStateCity'", TextView.class);
    target.llDealer = Utils.findRequiredViewAsType(source, R.id.llDealer, "field 'llDealer'", LinearLayout.class);
    target.tvTopTen = Utils.findRequiredViewAsType(source, R.id.tvTopTen, "field 'tvTopTen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardAdvisorSideFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivDealerProfile = null;
    target.tvDealerName = null;
    target.tvDealerCode = null;
    target.tvRank = null;
    target.tvStateCity = null;
    target.llDealer = null;
    target.tvTopTen = null;
  }
}

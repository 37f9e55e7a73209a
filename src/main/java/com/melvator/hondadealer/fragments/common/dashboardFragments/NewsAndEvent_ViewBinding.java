/*
 * Connects a NewsAndEvent instance to its inflated layout. The constructor finds each required
 * view by id, checks its type and assigns it to the matching field, and unbind clears every such
 * field and the held fragment. One binding serves one view, from bind in onCreateView until unbind
 * in onDestroyView.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.melvator.hondadealer.R;

public class NewsAndEvent_ViewBinding implements Unbinder {
  private NewsAndEvent target;

  @UiThread
  public NewsAndEvent_ViewBinding(NewsAndEvent target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing or mistyped view fails at
    // bind time rather than as a later null access.
    target.txtEvents = Utils.findRequiredViewAsType(source, R.id.txt_events, "field 'txtEvents'", TextView.class);
    target.txtNews = Utils.findRequiredViewAsType(source, R.id.txt_news, "field 'txtNews'", TextView.class);
    target.recNewsEvents = Utils.findRequiredViewAsType(source, R.id.rec_news_events, "field 'recNewsEvents'", RecyclerView.class);
    target.lnrNewsListContainer = Utils.findRequiredViewAsType(source, R.id.lnr_news_list_container, "field 'lnrNewsListContainer'", LinearLayout.class);
    target.sliderNews = Utils.findRequiredViewAsType(source, R.id.slider_news, "field 'sliderNews'", SliderLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAndEvent target = this.target;
    // target is nulled on the first unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEvents = null;
    target.txtNews = null;
    target.recNewsEvents = null;
    target.lnrNewsListContainer = null;
    target.sliderNews = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

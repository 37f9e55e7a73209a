/*
 * Shows a news-and-events screen: a tab strip over a two-page pager of news and event lists, above
 * an image slider of banners. The fragment is retained across configuration changes, so its fields
 * outlive each view. onCreateView binds the views. onActivityCreated caches the host as
 * ActivityMessanger, rebuilds the pager and sets the toolbar title. onDestroyView unbinds. Banner
 * entries arrive through onBannerListUpdate, are merged into bannerMap and redrawn into the slider
 * each time.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.view_adapter.ViewPagerAdapter;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.OnBannerUpdateListener;
import com.melvator.hondadealer.utils.Utility;

import java.util.HashMap;
import java.util.Map;

public class NewsAndEvent extends Fragment implements OnBannerUpdateListener, ViewPagerEx.OnPageChangeListener {


    @BindView(R.id.txt_events)
    TextView txtEvents;
    @BindView(R.id.txt_news)
    TextView txtNews;
    @BindView(R.id.rec_news_events)
    RecyclerView recNewsEvents;
    @BindView(R.id.lnr_news_list_container)
    LinearLayout lnrNewsListContainer;
    @BindView(R.id.slider_news)
    SliderLayout sliderNews;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager viewPager;
    /**
     * The host activity seen as ActivityMessanger. It is handed to both child pages and used for
     * the toolbar title, and stays null if the host cannot be cast.
     */
    private ActivityMessanger messanger;

    /**
     * Replaced on every onActivityCreated, together with newly created child page fragments.
     */
    private ViewPagerAdapter adapter;
    private Activity activity;
    /**
     * Banners gathered from all updates so far, keyed by caption with the image URL as value. An
     * update with a known caption replaces that caption's image. The map is created on the first
     * update.
     */
    private HashMap<String, String> bannerMap;
    private Unbinder unbinder;

    /**
     * Shows one slide per entry, with the key as caption and the value as image URL, in place of
     * the slides shown before.
     */
    private void setBannerAdapter(HashMap<String, String> bannerMap) {
        try {
            sliderNews.removeAllSliders();
            for (Map.Entry<String, String> name : bannerMap.entrySet()) {
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView
                        .description(name.getKey())
                        .image(name.getValue())
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        .empty(R.drawable.dashboardplaceholder)
                        .error(R.drawable.dashboardplaceholder);
                sliderNews.addSlider(textSliderView);

            }
            sliderNews.setPresetTransformer(SliderLayout.Transformer.ZoomOutSlide);
            sliderNews.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderNews.setCustomAnimation(new DescriptionAnimation());
            // Slides advance every 4000 ms.
            sliderNews.setDuration(4000);
            sliderNews.addOnPageChangeListener(this);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    private void setupViewPager() {
        try {
            // The adapter is given the child fragment manager, which is how the pages reach this
            // fragment as their parent; NewsFragment casts that parent to OnBannerUpdateListener.
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            EventFragment eventFragment = EventFragment.newInstance(messanger);
            NewsFragment newsFragment = NewsFragment.newInstance(messanger);
            // News is added first, so it is page 0 and Events is page 1.
            adapter.addFragment(newsFragment, "News");
            adapter.addFragment(eventFragment, "Events");
            // With only two pages, a limit of 1 keeps the page not on screen alive as well.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // On the first call, and whenever the host activity was recreated, the activity is
            // cached and cast to ActivityMessanger. A host that does not implement it throws here;
            // the catch below leaves messanger null. Later calls come from a retained instance
            // whose view was recreated. They rebuild the pager for the new views.
            if (activity != getActivity()) {
                activity = getActivity();
                messanger = (ActivityMessanger) activity;
                setupViewPager();
                tabLayout.setupWithViewPager(viewPager);
            } else {
                setupViewPager();
                tabLayout.setupWithViewPager(viewPager);
            }
            // Set on both branches. If messanger is null the call throws and the catch reports it.
            messanger.setToolbarTitle("News & Events", false);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onBannerListUpdate(HashMap<String, String> bannerMap) {
        try {
            if (this.bannerMap == null) {
                this.bannerMap = new HashMap<>();
            }
            if (bannerMap.size() > 0) {
                for (Map.Entry<String, String> entry : bannerMap.entrySet()) {
                    this.bannerMap.put(entry.getKey(), entry.getValue());
                }
                setBannerAdapter(this.bannerMap);

            }
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across activity recreation: activity, messanger and bannerMap survive while the
        // views are rebuilt, which is what the activity check in onActivityCreated relies on.
        setRetainInstance(true);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_and_event, container, false);
        // A new Unbinder per view; onDestroyView releases it.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Nulls the bound view fields. A second unbind of the same binding throws, and the
            // catch reports it.
            unbinder.unbind();
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    /**
     * The slider's page callbacks do nothing here.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * These lifecycle overrides only call through to Fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}

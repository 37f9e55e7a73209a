/*
 * Shows an auto-advancing banner of three drawable images with a circle page indicator, and adds a
 * toolbar bell whose tap raises a local counter. onCreate lists the images and onCreateView finds
 * the views. onActivityCreated attaches the adapter and indicator, then starts a Timer that every
 * three seconds posts a page step to the main thread through a Handler. onDestroyView cancels the
 * timer and removes pending steps, so no step runs against a pager whose view is gone.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.view_adapter.MyProfileBanner;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class MyProfileFragment extends Fragment {
    /**
     * Resource ids of the banner images. onCreate replaces it with a new list, which
     * onActivityCreated then hands to the adapter.
     */
    private List<Integer> list = new ArrayList<>();
    private MyProfileBanner adapter;
    private ViewPager viewPager;
    private Handler handler;
    private Runnable update;
    private Timer timer;
    private TimerTask timerTask;
    private CircleIndicator indicator;
    private Activity activity;
    /**
     * Bell counter. It starts at 0, lives only in this instance and is never saved.
     */
    private int count = 0;
    private RelativeLayout rel_badge;
    private ImageView img_badge_icon;
    private TextView txt_badge;
    private ActivityMessanger activityMessanger;

    public MyProfileFragment() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The timer thread must not touch views, so each tick only posts update to a Handler made on
     * the main thread. With three images the pages go 0, 1, 2; at index 2 (list.size() - 1) the
     * next tick wraps back to 0.
     */
    private void setAutoScroll() {
        try {
            handler = new Handler();
            update = new Runnable() {
                public void run() {
                    if (viewPager.getCurrentItem() < list.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    } else {
                        viewPager.setCurrentItem(0, true);
                    }
                }
            };
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            };
            // The first tick comes after 1 s, then one every 3 s.
            timer.schedule(timerTask, 1000, 3000);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The adapter and messenger are created only the first time. Later calls attach the
            // same adapter to the newly inflated pager and start a new timer.
            if (activity == null) {
                activity = getActivity();
                adapter = new MyProfileBanner(activity, list);
                activityMessanger = (ActivityMessanger) activity;

            }
            activityMessanger.setToolbarTitle("My Profile",false);
            /**SetUp*/
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
            /** set auto scrolling */
            setAutoScroll();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        /** add images for banner */
        list.add(R.drawable.ban_1);
        list.add(R.drawable.ban_2);
        list.add(R.drawable.ban_3);
        // Without this, onCreateOptionsMenu is never called and the bell is not added.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
try {
    inflater.inflate(R.menu.my_profile_toolbar_menu, menu);
    // The notification item uses a custom action view. Its image takes the clicks and its counter
    // text shows the count.
    rel_badge = (RelativeLayout) menu.findItem(R.id.my_profile_notification).getActionView();
    img_badge_icon = rel_badge.findViewById(R.id.img_badge);
    txt_badge = rel_badge.findViewById(R.id.counter);
    /* bell icon click */
    img_badge_icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            count++;
            Log.d("Count ", (count + " "));
            txt_badge.setText((count + ""));

        }
    });
}
catch (Exception e){
    Utility.catchException(e,getActivity());
}
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myprofile_fragment, container, false);
        /**FindView*/
        viewPager = view.findViewById(R.id.vp_my_profile);
        indicator = view.findViewById(R.id.indicator_my_profile);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped first, then steps already queued on the handler are removed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(update);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
super.onDestroy();
// Only asks the JVM for a garbage collection, which it may ignore.
try {
    /** free memory */
    Runtime.getRuntime().gc();

}catch (Exception e){
    Utility.catchException(e,getActivity());
}

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

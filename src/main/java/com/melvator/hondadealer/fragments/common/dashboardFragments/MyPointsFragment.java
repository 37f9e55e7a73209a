/*
 * Hosts a three-tab pager of point statements (All, Earning, Spent) inside this fragment's child
 * fragment manager, and sets the host toolbar title. Views are bound in onCreateView.
 * onActivityCreated then builds the pager adapter and attaches it, so setUpAdapter must run before
 * setViewPagerAdapter.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.view_adapter.MyPointsPagerAdapter;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

public class MyPointsFragment extends Fragment {

    /**
     * Set once from getActivity(). The host is also cast to ActivityMessanger, so a host that does
     * not implement it throws there and the exception is passed to Utility.catchException.
     */
    private Activity activity;
    MyPointsPagerAdapter pagerAdapter;
    private ActivityMessanger messanger;

    @BindView(R.id.tab_my_points)
    TabLayout tabLayout;
    @BindView(R.id.vp_my_points)
    ViewPager viewPager;

    /**
     * A new adapter with new page fragments is built on every onActivityCreated. Tab titles are
     * taken from the array in page order.
     */
    private void setUpAdapter() {

        try {
            String[] title = {"All", "Earning", "Spent"};
            // Pages are children of this fragment, so they live and die with it rather than with
            // the activity.
            pagerAdapter = new MyPointsPagerAdapter(getChildFragmentManager(), activity);
            AllEarnSpentFragment allEarnSpentFragment = new AllEarnSpentFragment();

            pagerAdapter.addFragment(allEarnSpentFragment, title[0]);
            pagerAdapter.addFragment(new AllEarnFragment(), title[1]);
            pagerAdapter.addFragment(new AllSpentFragment(), title[2]);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    private void setViewPagerAdapter() {
        try {
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // A limit of 3 keeps every page alive, since there are only three, so switching tabs
            // does not recreate them.
            viewPager.setOffscreenPageLimit(3);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (activity == null) {
                activity = getActivity();
                messanger = (ActivityMessanger) activity;
            }
            messanger.setToolbarTitle("Point Statement",false);
            setUpAdapter();
            setViewPagerAdapter();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_points, container, false);
        // Fills tabLayout and viewPager from the inflated view; both are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }
}

/*
 * Hosts three transaction-history tabs in a ViewPager tied to a TabLayout: All uses
 * TransactionHistoryAllCreditDebitFragment, while Credit and Debit use
 * TransactionHistoryAllFragment. onCreateView binds the pager and tabs first. onActivityCreated
 * then builds the pager adapter once per instance, sets the toolbar title through the host and
 * attaches the adapter. The pages live in the child fragment manager, so they belong to this
 * fragment rather than to the host.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.view_adapter.TransactionHistoryPagerAdapter;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

public class TransactionHistory extends Fragment {
    private TransactionHistoryPagerAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ActivityMessanger messanger;
    private Activity activity;

    /**
     * Runs only on the first onActivityCreated. Page order here is the tab order, and each title
     * is the same string passed to its page.
     */
    private void setUpAdapter() {
        try {
            adapter = new TransactionHistoryPagerAdapter(getChildFragmentManager(), activity);
            this.adapter.addFragment(TransactionHistoryAllCreditDebitFragment.newInstance("All"), "All");
            this.adapter.addFragment(TransactionHistoryAllFragment.newInstance("Credit"), "Credit");
            this.adapter.addFragment(TransactionHistoryAllFragment.newInstance("Debit"), "Debit");
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Needs viewBindings to have run first, since both fields come from the inflated view;
     * setupWithViewPager creates one tab per adapter page, titled from the adapter.
     */
    private void setViewPagerAdapter() {
        this.viewPager.setAdapter(this.adapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    private void viewBindings(View view) {
        try {
            this.viewPager = (ViewPager) view.findViewById(R.id.vp_transaction_history);
            this.tabLayout = (TabLayout) view.findViewById(R.id.tab_transaction_history);
            // With three pages, a limit of 3 keeps every page within reach of the current one, so
            // each page's view stays alive while another tab is shown.
            this.viewPager.setOffscreenPageLimit(3);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The host, messenger and adapter are set up once per instance; if this instance later
            // gets a new view, the same adapter and its pages are attached to the new pager. The
            // host must implement ActivityMessanger.
            if (this.activity == null) {
                this.activity = getActivity();
                this.messanger = (ActivityMessanger) this.activity;
                setUpAdapter();
            }
            this.messanger.setToolbarTitle("Transaction History", false);
            setViewPagerAdapter();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaction_history_fragment, container, false);
        try {
            viewBindings(view);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return view;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

/*
 * Shows reimbursement vouchers fetched through ReimbursementApi, with an item count, a total
 * amount that the list adapter reports back, and a bill-now button that hands the loaded response
 * to BillingPageFragment. The instance is retained when the host is recreated. onCreateView
 * therefore rebinds the views and the host messenger each time, and onActivityCreated rebinds a
 * cached response that has rows or else fetches again. Results arrive through the
 * ReibursementCallback methods, which swap the list and toggle the header, footer, bill and
 * no-data views. A successful token refresh stores the new tokens and repeats the fetch.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.VoucherReimburseListAdapter;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.ReibursementCallback;
import com.melvator.hondadealer.api.common.commonController.ReimbursementApi;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.VoucherReimbursementResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.OnGrandTotalReimbrushmentCallBack;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

/**
 * Passes itself to ReimbursementApi as both the result callback and the token-refresh callback,
 * and to each list adapter as the grand-total callback.
 */
public class ReimbursementFragment extends Fragment implements ReibursementCallback,
        RefreshTokenCallback, OnGrandTotalReimbrushmentCallBack, View.OnClickListener {
    TextView totalAmountText, totalItemsText, noDataText;
    LinearLayout headerLayout, footerLayout, billLayout;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    Button billNowButton;
    /**
     * Set from the host cast in onCreateView; the host must implement ActivityMessanger, or that
     * cast throws outside any try block.
     */
    private ActivityMessanger messanger;
    private VoucherReimburseListAdapter listAdapter;
    /**
     * Holds the last response with at least one row, kept across host recreation by
     * setRetainInstance and read by onActivityCreated and onClick. An empty response does not
     * overwrite it.
     */
    private VoucherReimbursementResponse voucherreimbursementresponse;
    private Activity activity;

    /**
     * Binds the views of a freshly inflated layout from onCreateView, before any callback can run;
     * getReimburseData needs recyclerView as its Snackbar anchor. Header and footer start visible,
     * while the bill layout keeps its layout default until a response arrives.
     */
    private void setUpRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rvReimburseVouchers);
        totalItemsText = view.findViewById(R.id.txt_totalitem);
        noDataText = view.findViewById(R.id.txtNoData);
        headerLayout = view.findViewById(R.id.llReimburseHeader);
        billLayout = view.findViewById(R.id.llLinearBillLayout);
        footerLayout = view.findViewById(R.id.llFooterBillNow);
        totalAmountText = view.findViewById(R.id.txtTotalAmount);
        billNowButton = view.findViewById(R.id.btnBillNow);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        headerLayout.setVisibility(View.VISIBLE);
        footerLayout.setVisibility(View.VISIBLE);
        billNowButton.setOnClickListener(this);
    }

    /**
     * Starts the request only when GlobalValues.netState is true. Because this fragment is passed
     * for both callbacks, the result comes back to onReimbursementSuccess or
     * onReimbursementFailure and a token refresh to onRefreshTokenSuccess. Offline it only shows a
     * short notice.
     */
    public void getReimburseData() {
        try {
            if (GlobalValues.netState) {
                new ReimbursementApi(activity, this, this).getReimbursementData();
            } else {
                Snackbar.make(recyclerView, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // onCreateView has already stored the host by now, so the else branch is the usual
            // one. Cached rows are rebound to the new RecyclerView without a request, and a fetch
            // happens only when nothing with rows is cached.
            if (activity == null) {
                activity = getActivity();
            } else {
                if (voucherreimbursementresponse != null && voucherreimbursementresponse.getData() != null && voucherreimbursementresponse.getData().size() > 0) {
                    listAdapter = new VoucherReimburseListAdapter(voucherreimbursementresponse.getData(), activity, this);
                    recyclerView.setAdapter(listAdapter);
                    totalItemsText.setText("" + voucherreimbursementresponse.getTotal());
                } else {
                    getReimburseData();
                }
            }
            messanger.setToolbarTitle("Reimbursement", false);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (R.id.btnBillNow == view.getId()) {
                // The button does nothing until a response with rows has arrived. The whole
                // response, not just its rows, goes to the billing page, which is pushed through
                // the host.
                if (voucherreimbursementresponse != null && voucherreimbursementresponse.getData() != null && voucherreimbursementresponse.getData().size() > 0) {
                    BillingPageFragment billingPageFragment = BillingPageFragment.newInstance(voucherreimbursementresponse);
                    Fragment fragment = billingPageFragment;
                    messanger.addFragment(fragment);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps fields such as the cached response and the adapter when the host is recreated; the
        // view fields are replaced on the next onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reimbursement, container, false);
        if (activity != getActivity()) {
            activity = getActivity();
            // Set whenever the host changes, so a retained instance follows the current
            // activity and messenger.
            messanger = (ActivityMessanger) activity;
        }
        setUpRecyclerView(view);
        return view;
    }

    /**
     * Called through the interface this fragment hands to each VoucherReimburseListAdapter; for
     * example, a total of 1500 shows as Total Amount:-  ₹1500.
     */
    @Override
    public void onGrandTotalReimbrushmentInterface(int total) {
        try {
            totalAmountText.setText("Total Amount:-  ₹" + String.valueOf(total));
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * A failed refresh leaves the screen as it is and starts no new request.
     */
    @Override
    public void onRefreshTokenFailed(String msg) {
    }

    /**
     * A null response is ignored. Otherwise the access token is stored with a Bearer prefix, so
     * token abc becomes Bearer abc, and the fetch is repeated.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            SharedPrefManager sharefr = new SharedPrefManager(activity);
            sharefr.setAuthRefreshToken(response.getRefresh_token());
            sharefr.setAuthToken("Bearer " + response.getToken());
            getReimburseData();
        }
    }

    /**
     * Shows the no-data text and hides the header and footer; the bill layout, the adapter and the
     * cached response stay as they were, and msg is not displayed.
     */
    @Override
    public void onReimbursementFailure(String msg) {
        try {
            noDataText.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onReimbursementSuccess(VoucherReimbursementResponse response) {
        try {
            // Only a response with at least one row replaces the cache and the adapter and shows
            // the list sections.
            if (response != null && response.getData() != null && response.getData() != null
                    && response.getData().size() > 0) {
                voucherreimbursementresponse = response;
                totalItemsText.setText(String.valueOf(response.getTotal()));
                listAdapter = new VoucherReimburseListAdapter(voucherreimbursementresponse.getData(), activity, this);
                recyclerView.setAdapter(listAdapter);
                billLayout.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
            } else {
                // For an empty or null result the list is detached and every section but the
                // no-data text is hidden; the item count still shows the server total when a
                // response exists.
                recyclerView.setAdapter(null);
                if (response != null) {
                    totalItemsText.setText(String.valueOf(response.getTotal()));
                }
                noDataText.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.GONE);
                billLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

}

/*
 * Shows a paged list of voucher invoices from ReimbursementInvoiceApi. When
 * PaginationScrollListener reaches the end, the next page is requested, with currentPage,
 * TOTAL_PAGES, isLoading and isLastPage tracked between requests. Each successful page is appended
 * to MyReimbursementsAdapter, and the first page sets the page count from the server total. A
 * failure or missing network rolls the page back and clears the loading state. The fragment is the
 * invoice, download and refresh-token callback as well as the adapter's click listener.
 * onCreateView must run before onActivityCreated, because it sets messanger.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.MyReimbursementsAdapter;
import com.melvator.hondadealer.api.common.callbacks.DownloadInvoiceCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VoucherBillinvoiceCallback;
import com.melvator.hondadealer.api.common.commonController.DownloadInvoiceApi;
import com.melvator.hondadealer.api.common.commonController.ReimbursementInvoiceApi;
import com.melvator.hondadealer.api.common.commonResponse.BillInvoiceResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.VoucherBillResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PaginationScrollListener;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Paged invoice list, 10 records per page as worked out from the server total. A tap opens
 * details, and the rows shown are kept for the return.
 */
public class MyReimbursementsFragments extends Fragment implements
        VoucherBillinvoiceCallback,
        DownloadInvoiceCallback,
        RefreshTokenCallback,
        MyReimbursementsAdapter.OnItemClickListener {

    @BindView(R.id.rec_notification)
    RecyclerView mRecyclerView;
    private MyReimbursementsAdapter mAdapter;
    /**
     * Pages are numbered from 1, and the first-page logic in onBillinvoiceCallback keys off this
     * value.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Used until the first page arrives, then replaced from response.getTotal(). The scroll
     * listener also reads it through getTotalPageCount.
     */
    private int TOTAL_PAGES = 3;
    private int currentPage = PAGE_START;
    private List<VoucherBillResponse.DataBean> invoiceList = new ArrayList<>();
    private Activity activity;
    private ActivityMessanger messanger;
    private boolean isOffline = false;
    /**
     * Filled when an item opens details. While it holds items, loadMoreItems does nothing, and
     * onCreateView restores it into the adapter.
     */
    private List<VoucherBillResponse.DataBean> invoiceListNew = new ArrayList<>();

    LinearLayoutManager layoutManager;

    /**
     * Without network it calls onInvoiceFailed directly, which rolls back the page and drops the
     * loading footer just as a failed request would.
     */
    private void getReimbursementData(int page) {
        try {
            if (GlobalValues.netState) {
                // When this flag is set, the next online request first empties the adapter and
                // resets it.
                if (isOffline) {
                    mAdapter.clear();
                    isOffline = false;
                }
                new ReimbursementInvoiceApi(getActivity(), this, this).getReimbursementData(page);
            } else {
                onInvoiceFailed(null);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void loadFirstPage() {
        // The loading footer is added only while currentPage is within TOTAL_PAGES. The request is
        // made either way. isLoading keeps the scroll listener from asking for page 2 before page 1
        // has arrived.
        isLoading = true;
        if (currentPage <= TOTAL_PAGES) {
            mAdapter.addLoadingFooter();
        } else isLastPage = true;

        getReimbursementData(currentPage);
    }

    /**
     * Called after loadMoreItems has already advanced currentPage. With TOTAL_PAGES 3, page 2 gets
     * a footer. Page 3 equals TOTAL_PAGES, so it gets no footer, and isLastPage is set before the
     * request, which ends further scroll loads.
     */
    private void loadNextPage() {

        try {
            if (currentPage != TOTAL_PAGES) {
                mAdapter.addLoadingFooter();
            } else isLastPage = true;

            getReimbursementData(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setUpAdapter() {
        try {
            // The adapter shares invoiceList and uses this fragment as its click listener. It
            // survives view rebuilds, because onCreateView creates it only when it is null.
            mAdapter = new MyReimbursementsAdapter(invoiceList, activity, this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setUpRecyclerView() {

        try {
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(mAdapter);
            // The listener reads the paging state through the three getters below and asks for
            // more through loadMoreItems.
            mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {


                    // A null snapshot also stops paging.
                    if (invoiceListNew == null || invoiceListNew.size() > 0) {
                        return;
                    }
                    // isLoading is set before the page advances, so isLoading() reports true until
                    // the response or the failure path clears it.
                    isLoading = true;
                    currentPage += 1;
                    loadNextPage();
                }

                @Override
                public int getTotalPageCount() {
                    return TOTAL_PAGES;
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });


            // A view with no snapshot starts loading from currentPage. A restored view skips
            // loading and empties the snapshot, since its rows were already put back into the
            // adapter.
            if (invoiceListNew != null && invoiceListNew.size() <= 0) {
                loadFirstPage();
            } else invoiceListNew.clear();

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Requests the invoice file for claimingId. The body arrives in onDownloadCallback, and a
     * token refresh arrives in onRefreshTokenSuccess.
     */
    public void getDownloadInvoice(int claimingId) {
        try {
            new DownloadInvoiceApi(activity, this, this).getInvoiceDownload(claimingId);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
        // messanger is assigned in onCreateView, which runs earlier, so it is set here when the
        // host implements ActivityMessanger.
        messanger.setToolbarTitle("Manage Finance",false);
    }

    @Override
    public void onBillingInvoiceCallback(BillInvoiceResponse response) {

    }

    @Override
    public void onBillinvoiceCallback(VoucherBillResponse response) {
        if (response != null) {
            try {


                // Only the first page sets the count, rounding up to pages of 10. A total of 25
                // gives 25/10 = 2, and the remainder of 5 adds one, so there are 3 pages. A total
                // of 10 gives exactly 1 page, so isLastPage is set at once and scrolling loads
                // nothing more.
                if (currentPage == PAGE_START) {
                    int totalRec = response.getTotal();
                    TOTAL_PAGES = (totalRec / 10);
                    if (totalRec % 10 != 0)
                        TOTAL_PAGES = TOTAL_PAGES + 1;
                    if (TOTAL_PAGES == 1) {
                        isLastPage = true;
                    }
                }
                // The loading state ends here whatever the page contains.
                mAdapter.removeLoadingFooter();
                isLoading = false;

                // invoiceList now holds only this page, while the adapter collects all pages
                // through addAll. An empty page instead clears every row the adapter shows.
                invoiceList = response.getData();
                if (invoiceList.size() < 1) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.addAll(invoiceList);
                }

            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_fragment, container, false);
        /** BindView */
        ButterKnife.bind(this, view);

        try {


            // activity and messanger are set here, before onActivityCreated, so the adapter and
            // tap handling have them. The host must implement ActivityMessanger.
            activity = getActivity();
            messanger = (ActivityMessanger) activity;
            // An existing adapter means the view is being rebuilt for the same fragment instance,
            // so its paging state is either restored from the snapshot or reset.
            if (mAdapter != null) {
                if (invoiceListNew != null && invoiceListNew.size() > 0) {
                    mAdapter.clear();
                    mAdapter.addAll(invoiceListNew);
                } else {
                    // Without a snapshot the list loads again from the first page.
                    mAdapter.clear();
                    currentPage = PAGE_START;
                    isLastPage = false;
                }
            } else {
                setUpAdapter();
            }
            setUpRecyclerView();

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDownloadCallback(ResponseBody response) {


    }

    @Override
    public void onInvoiceFailed(String errorMessage) {

        try {
            // Only pages after the first are rolled back. The footer is removed and isLoading
            // cleared for every page.
            if (currentPage > 1) {
                // A failure on page 3 returns to page 2 and clears isLastPage, so a later scroll
                // can request page 3 again. A failure on page 1 leaves the page at 1.
                currentPage -= 1;
                isLastPage = false;
            }
            mAdapter.removeLoadingFooter();
            isLoading = false;

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onItemClick(VoucherBillResponse.DataBean item) {
        // A null item is ignored. Otherwise the host shows the details fragment, and then the
        // shown rows are saved, which pauses paging until the view is rebuilt.
        if (item != null) {
            try {

                InvoiceDetailsFragment invoiceDetailsFragment = InvoiceDetailsFragment.newInstance(item);
                messanger.addFragment(invoiceDetailsFragment);
                // invoiceList holds only the most recently received page; the adapter's list holds
                // every row shown, so that goes into the snapshot.
                invoiceListNew.addAll(mAdapter.beanList);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }

        }
    }

    @Override
    public void onRefreshTokenFailed(String errMsg) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        // Saves both tokens, the access token with a "Bearer " prefix, and repeats the request for
        // the current page. A null response does nothing.
        if (response != null) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
            sharedPrefManager.setAuthToken("Bearer " + response.getToken());
            getReimbursementData(currentPage);
        }
    }

}

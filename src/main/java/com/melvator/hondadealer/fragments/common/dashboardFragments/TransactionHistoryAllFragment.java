/*
 * Shows a paged transaction history in a RecyclerView for the tab named by the comingFrom
 * argument. Each page is treated as ten rows, and a Realm-cached list is shown instead whenever
 * GlobalValues.netState is false. onCreateView picks the cached list for the tab and wires up the
 * adapter and a PaginationScrollListener, and onResume starts loading from currentPage. Every
 * request goes through getTransactionEarning to AllTransactionHistoryApi, which answers through
 * allTransactionCallBacks or allTransactionFailed on this fragment. The scroll listener, the
 * loaders and the callbacks share currentPage, TOTAL_PAGES, isLoading and isLastPage, and together
 * these fields decide whether another page is requested.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.SimpleSectionedRecyclerViewAdapter;
import com.melvator.hondadealer.adapters.list_adapter.TransactionPagerFrgAdapter;
import com.melvator.hondadealer.api.common.callbacks.AllTransactionCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.AllTransactionHistoryApi;
import com.melvator.hondadealer.api.common.commonResponse.AllTransactionHistoryCreditDebitResponse;
import com.melvator.hondadealer.api.common.commonResponse.AllTransactionHistoryResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.adapterbean.TransactionDataBean;
import com.melvator.hondadealer.models.realm.RealmTransactionSpanList;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PaginationScrollListener;
import com.melvator.hondadealer.utils.RealmController;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAllFragment extends Fragment implements AllTransactionCallback,
        RefreshTokenCallback {
    private static final int PAGE_START = 1;
    LinearLayoutManager layoutManager;
    RealmTransactionSpanList realmSpanList;
    private Activity activity;
    private TransactionPagerFrgAdapter mAdapter;
    private SimpleSectionedRecyclerViewAdapter.Section[] dummy;
    private SimpleSectionedRecyclerViewAdapter mSectionedAdapter;
    private RecyclerView mRecyclerView;
    private List<SimpleSectionedRecyclerViewAdapter.Section> sections;
    private List<TransactionDataBean> transactionHistoryResponseDataList = new ArrayList<>();
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page count assumed until the first page's response replaces it with the total divided by
     * ten, rounded up. It is forced to 1 while the cached list is shown offline.
     */
    private int TOTAL_PAGES = 3;
    private int currentPage = PAGE_START;
    private RealmController realm;
    /**
     * True while the cached Realm rows are on screen, so getTransactionEarning acts only when the
     * network state flips, not on every call.
     */
    private boolean isOffline = false;
    /**
     * Size of the cached list after the last write. Because it starts at 0, the first successful
     * response always rewrites the cache.
     */
    private int realmListCout = 0;
    /**
     * Cached rows for this tab, taken in onCreateView from the first stored
     * RealmTransactionSpanList.
     */
    private RealmList<TransactionDataBean> realmlist = null;
    String comingFrom;
    /**
     * All rows received so far, in page order. allTransactionCallBacks rebuilds the adapter's
     * contents from this list each time.
     */
    List<TransactionDataBean> transactionList = new ArrayList<>();

    /**
     * Requests the given page when online. When offline, it shows the cached rows once and marks
     * paging as finished, so the scroll listener asks for nothing more until the network returns.
     */
    private void getTransactionEarning(int currentPage) {
        try {
            if (GlobalValues.netState) {
                if (isOffline) {
                    mAdapter.clear();
                    isOffline = false;
                    // Assigning the parameter as well as the field makes the request below ask for
                    // page 1 instead of the page the caller passed, because the adapter was just
                    // emptied.
                    this.currentPage = currentPage = PAGE_START;
                    isLastPage = false;
                }
                AllTransactionHistoryApi allTransactionHistoryApi = new
                        AllTransactionHistoryApi(getActivity(), TransactionHistoryAllFragment.this,
                        this);
                allTransactionHistoryApi.getAllTransaction(currentPage, comingFrom);
            } else {
                // Runs only on the first offline call: it drops the loading footer and replaces
                // the rows with the cache. Later offline calls leave the screen unchanged.
                if (!isOffline) {
                    isOffline = true;
                    mAdapter.removeLoadingFooter();
                    isLoading = false;
                    isLastPage = true;
                    TOTAL_PAGES = 1;
                    mAdapter.clear();
                    mAdapter.addAll(realmlist);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void loadFirstPage() {
        try {
            // isLoading keeps the scroll listener from asking for page 2 before page 1 has arrived.
            isLoading = true;
            // The listener may still be loading page 1 under the default count of 3, so the footer
            // is shown. After a recompute, a currentPage past the count marks the last page
            // instead.
            if (currentPage <= TOTAL_PAGES)
                mAdapter.addLoadingFooter();
            else isLastPage = true;
            getTransactionEarning(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void loadNextPage() {
        try {
            // currentPage has already been incremented by the scroll listener. Reaching the count,
            // for example page 3 of 3, adds no footer and sets isLastPage, so the listener stops
            // asking for pages.
            if (currentPage != TOTAL_PAGES) {
                mAdapter.addLoadingFooter();
            } else isLastPage = true;
            getTransactionEarning(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Stores comingFrom in the arguments, where onCreateView reads it back with "All" as the
     * default.
     */
    public static TransactionHistoryAllFragment newInstance(String comingFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("comingFrom", comingFrom);
        TransactionHistoryAllFragment transactionHistoryAllFragment = new TransactionHistoryAllFragment();
        transactionHistoryAllFragment.setArguments(bundle);
        return transactionHistoryAllFragment;
    }

    private void setUpAdapter() {
        try {
            mAdapter = new TransactionPagerFrgAdapter(transactionHistoryResponseDataList, activity);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setUpRecyclerView() {
        try {
            mRecyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    // isLoading is set before the page is bumped, so the listener does not fire
                    // again while this request is pending.
                    isLoading = true;
                    currentPage += 1;
                    TransactionHistoryAllFragment.this.loadNextPage();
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
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


    @Override
    public void allTransactionFailed(String errorResponse) {
        // On a failed request, the page number is stepped back so that the next scroll asks for
        // the same page again. isLastPage is cleared so the listener is allowed to fire. Page 1 is
        // never stepped back below PAGE_START.
        mAdapter.removeLoadingFooter();
        isLoading = false;
        if (currentPage > PAGE_START) {
            currentPage--;
            isLastPage = false;
        }
    }

    @Override
    public void allTransactionCallBacks(AllTransactionHistoryResponse body) {
        if (body != null) {
            try {
                // Only the first page recomputes TOTAL_PAGES. Rows from the page that arrived
                // onward are dropped first, so a page requested again (onResume) replaces itself.
                if (currentPage == PAGE_START) {
                    transactionList.clear();
                    int total = body.getTotal();
                    // Ceiling division by the page size of ten: a total of 25 gives 2 + 1 = 3
                    // pages, and a total of 20 gives exactly 2.
                    TOTAL_PAGES = total / 10 + (total % 10 != 0 ? 1 : 0);
                    if (TOTAL_PAGES == 1) isLastPage = true;
                }
                mAdapter.removeLoadingFooter();
                isLoading = false;
                // For example, with 30 rows held and page 2 arriving, rows 10 to 29 are dropped
                // before the new ten are appended. With only 5 rows held, min gives 5 and nothing
                // is dropped.
                transactionList.subList(Math.min((currentPage - 1) * 10, transactionList.size()), transactionList.size()).clear();
                transactionList.addAll(body.getData());
                // An empty result set leaves the list blank and keeps the cache as it was.
                if (transactionList.size() < 1) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.clear();
                    mAdapter.addAll(transactionList);
                    // While the cache holds fewer than 20 rows it is replaced by the rows shown, in
                    // this tab's own slot (Credit or Debit). The count is then re-read from
                    // realmlist, so one call can push it past 20.
                    if (realmListCout < 20) {
                        // valueOf needs comingFrom to match a ListTypeTransaction constant name
                        // exactly. A value that matches none throws, and the exception is caught
                        // below.
                        realm.clearTransactionListData(realmlist, RealmController.ListTypeTransaction.valueOf(comingFrom), realmSpanList);
                        realm.addAllTransactionToList(transactionList, realmlist, RealmController.ListTypeTransaction.valueOf(comingFrom), realmSpanList);
                        realmListCout = realmlist.size();
                    }
                }
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void allTransactionCreditDebitCallBacks(AllTransactionHistoryCreditDebitResponse body) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_account_statement, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_account_statement);
        // Defaults to "All" when the argument was never set, for example when the fragment was
        // created without newInstance.
        comingFrom = getArguments().getString("comingFrom", "All");
        activity = getActivity();
        try {
            realm = RealmController.getInstance().with(this);
            realmSpanList = (RealmTransactionSpanList) realm.getFirst(RealmTransactionSpanList.class);
            // Matched case-insensitively. Any value other than Credit or Debit shows the combined
            // list.
            if (comingFrom.equalsIgnoreCase("Credit"))
                realmlist = realmSpanList.getCreditList();
            else if (comingFrom.equalsIgnoreCase("Debit"))
                realmlist = realmSpanList.getDebitList();
            else realmlist = realmSpanList.getAllList();
            // The adapter must exist before setUpRecyclerView attaches it to the RecyclerView.
            setUpAdapter();
            setUpRecyclerView();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which re-requests the current page rather than page 1. The
        // callback's trimming then replaces that page's rows instead of duplicating them.
        loadFirstPage();
    }

    @Override
    public void onRefreshTokenFailed(String errorResponse) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 body) {
        if (body != null) {
            try {
                // Stores the new refresh token and the access token with a "Bearer " prefix, then
                // repeats the request for the page that was being loaded.
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(body.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + body.getToken());
                getTransactionEarning(currentPage);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

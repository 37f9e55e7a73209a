/*
 * Pages through the transaction history ten rows at a time via
 * AllTransactionHistoryCreditDebitApi, shows the rows in a TransactionPagerFrgAdapter with a
 * loading footer, and mirrors them into a Realm list chosen by the comingFrom argument. onResume
 * requests the current page through loadFirstPage. Near the end of the list,
 * PaginationScrollListener advances currentPage and calls loadNextPage. isLoading, isLastPage,
 * currentPage and TOTAL_PAGES are shared by the listener, the request method and the response
 * callbacks. Without network the cached list is shown and paging stops; the first request once
 * back online clears it and restarts from page 1.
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
import com.melvator.hondadealer.api.common.commonController.AllTransactionHistoryCreditDebitApi;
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

public class TransactionHistoryAllCreditDebitFragment extends Fragment implements AllTransactionCallback,
        RefreshTokenCallback {
    /**
     * Pages are numbered from 1, so page n covers rows (n - 1) * 10 to n * 10 - 1 of the
     * accumulated list.
     */
    private static final int PAGE_START = 1;
    private Activity activity;
    private List<TransactionDataBean> transactionHistoryResponseDataList = new ArrayList();
    private TransactionPagerFrgAdapter mAdapter;
    private SimpleSectionedRecyclerViewAdapter mSectionedAdapter;
    private RecyclerView mRecyclerView;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * A placeholder until the page-1 response sets it to the number of ten-row pages; offline it
     * is forced to 1.
     */
    private int TOTAL_PAGES = 3;
    private int currentPage = PAGE_START;
    private List<SimpleSectionedRecyclerViewAdapter.Section> sections;
    private SimpleSectionedRecyclerViewAdapter.Section[] dummy;
    LinearLayoutManager layoutManager;
    String comingFrom;
    private RealmController realm;
    private RealmTransactionSpanList transactionSpanList;
    /**
     * True while the adapter shows the cached list instead of server rows.
     */
    private boolean isOffline = false;
    /**
     * Size of the cache list after the last write; once it reaches 20, no more rows are written.
     */
    private int realmListCout = 0;
    /**
     * The Credit, Debit or All cache list, picked in onCreateView from comingFrom.
     */
    private RealmList<TransactionDataBean> realmlist = null;

    private void getTransactionEarning(int page) {
        try {
            if (GlobalValues.netState) {
                // Coming back online after showing the cache removes the cached rows and restarts
                // paging. page is forced to 1 whatever the caller asked for, for example when a
                // scroll has just moved currentPage to 2.
                if (isOffline) {
                    mAdapter.clear();
                    isOffline = false;
                    isLastPage = false;
                    currentPage = PAGE_START;
                    page = PAGE_START;
                }
                // The response goes to allTransactionCreditDebitCallBacks or allTransactionFailed,
                // and a token refresh to onRefreshTokenSuccess.
                new AllTransactionHistoryCreditDebitApi(getActivity(), this, this).getAllTransaction(page);
            } else {
                // Drops the footer each time; once per offline spell it stops paging and shows
                // the cached list.
                mAdapter.removeLoadingFooter();
                isLoading = false;
                if (!isOffline) {
                    isOffline = true;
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
        // isLoading keeps the scroll listener from asking for page 2 before page 1 has arrived.
        isLoading = true;
        // The request is sent in both cases. Past TOTAL_PAGES, for example currentPage 4 of 3, the
        // footer is skipped and the end is marked.
        if (currentPage <= TOTAL_PAGES) {
            mAdapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
        getTransactionEarning(currentPage);
    }

    /**
     * Called by the scroll listener after it has already set isLoading and incremented
     * currentPage.
     */
    private void loadNextPage() {
        try {
            // Reaching exactly the final page marks the end and shows no footer; with TOTAL_PAGES
            // 5, page 5 is still fetched, just without a footer.
            if (currentPage != TOTAL_PAGES) {
                mAdapter.addLoadingFooter();
            } else {
                isLastPage = true;
            }
            getTransactionEarning(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * onCreateView reads the status back through getArguments(), which this factory sets.
     */
    public static TransactionHistoryAllCreditDebitFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("comingFrom", status);
        TransactionHistoryAllCreditDebitFragment fragment = new TransactionHistoryAllCreditDebitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is built on the shared row list before setUpRecyclerView attaches it; every load
     * path touches mAdapter, so it must exist before the first load.
     */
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
            // The listener reads the paging state from the three methods below and calls
            // loadMoreItems to fetch more.
            mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                protected void loadMoreItems() {
                    isLoading = true;
                    currentPage++;
                    TransactionHistoryAllCreditDebitFragment.this.loadNextPage();
                }

                public int getTotalPageCount() {
                    return TOTAL_PAGES;
                }

                // While the cache is shown and the network is back, this reports more pages, so a
                // scroll can trigger the request that leaves offline mode.
                public boolean isLastPage() {
                    return isLastPage && !(isOffline && GlobalValues.netState);
                }

                public boolean isLoading() {
                    return isLoading;
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Left empty; rows for this screen arrive only through allTransactionCreditDebitCallBacks.
     */
    public void allTransactionCallBacks(AllTransactionHistoryResponse response) {

    }

    /**
     * Accumulates every page received. Rows from the page that arrives onward are dropped first, so
     * a page requested again (onResume) replaces itself; the adapter is refilled from it in full.
     */
    List<TransactionDataBean> transactionList = new ArrayList<>();

    @Override
    public void allTransactionCreditDebitCallBacks(AllTransactionHistoryCreditDebitResponse response) {
        if (response != null) {
            try {
                // Page 1 restarts the list and sets the page count to the total divided by 10,
                // rounded up. A total of 20 gives 2 pages, and 25 gives 2 plus 1 for the remainder
                // of 5, so 3. A total of 0 gives 0 pages and leaves isLastPage as it was.
                if (currentPage == PAGE_START) {
                    transactionList.clear();
                    int total = response.getTotal();
                    TOTAL_PAGES = total / 10;
                    if (total % 10 != 0) {
                        ++TOTAL_PAGES;
                    }
                    if (TOTAL_PAGES == 1) {
                        isLastPage = true;
                    }
                }
                mAdapter.removeLoadingFooter();
                isLoading = false;
                // On page 3 with 30 rows held, rows 20 to 29 are dropped before page 3 is
                // appended. With only 12 rows held, the start is clamped to 12 and nothing is
                // dropped.
                transactionList.subList(Math.min((currentPage - 1) * 10, transactionList.size()), transactionList.size()).clear();
                // Each history entry is copied into a bean, with null fields turned into empty
                // strings so every bean field is non-null.
                for (int j = 0; j < response.getData().getHistories().size(); j++) {
                    TransactionDataBean bean = new TransactionDataBean();
                    bean.setAmount(response.getData().getHistories().get(j).getAmount() != null ?
                            response.getData().getHistories().get(j).getAmount() : "");
                    bean.setCreated_at(response.getData().getHistories().get(j).getCreated_at() != null ? response.getData().getHistories().get(j).getCreated_at() : "");
                    bean.setUpdated_at(response.getData().getHistories().get(j).getUpdated_at() != null ? response.getData().getHistories().get(j).getUpdated_at() : "");
                    bean.setDescription(response.getData().getHistories().get(j).getDescription() != null ? response.getData().getHistories().get(j).getDescription() : "");
                    bean.setId(response.getData().getHistories().get(j).getId() != null ? response.getData().getHistories().get(j).getId() : "");
                    bean.setName(response.getData().getHistories().get(j).getName() != null ? response.getData().getHistories().get(j).getName() : "");
                    bean.setWallet_id(response.getData().getHistories().get(j).getWallet_id() != null ? response.getData().getHistories().get(j).getWallet_id() : "");
                    bean.setType(response.getData().getHistories().get(j).getType() != null ? response.getData().getHistories().get(j).getType() : "");
                    transactionList.add(bean);
                }
                mAdapter.clear();
                mAdapter.addAll(transactionList);
                // An empty list clears the adapter and leaves the cache untouched, so a response
                // with no rows does not wipe the cached rows.
                if (transactionList.size() < 1) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.clear();
                    mAdapter.addAll(transactionList);
                    // While the cache holds fewer than 20 items it is replaced by the rows shown,
                    // so later pages are not cached.
                    if (realmListCout < 20) {
                        // The whole accumulated list is written, not just this page, so the cache
                        // matches the rows on screen at the time of the write.
                        realm.clearTransactionListData(realmlist, RealmController.ListTypeTransaction.All, transactionSpanList);
                        realm.addAllTransactionToList(transactionList, realmlist, RealmController.ListTypeTransaction.All, transactionSpanList);
                        realmListCout = realmlist.size();
                    }
                }
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    /**
     * Undoes the increment made by the scroll listener, so the same page is requested again on the
     * next scroll. A failure on page 3 sets currentPage back to 2 and clears isLastPage, while a
     * failure on page 1 leaves it at 1.
     */
    @Override
    public void allTransactionFailed(String msg) {
        mAdapter.removeLoadingFooter();
        isLoading = false;
        if (currentPage > PAGE_START) {
            currentPage--;
            isLastPage = false;
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView normally sets this already; this only fills it if that did not happen.
        if (activity == null) {
            activity = getActivity();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_account_statement, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_account_statement);
        // Defaults to All when the arguments lack the key.
        comingFrom = getArguments().getString("comingFrom", "All");
        activity = getActivity();

        try {
            // If any step here throws, the view is still returned, without an adapter or scroll
            // listener.
            RealmController.getInstance();
            realm = RealmController.with(this);
            transactionSpanList = (RealmTransactionSpanList) realm.getFirst(RealmTransactionSpanList.class);
            // Anything other than Credit or Debit, compared without regard to case, selects the
            // All cache list.
            realmlist = comingFrom.equalsIgnoreCase("Credit") ? transactionSpanList.getCreditList() :
                    comingFrom.equalsIgnoreCase("Debit") ? transactionSpanList.getDebitList() : transactionSpanList.getAllList();
            setUpAdapter();
            setUpRecyclerView();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

        return view;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A failed refresh starts no retry.
     */
    public void onRefreshTokenFailed(String msg) {
    }

    /**
     * A null response is ignored. Otherwise the new tokens are stored, the access token with a
     * Bearer prefix, and the current page is requested again.
     */
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            try {
                SharedPrefManager sharefr = new SharedPrefManager(activity);
                sharefr.setAuthRefreshToken(response.getRefresh_token());
                sharefr.setAuthToken("Bearer " + response.getToken());
                getTransactionEarning(currentPage);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    /**
     * Every resume requests the current page rather than page 1; returning after scrolling to page
     * 3 fetches page 3 again, and those rows replace the old page 3. TOTAL_PAGES is only
     * recomputed when currentPage is 1.
     */
    public void onResume() {
        super.onResume();
        this.loadFirstPage();
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

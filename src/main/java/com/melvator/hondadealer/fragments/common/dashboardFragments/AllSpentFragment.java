/*
 * Shows a paged, newest-first list of point spending transactions, fetched through
 * AllEarningBurningApi.getAllSpent with this fragment receiving both the page results and
 * token-refresh results. onCreateView binds the views, reads the cached RealmEarnSpantList
 * record's spent list, builds the adapter, then attaches the scroll listener and loads page 1. The
 * listener, loadNextPage and the callbacks share currentPage, TOTAL_PAGES, isLoading and
 * isLastPage, which control the loading footer and the end of paging. Successful pages are copied
 * into that Realm list, which is shown in place of server data when GlobalValues.netState reports
 * no network.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.MyPointsPagerFrgAdapter;
import com.melvator.hondadealer.api.common.callbacks.AllEarnBurnCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.AllEarningBurningApi;
import com.melvator.hondadealer.api.common.commonResponse.AllEarnBurnResponse;
import com.melvator.hondadealer.api.common.commonResponse.AllEarnBurnResponseData;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.realm.RealmEarnSpantList;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PaginationScrollListener;
import com.melvator.hondadealer.utils.RealmController;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class AllSpentFragment extends Fragment implements AllEarnBurnCallback, RefreshTokenCallback {

    private static final int PAGE_START = 1;
    @BindView(R.id.rv_frg_my_points_pager)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvError)
    TextView tvError;
    LinearLayoutManager layoutManager;
    private List<AllEarnBurnResponseData> myPointList = new ArrayList<>();
    private MyPointsPagerFrgAdapter mAdapter;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page count used only until the page-1 response sets the real count; going offline forces it
     * to 1.
     */
    private int TOTAL_PAGES = 3;
    /**
     * 1-based page being requested; it is advanced by the scroll listener and moved back when a
     * later page fails.
     */
    private int currentPage = PAGE_START;
    private Activity activity;
    /**
     * Marks that cached rows are on screen, so the online and offline branches each run their
     * switch-over once per change in connectivity.
     */
    private boolean isOffline = false;
    /**
     * Cached list size after the last caching step; 0 means the spent cache has not yet been reset
     * during this fragment's life.
     */
    private int realmListCout = 0;
    private RealmController realm;
    /**
     * Realm-backed spent list from earnSpentList; it stays null when no cached record is found.
     */
    private RealmList<AllEarnBurnResponseData> realmlist = null;
    RealmEarnSpantList earnSpentList;

    public AllSpentFragment() {
    }

    /**
     * Online, this requests one page of spent rows. Offline, it removes the footer, ends loading
     * and marks a single last page so the scroll listener stops, then shows the cached rows. On
     * the first call after the network returns, the adapter is cleared and tvError stays visible
     * until a response arrives.
     */
    private void getTransactionEarning(int page) {
        try {
            if (GlobalValues.netState) {
                if (isOffline) {
                    tvError.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    isOffline = false;
                }
                // Sorted by created_at descending, so the newest spending comes first.
                new AllEarningBurningApi(getActivity(), this, this).getAllSpent("created_at", "desc", page);
            } else {
                if (!isOffline) {
                    isOffline = true;
                    mAdapter.removeLoadingFooter();
                    isLoading = false;
                    isLastPage = true;
                    TOTAL_PAGES = 1;
                    mAdapter.clear();
                    mAdapter.addAll(realmlist);
                    tvError.setVisibility(View.GONE);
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
            // Starting from currentPage 1 and TOTAL_PAGES 3, this is true on the first call, so
            // the footer shows while page 1 loads.
            if (currentPage <= TOTAL_PAGES) {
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
     * Called after the listener has advanced currentPage. Only the page equal to TOTAL_PAGES skips
     * the footer and sets isLastPage: with 4 pages, pages 2 and 3 show a footer and page 4 ends
     * paging.
     */
    private void loadNextPage() {
        try {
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

    private void setUpAdapter() {
        try {
            // The adapter has to exist before setUpRecyclerView attaches it and loadFirstPage uses
            // it.
            mAdapter = new MyPointsPagerFrgAdapter(myPointList, activity);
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

            // The overrides let the listener read the paging fields live. isLoading is set before
            // the page advances, so further scrolls cannot start a duplicate request.
            mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    currentPage += 1;
                    AllSpentFragment.this.loadNextPage();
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
            // Page 1 is requested only after the adapter and listener are in place.
            loadFirstPage();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * For page 1 only, TOTAL_PAGES is derived from response.getTotal() at ten rows per page,
     * rounded up. A total of 41 gives 4 with remainder 1, so 5 pages; a total of 7 gives 0 plus 1,
     * so 1 page and isLastPage is set at once.
     */
    @Override
    public void allEarnBurnCallBacks(AllEarnBurnResponse response) {
        try {
            if (response != null) {
                if (currentPage == PAGE_START) {

                    int total = response.getTotal();
                    TOTAL_PAGES = total / 10;
                    int rem = total % 10;
                    if (rem != 0) {
                        TOTAL_PAGES = TOTAL_PAGES + 1;
                    }
                    isLastPage = TOTAL_PAGES == PAGE_START;
                }

                // Removes the footer added before the request and lets the listener ask for more.
                mAdapter.removeLoadingFooter();
                isLoading = false;
                List<AllEarnBurnResponseData> burnList = response.getData();

                // An empty page clears the adapter and shows tvError.
                if (burnList.size() < 1) {
                    tvError.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    tvError.setVisibility(View.GONE);
                    mAdapter.addAll(burnList);

                    // The first non-empty response empties the cached spent list, so new rows
                    // replace old ones instead of piling onto them.
                    if (realmListCout == 0) {
                        realm.clearListData(realmlist, RealmController.ListType.Spant, earnSpentList);
                    }

                    // Pages are cached until the list reaches at least 20 rows; with ten-row
                    // pages, that is the first two.
                    if (realmListCout < 20) {
                        realm.addAllToList(burnList, realmlist, RealmController.ListType.Spant, earnSpentList);
                        realmListCout = realmlist.size();
                    }
                }
            } else {
                tvError.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void allEarnBurnFailed(String message) {
        try {
            // Undoes the page increment made by the scroll listener, so the next scroll retries
            // the same page. A failure on the first page shows tvError.
            if (currentPage > PAGE_START) {
                currentPage--;
                isLastPage = false;
            } else {
                tvError.setVisibility(View.VISIBLE);
            }
            mAdapter.removeLoadingFooter();
            isLoading = false;
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    /**
     * Sets activity only when onCreateView has not already done so.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Utility.logCustomView(getActivity(), "Spent");
        View v = inflater.inflate(R.layout.fragment_my_points_pager, container, false);
        // Binding must come before mRecyclerView or tvError is touched.
        ButterKnife.bind(this, v);
        try {
            activity = getActivity();
            RealmController.getInstance();
            realm = RealmController.with(this);
            // The cached record holds several Realm lists; this fragment takes its spent list.
            earnSpentList = (RealmEarnSpantList) realm.getFirst(RealmEarnSpantList.class);

            if (earnSpentList != null && earnSpentList.getAllList() != null) {
                realmlist = earnSpentList.getSpanList();
            }

            // The adapter is built first because the RecyclerView setup attaches it and starts
            // loading page 1.
            setUpAdapter();
            setUpRecyclerView();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefreshTokenFailed(String msg) {
    }

    /**
     * Stores the refreshed refresh token and a 'Bearer '-prefixed auth token, then requests the
     * current page again. A null body, or a refresh failure, leaves the request without a retry.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 body) {
        if (body != null) {
            SharedPrefManager prefManager = new SharedPrefManager(activity);
            prefManager.setAuthRefreshToken(body.getRefresh_token());
            prefManager.setAuthToken("Bearer " + body.getToken());
            getTransactionEarning(currentPage);
        }
    }
}

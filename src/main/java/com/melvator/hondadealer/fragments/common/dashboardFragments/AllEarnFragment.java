/*
 * Shows the user's earning transactions ten to a page, loads later pages as the list scrolls, and
 * falls back to a Realm cache when there is no network. onCreateView binds the views, reads the
 * cached earn list, builds the adapter and scroll listener, and requests page one. Each response
 * adds to the list, and the first one fixes the page count from the total. Each response is also
 * appended to the cache until it holds twenty or more items. currentPage, isLoading and isLastPage
 * are shared by the scroll listener, the page loaders and the success and failure callbacks, and
 * must change together.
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

public class AllEarnFragment extends Fragment implements AllEarnBurnCallback, RefreshTokenCallback {

    private Activity activity;
    LinearLayoutManager layoutManager;
    /**
     * Number of items in the cache after this fragment's last write. Zero means the cache has not
     * yet been cleared for fresh data.
     */
    private int realmListCout = 0;
    /**
     * Cached earn list read from RealmEarnSpantList. It stays null when no cached record with an
     * all-list exists.
     */
    private RealmList<AllEarnBurnResponseData> realmlist = null;
    RealmEarnSpantList earnSpantList;
    @BindView(R.id.rv_frg_my_points_pager)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvError)
    TextView tvError;
    private RealmController realm;
    /**
     * True while cached data is shown. It makes the switch to the cache, and the switch back,
     * happen once per change of network state.
     */
    private boolean isOffline = false;
    private MyPointsPagerFrgAdapter mAdapter;
    /**
     * Starts at 3 only so that page one gets a loading footer. The first response replaces it with
     * the real count, and going offline sets it to 1.
     */
    private int TOTAL_PAGES = 3;
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int currentPage = PAGE_START;
    private List<AllEarnBurnResponseData> myPointList=new ArrayList<>();




    /**
     * Requests a page when GlobalValues.netState reports a connection, and otherwise shows the
     * cache instead. Coming back from offline clears the cached rows first, so fresh pages do not
     * follow stale ones.
     */
    private void getTransactionEarning(int page) {
        try {
            if (GlobalValues.netState){
                if (isOffline){
                    tvError.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    isOffline = false;
                }
                new AllEarningBurningApi(getActivity(), this,this).getAllEarn("created_at", "desc", page);
            }else {
                // Going offline stops pagination: the footer is removed, loading ends, the last
                // page is set, and the list is replaced by the cached items.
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
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }


    }

    private void loadFirstPage() {
        try {
            // isLoading keeps the scroll listener from asking for page 2 before page 1 has arrived.
            isLoading = true;
            if (currentPage <= TOTAL_PAGES) {
                mAdapter.addLoadingFooter();
            } else isLastPage = true;
            getTransactionEarning(currentPage);
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    /**
     * The listener has already advanced currentPage. Reaching TOTAL_PAGES marks the last page, so
     * with 3 pages the request for page 3 runs without a footer and the listener then stops
     * asking.
     */
    private void loadNextPage() {
        try {
            if (currentPage != TOTAL_PAGES) mAdapter.addLoadingFooter();
            else isLastPage = true;
            getTransactionEarning(currentPage);
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    private void setUpAdapter() {
        try {
            mAdapter = new MyPointsPagerFrgAdapter(myPointList, activity);
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    private void setUpRecyclerView() {
        try {
            layoutManager =new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(mAdapter);
            // loadMoreItems advances currentPage before loading, and allEarnBurnFailed undoes that
            // step on failure.
            mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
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
            //init service and load data
            loadFirstPage();
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    @Override
    public void allEarnBurnCallBacks(AllEarnBurnResponse response) {
        try {
            if (response != null) {
                if (currentPage == PAGE_START) {
                    int total = response.getTotal();
                    TOTAL_PAGES = total / 10 + (total % 10 != 0 ? 1 : 0);
                    isLastPage = TOTAL_PAGES == 1;
                }

                mAdapter.removeLoadingFooter();
                isLoading = false;
                List<AllEarnBurnResponseData> results = response.getData();
                // An empty page clears the whole list and shows the error text, even when earlier
                // pages were on screen.
                if (results.size() < 1) {
                    tvError.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    tvError.setVisibility(View.GONE);
                    mAdapter.addAll(results);
                    // The first non-empty page in this fragment's life clears the old cache. Pages
                    // are then appended while the cache holds fewer than twenty items, so with ten
                    // per page the first two pages are kept.
                    if (realmListCout==0){
                        realm.clearListData(realmlist, RealmController.ListType.Earn,earnSpantList);
                    }
                    if (realmListCout<20){
                        realm.addAllToList(results, realmlist, RealmController.ListType.Earn,earnSpantList);
                        realmListCout = realmlist.size();
                    }
                }
            } else {
                tvError.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){
            Utility.catchException(ex,activity);
        }
    }

    @Override
    public void allEarnBurnFailed(String error) {
        // Rolls back the page advanced in loadMoreItems so the next scroll asks for it again. A
        // failure on the first page only ends the loading state.
        if (currentPage > PAGE_START) {
            currentPage--;
            isLastPage = false;
        }
        mAdapter.removeLoadingFooter();
        isLoading = false;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utility.logCustomView(getActivity(),"Earning");
        View view = inflater.inflate(R.layout.fragment_my_points_pager, container, false);
        ButterKnife.bind(this, view);

        try {
            RealmController.getInstance();
            realm =RealmController.with(this);

            earnSpantList = (RealmEarnSpantList) realm.getFirst(RealmEarnSpantList.class);
            if (earnSpantList!=null && earnSpantList.getAllList()!=null)
                realmlist = earnSpantList.getEarnList();
            activity = getActivity();
            setUpAdapter();
            setUpRecyclerView();
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefreshTokenFailed(String errorr) {
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            try {
                SharedPrefManager manager = new SharedPrefManager(activity);
                manager.setAuthRefreshToken(response.getRefresh_token());
                manager.setAuthToken("Bearer " + response.getToken());
                getTransactionEarning(currentPage);
            } catch (Exception ex) {
                Utility.catchException(ex,activity);
            }
        }
    }
}

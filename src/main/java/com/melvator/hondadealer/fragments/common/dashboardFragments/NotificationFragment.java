/*
 * Lists notifications page by page in a RecyclerView and keeps rows of the first pages it loads in
 * a Realm list for offline use. Paging state (currentPage, TOTAL_PAGES, isLoading, isLastPage) is
 * shared between the scroll listener, the load methods and the API callbacks: a load sets
 * isLoading and adds a footer, and the callback removes it and clears isLoading. When the shared
 * network flag is off, the adapter shows the cached Realm list instead and paging stops. Tapping
 * an item opens its external URL or a detail fragment, and the shown rows are copied so the list
 * can be refilled when this view is recreated.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.melvator.hondadealer.adapters.list_adapter.NotificationAdapter;
import com.melvator.hondadealer.api.common.callbacks.NotificationCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.AllNotificationApi;
import com.melvator.hondadealer.api.common.commonResponse.NotificationData;
import com.melvator.hondadealer.api.common.commonResponse.NotificationResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.realm.RealmNotificationList;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PaginationScrollListener;
import com.melvator.hondadealer.utils.RealmController;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationFragment extends Fragment implements NotificationCallback, RefreshTokenCallback, NotificationAdapter.OnItemClickListener {
    LinearLayoutManager layoutManager;
    private Activity activity;
    private ActivityMessanger messanger;
    private NotificationAdapter mAdapter;
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starts at 3 so the first load adds a footer; the first page's response replaces it with the
     * real page count, and going offline sets it to 1.
     */
    private int TOTAL_PAGES = 3;
    private int currentPage = PAGE_START;
    private List<NotificationData> notificationList = new ArrayList<>();
    @BindView(R.id.rec_notification)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvError)
    TextView tvError;


    private RealmController realm;
    /**
     * Whether the adapter currently shows the cached Realm rows; getNotification flips it when the
     * network flag changes.
     */
    private boolean isOffline=false;
    /**
     * Size of the Realm cache after the last store; 0 means this fragment instance has stored
     * nothing yet, which triggers the clear before the first store.
     */
    private int realmListCout=0;
    RealmNotificationList realmNotificationList;
    private RealmList<NotificationData> realmlist=null;
    private List<NotificationData> notificationListNew=new ArrayList<>();

    /**
     * Online, it first drops any cached rows still shown and then requests the page in descending
     * order, with this fragment as both the result and the token-refresh callback. Offline, only
     * the first call after going offline acts: it stops paging at a single page and swaps the
     * adapter contents for the cached Realm list; further offline calls do nothing.
     */
    private void getNotification(int currentPage) {
        try {
            if (GlobalValues.netState) {
                if (isOffline) {
                    mAdapter.clear();
                    isOffline=false;
                }
                new AllNotificationApi(getActivity(), this, this).getAllNotifications("","desc",currentPage);
            } else {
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
        }
        catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    private void loadFirstPage() {
        try {
            // isLoading keeps the scroll listener from asking for page 2 before page 1 has arrived.
            isLoading = true;
            // With the starting values currentPage 1 and TOTAL_PAGES 3, the footer is added; a
            // currentPage past TOTAL_PAGES marks the list as finished instead.
            if (currentPage <= TOTAL_PAGES) mAdapter.addLoadingFooter();
            else isLastPage = true;
            getNotification(currentPage);
        }
        catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    /**
     * Called from the scroll listener after it has raised currentPage; reaching TOTAL_PAGES still
     * fetches that page but sets isLastPage, so no further scroll requests follow, for example on
     * page 3 of 3.
     */
    private void loadNextPage() {
        try {
            if (currentPage != TOTAL_PAGES) mAdapter.addLoadingFooter();
            else isLastPage = true;
            getNotification(currentPage);
        }
        catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    private void setUpAdapter() {
        try {
            // The adapter gets notificationList, the same list onItemClick later copies into
            // notificationListNew.
            mAdapter = new NotificationAdapter(notificationList, activity, this);
        }
        catch (Exception e) {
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
            // The overrides expose the fragment's paging fields, so changes made by the callbacks
            // take effect on the next scroll.
            mRecyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    // Paging runs only while notificationListNew is empty, that is, when the list
                    // was not refilled from the copy.
                    if (notificationListNew != null && notificationListNew.size() <= 0) {
                        isLoading = true;
                        currentPage += 1;
                        NotificationFragment.this.loadNextPage();
                    }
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
            // After a refill the copied items are already in the adapter, so the first page is not
            // fetched and the copy is cleared for next time.
            if (notificationListNew != null && notificationListNew.size() <= 0) {
                loadFirstPage();
            } else
                notificationListNew.clear();
        }
        catch (Exception e) {
            Utility.catchException(e, getActivity());
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            activity = getActivity();
        }
        // messanger was set in onCreateView, which the fragment lifecycle runs before this method.
        messanger.setToolbarTitle("Notification", false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utility.logCustomView(getActivity(),"Notification List");
        View itemView = inflater.inflate(R.layout.notification_fragment, container, false);
        // Outside the try, so a missing view id makes onCreateView itself throw.
        ButterKnife.bind(this, itemView);
        try {
            activity = getActivity();
            messanger = (ActivityMessanger) activity;
            RealmController.getInstance();
            // The first RealmNotificationList row holds the offline cache that getNotification
            // shows and onNotificationCallback fills.
            realm = RealmController.with(this);
            realmNotificationList = (RealmNotificationList) realm.getFirst(RealmNotificationList.class);
            realmlist=realmNotificationList.getAllList();


            // The adapter outlives the view: on recreation it is refilled from the copy taken in
            // onItemClick or, with no copy, emptied, with paging reset to page 1 so
            // setUpRecyclerView loads it again.
            if (mAdapter == null) {
                setUpAdapter();
            } else {
                if (notificationListNew != null && notificationListNew.size() > 0) {
                    mAdapter.clear();
                    mAdapter.addAll(notificationListNew);
                } else {
                    mAdapter.clear();
                    currentPage = PAGE_START;
                    isLastPage = false;
                    isOffline = false;
                }
            }
            setUpRecyclerView();
        }
        catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

        return itemView;
    }


    @Override
    public void onItemClick(NotificationData notificationData) {
        try {
            // Items lacking attributes or contact information are ignored.
            if (notificationData != null && notificationData.getAttributes() != null && notificationData.getContactInformation() != null) {
                // A non-empty external URL opens in another app through ACTION_VIEW; if no app can
                // handle it, startActivity throws and the catch reports it.
                if (notificationData.getAttributes().getExternalUrl() != null && !notificationData.getAttributes().getExternalUrl().equalsIgnoreCase(""))
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notificationData.getAttributes().getExternalUrl())));
                } else {
                    NotificationDetailFragment notificationDetailFragment = NotificationDetailFragment.newInstance(notificationData);
                    messanger.addFragment(notificationDetailFragment);
                    // Copies the rows shown so the adapter can be refilled with them when this
                    // view is recreated after the detail screen.
                    notificationListNew.addAll(notificationList);
                }
            }
        }
        catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onNotificationCallback(NotificationResponse notificationResponse) {
        try {
            if (notificationResponse != null) {
                // The page count is taken only from the first page: a total of 25 gives 25 / 10 =
                // 2 plus 1 for the remainder, so 3 pages; a total of 20 gives exactly 2, and a
                // single page marks the list finished.
                if (currentPage == PAGE_START) {
                    int total = notificationResponse.getTotal();
                    int remainingPage = total % 10 != 0 ? 1 : 0;
                    TOTAL_PAGES = (total / 10) + remainingPage;
                    if (TOTAL_PAGES == 1)
                        isLastPage = true;
                }
                // Clearing isLoading lets the scroll listener request the next page.
                mAdapter.removeLoadingFooter();
                isLoading = false;
                List<NotificationData> results = notificationResponse.getData();
                // Reverses the received page in place before it is shown and stored.
                Collections.reverse(results);
                // An empty result shows tvError and empties the adapter.
                if (results.size() < 1) {
                    tvError.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    tvError.setVisibility(View.GONE);
                    mAdapter.addAll(results);
                    // The first stored page replaces the old cache; later pages are appended while
                    // it holds fewer than 20 rows, so with 10 rows per page, pages 1 and 2 are
                    // kept and page 3 is not.
                    if(realmListCout==0)
                    {
                        realm.clearNotificationListData(realmlist, RealmController.ListTypeNotification.All,realmNotificationList);
                    }
                    if(realmListCout<20) {
                        realm.addAllNotificationToList(results, realmlist, RealmController.ListTypeNotification.All,realmNotificationList);
                        realmListCout=realmlist.size();
                    }
                }
            } else {
                tvError.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            Utility.catchException(e, getActivity());
        }


    }

    @Override
    public void onNotificationFailed(String error) {
        try {
            // A failed later page rolls currentPage back so the next scroll retries it; a failed
            // first page removes the footer and shows the error text.
            if (currentPage > PAGE_START) {
                currentPage--;
                isLastPage = false;
                mAdapter.removeLoadingFooter();
                isLoading = false;
            } else {
                mAdapter.removeLoadingFooter();
                isLoading = false;
                tvError.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse1) {
        if (refreshTokenResponse1 != null) {
            // Saves both new tokens, with the access token prefixed by Bearer, then retries the
            // page that needed them.
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            sharedPrefManager.setAuthRefreshToken(refreshTokenResponse1.getRefresh_token());
            sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse1.getToken());
            getNotification(currentPage);
        }

    }

    @Override
    public void onRefreshTokenFailed(String err) {

    }
}

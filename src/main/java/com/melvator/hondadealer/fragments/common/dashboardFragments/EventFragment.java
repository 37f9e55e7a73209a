/*
 * Shows a paged list of events, requested 10 at a time, and passes the titled images from each
 * page to a parent fragment as banners. onCreate links the parent as OnBannerUpdateListener.
 * onCreateView builds or refills the adapter and attaches a PaginationScrollListener, and onResume
 * loads the current page unless the view is coming back from a detail screen. Each page arrives in
 * onNewsSuccess. On page 1 it sets the page count, and it replaces the rows from the arriving page
 * onward and clears the loading state that loadFirstPage and loadMoreItems set. Clicking a row
 * pushes NewsAndEventsDetail through the host and saves the rows shown into arrEventListCheck.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.ListNewsAndEventsAdapter;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.NewsAndEventsApi;
import com.melvator.hondadealer.api.common.commonResponse.NewsEventsResponse;
import com.melvator.hondadealer.api.common.commonResponse.NewsEventsResponseData;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.NewsAndEventCallback;
import com.melvator.hondadealer.models.interfaces.OnBannerUpdateListener;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PaginationScrollListener;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventFragment extends Fragment implements
        NewsAndEventCallback, RefreshTokenCallback, OnItemClickListner {

    /**
     * ButterKnife.bind fills this in onCreateView, and onDestroyView releases it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    Unbinder unbinder;

    private Activity activity;
    ActivityMessanger messanger;

    /**
     * Handed to the adapter when the adapter is built. onNewsSuccess later points this field at
     * each page's data for the banner loop.
     */
    private List<NewsEventsResponseData> arrEventList= new ArrayList<>();
    /**
     * This is filled only when an item is clicked. While it holds items, onCreateView refills the
     * adapter from it and onResume clears it instead of loading. Scrolling loads more pages only
     * while it is empty.
     */
    private List<NewsEventsResponseData> arrEventListCheck = new ArrayList<>();
    private ListNewsAndEventsAdapter listAdapter;

    /**
     * The parent fragment, set in onCreate and cleared in onDetach. It is null when there is no
     * parent, and then no banners are sent.
     */
    private OnBannerUpdateListener mOnBannerUpdateListener;

    /**
     * Variables For Pagination
     */
    private static final int PAGE_START = 1;
    /**
     * isLoading and isLastPage are read by the scroll listener through its overrides.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starts at 3 until the first page's total replaces it. It is set to 1 when there is no
     * network.
     */
    private int TOTAL_PAGES = 3;
    private int currentPage = PAGE_START;


    /**
     * The API is called only while GlobalValues.netState is true. Otherwise the footer is removed
     * and the list is marked finished, so scrolling stops asking for pages. Results arrive in
     * onNewsSuccess, and a refreshed token arrives in onRefreshTokenSuccess, which asks for the
     * same page again.
     */
    private void getEventsList(int pageNumber) {
        try {
            if (GlobalValues.netState) {
                SharedPrefManager prefManager = new SharedPrefManager(activity);
                String authToken = prefManager.getAuthToken();
                int limit = 10;
                new NewsAndEventsApi(getActivity(), this,this).getNews("events", "display_start_date", "desc", limit, pageNumber);
            } else {
                listAdapter.removeLoadingFooter();
                isLoading = false;
                isLastPage = true;
                TOTAL_PAGES = 1;
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void loadFirstPage() {
        try {
            // isLoading keeps the scroll listener from asking for page 2 before page 1 has arrived.
            isLoading = true;
            // If currentPage is already past TOTAL_PAGES, no footer is added and the list is
            // marked finished, but the page is still requested.
            if (currentPage <= TOTAL_PAGES) {
                listAdapter.addLoadingFooter();
            } else {
                isLastPage = true;
            }
            getEventsList(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * loadMoreItems has already raised currentPage before this runs. For example, with 3 pages,
     * reaching page 3 loads it without a footer and sets isLastPage, which stops further loads.
     */
    private void loadNextPage() {
        try {
            if (currentPage != TOTAL_PAGES)
                listAdapter.addLoadingFooter();
            else isLastPage = true;
            getEventsList(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


    @Override
    public void onRecyclerViewItemClicked(int buttonActionId, int position, String label) {

    }

    @Override
    public void onRecyclerViewItemClicked(String url, int buttonActionId, String label) {

    }

    /**
     * messanger is set here and again in onActivityCreated, which also covers an instance the
     * system recreated.
     */
    public static EventFragment newInstance(ActivityMessanger messanger) {
        EventFragment eventFragment = new EventFragment();
        eventFragment.messanger=messanger;
        return eventFragment;
    }

    /**
     * Built only once per instance, from onCreateView; later view rebuilds reuse this adapter.
     */
    private void setUpAdapter() {
        try {
            listAdapter = new ListNewsAndEventsAdapter(arrEventList, activity, new ListNewsAndEventsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(NewsEventsResponseData data) {
                    NewsAndEventsDetail detailfragment=NewsAndEventsDetail.newInstance(data);
                    messanger.addFragment(detailfragment);
                    // Saves the rows shown so onCreateView can refill the adapter when this view
                    // is rebuilt after the detail screen.
                    arrEventListCheck.addAll(listAdapter.getMyPoints());
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setUpRecyclerView() {
        try {
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(listAdapter);

            // The overrides expose this fragment's paging state to the listener. TOTAL_PAGES is
            // read live, so the first response's count takes effect.
            recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    // While rows saved from a detail click are present, scrolling does not advance
                    // the page.
                    if (null != arrEventListCheck && arrEventListCheck.size() <= 0) {
                        isLoading = true;
                        currentPage += 1;
                        loadNextPage();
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

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if(activity == null){
                activity=  getActivity();
            }
            // A fragment recreated by the system has no messanger from newInstance.
            messanger = (ActivityMessanger) getActivity();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * A parent that does not implement OnBannerUpdateListener is logged and then rethrown with a
     * message, which ends onCreate. A null parent casts to null and leaves the listener unset.
     */
    public void onAttachToParentFragment(Fragment fragment)
    {
        try {
            mOnBannerUpdateListener = (OnBannerUpdateListener)fragment;
        } catch (ClassCastException e) {
            Utility.catchException(e, getActivity());
            throw new ClassCastException(
                    fragment.toString()
                            + " must implement OnBannerUpdateListener");
        } catch (Exception e){
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParentFragment is null when this fragment is attached straight to an activity.
        onAttachToParentFragment(getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Utility.logCustomView(getActivity(), "Events");
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        try {
            unbinder = ButterKnife.bind(this, view);
            // activity is null only before the first onActivityCreated, so the adapter is built
            // only once. On a rebuilt view, the saved copy refills the list. Without a copy, the
            // list is cleared so onResume can load it again from the first page.
            if(activity == null){
                setUpAdapter();
            } else {
                if (arrEventListCheck != null && arrEventListCheck.size() > 0) {
                    listAdapter.clear();
                    listAdapter.addAll(arrEventListCheck);
                    recyclerView.setAdapter(listAdapter);
                } else {
                    listAdapter.clear();
                    currentPage = PAGE_START;
                    isLastPage = false;
                }
            }
            setUpRecyclerView();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views bound in onCreateView are released here; a later onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnBannerUpdateListener = null;
    }

    @Override
    public void onNewsSuccess(NewsEventsResponse newsEventsResponse) {
        try {
                // Keyed by title, so duplicate titles keep only the last image URL. Rows with a
                // null or empty image are skipped.
                HashMap<String, String> bannerImageList = new HashMap<>();
                ArrayList<String> bannerList = new ArrayList<>();
                arrEventList = newsEventsResponse.getData();
                for (NewsEventsResponseData data:arrEventList) {
                    if (data != null && data.getImage() != null && !data.getImage().isEmpty()) {
                        bannerImageList.put(data.getTitle(),RestEngineGenerator.CMS_MEDIS_URL + data.getImage());
                    }
                }
                if (null != mOnBannerUpdateListener && bannerImageList.size() > 0)
                    mOnBannerUpdateListener.onBannerListUpdate(bannerImageList);
                if (newsEventsResponse != null) {
                    if (currentPage == PAGE_START) {
                        // The count is rounded up; for example, a total of 25 gives 2 + 1 = 3
                        // pages and 20 gives 2. A total of 0 gives 0 pages, with isLastPage left
                        // false.
                        int numOfPages = newsEventsResponse.getTotal();
                        TOTAL_PAGES = (numOfPages / 10) +
                                (numOfPages % 10 != 0 ? 1 : 0);
                        isLastPage = TOTAL_PAGES == 1;
                    }

                    List<NewsEventsResponseData> arrListNewsAndEvent = newsEventsResponse.getData();
                    listAdapter.removeLoadingFooter();
                    isLoading = false;
                    // Rows from the arriving page onward are dropped first, so a page requested again
                    // (onResume) replaces itself.
                    while (listAdapter.getItemCount() > (currentPage - 1) * 10) listAdapter.remove(listAdapter.getItem((currentPage - 1) * 10));
                    listAdapter.addAll(arrListNewsAndEvent);
                }

        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onRefreshTokenFailed(String failedMessage) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        // Both tokens are stored before the current page is requested again, so the retry uses the
        // new token.
        if (null != refreshTokenResponse) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            sharedPrefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
            sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
            getEventsList(currentPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The first view creation comes before onActivityCreated, so a resume can find the
            // adapter already built.
            if(arrEventListCheck != null && arrEventListCheck.size()<=0) {
                if (listAdapter != null) {
                    loadFirstPage();
                }
            }else{
                // Coming back from the detail screen: onCreateView has already put the saved rows
                // back. Clearing them here re-enables scroll loading without reloading page 1.
                arrEventListCheck.clear();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

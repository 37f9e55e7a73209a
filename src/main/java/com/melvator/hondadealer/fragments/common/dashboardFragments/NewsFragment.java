/*
 * Shows the news list as pages of ten, fetched from NewsAndEventsApi sorted by display start date,
 * latest first, and appended as the user scrolls. loadFirstPage or a scroll event asks for
 * currentPage. onNewsSuccess computes the page count from the first page's total, replaces that
 * page's rows in the adapter and sends each item with an image to the parent fragment's banner
 * slider. A snapshot of the rows, taken when a detail opens, lets the list come back unchanged
 * afterwards. A refreshed token is stored before the same page is requested again.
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
import android.widget.TextView;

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
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PaginationScrollListener;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends Fragment implements NewsAndEventCallback, RefreshTokenCallback {
    /**
     * Pages count from 1, so page p starts at row (p - 1) * 10.
     */
    private static final int PAGE_START = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvError)
    TextView tvError;
    Unbinder unbinder;
    LinearLayoutManager layoutManager;
    ActivityMessanger messanger;
    private ListNewsAndEventsAdapter listAdapter;
    /**
     * Given to the adapter when it is built; onNewsSuccess later points this field at each
     * response's data.
     */
    private List<NewsEventsResponseData> newsList = new ArrayList<>();
    /**
     * Rows saved when a detail opens; see setUpAdapter.
     */
    private List<NewsEventsResponseData> newsListCheck = new ArrayList<>();
    private Activity activity;
    /**
     * These two flags are what the scroll listener reports through isLoading() and isLastPage()
     * when deciding whether to ask for another page.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * A starting guess until the first page arrives and onNewsSuccess works out the real count.
     */
    private int TOTAL_PAGES = 3;
    private int currentPage = PAGE_START;

    /**
     * The parent fragment, if there is one. It is null after onDetach, and banner updates are then
     * skipped.
     */
    private OnBannerUpdateListener mOnBannerUpdateListener;

    /**
     * Asks for one page when online. Offline, it ends paging instead: the footer goes, loading
     * stops and the page count drops to 1, so no further page is asked for.
     */
    private void getNewsList(int page) {
        try {
            if (GlobalValues.netState) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.getAuthToken();
                NewsAndEventsApi eventsApi = new NewsAndEventsApi(getActivity(), this, this);
                // Ten items of category news, sorted by display_start_date descending; this serves
                // as both the news callback and the refresh-token callback.
                eventsApi.getNews("news", "display_start_date", "desc", 10, page);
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
            // The loading footer is shown only while the page is within the known page count.
            // isLoading keeps the scroll listener from asking for page 2 before page 1 has arrived.
            isLoading = true;
            if (currentPage <= TOTAL_PAGES) listAdapter.addLoadingFooter();
            else isLastPage = true;
            getNewsList(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Shows the footer unless this is the last known page. E.g. with TOTAL_PAGES 3, reaching page
     * 3 sets isLastPage and skips the footer, but page 3 is still fetched.
     */
    private void loadNextPage() {
        try {
            if (currentPage != TOTAL_PAGES) listAdapter.addLoadingFooter();
            else isLastPage = true;
            getNewsList(currentPage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * The messanger is kept only in a field, not in the arguments; onActivityCreated replaces it
     * from the host.
     */
    public static NewsFragment newInstance(ActivityMessanger messanger) {
        NewsFragment newsFragment = new NewsFragment();
        newsFragment.messanger = messanger;
        return newsFragment;
    }

    private void setUpAdapter() {
        try {
            // A tapped row opens its detail through the host activity.
            listAdapter = new ListNewsAndEventsAdapter(newsList, activity,
                    new ListNewsAndEventsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(NewsEventsResponseData newsEventsResponseData) {
                            NewsAndEventsDetail newsAndEventsDetail = NewsAndEventsDetail.newInstance(newsEventsResponseData);
                            messanger.addFragment(newsAndEventsDetail);
                            // Opening a detail copies the rows shown into newsListCheck. While that
                            // list is non-empty, onCreateView restores from it instead of
                            // reloading, and loadMoreItems fetches nothing. onResume clears it.
                            newsListCheck.addAll(listAdapter.getMyPoints());
                        }
                    });
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Runs for every new view, attaching the layout manager, the existing adapter and a new scroll
     * listener to the new recycler view.
     */
    private void setUpRecyclerView() {
        try {
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(listAdapter);

            recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    // Scrolling loads nothing while a snapshot is held. isLoading is set before
                    // currentPage moves on, so further scroll events wait for the answer instead
                    // of skipping pages.
                    if (newsListCheck != null && newsListCheck.size() <= 0) {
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
        // activity is set once; onCreateView treats it being non-null as a sign that the view is
        // being rebuilt.
        if (activity == null) activity = getActivity();
        // A fragment recreated by the system has no messanger from newInstance.
        messanger = (ActivityMessanger) getActivity();
    }

    /**
     * A parent of the wrong type is reported and rethrown, which stops onCreate. A null parent
     * casts to null, which leaves banner updates off.
     */
    public void onAttachToParentFragment(Fragment fragment) {
        try {
            mOnBannerUpdateListener = (OnBannerUpdateListener) fragment;
        } catch (ClassCastException e) {
            Utility.catchException(e, getActivity());
            throw new ClassCastException(fragment.toString() + " must implement OnBannerUpdateListener");
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so the listener exists before onResume requests the first page.
        onAttachToParentFragment(getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utility.logCustomView(getActivity(),"News");
        View view = inflater.inflate(R.layout.fragment_news, container, false);


        try {
            unbinder = ButterKnife.bind(this, view);
            // activity is still null on the first view creation, because onActivityCreated runs
            // later, so the adapter is built only once. Later views reuse it. With a saved list,
            // the list is refilled from it. Otherwise the list is cleared, to be loaded again from
            // the first page. Either way the new recycler view is then set up.
            if (activity == null) setUpAdapter();
            else if (newsListCheck != null && newsListCheck.size() > 0) {
                listAdapter.clear();
                listAdapter.addAll(newsListCheck);
                recyclerView.setAdapter(listAdapter);
            } else {
                listAdapter.clear();
                currentPage = PAGE_START;
                isLastPage = false;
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
        // Clears the bound views; the adapter and the lists stay for the next view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnBannerUpdateListener = null;
    }

    @Override
    public void onNewsSuccess(NewsEventsResponse newsEventsResponseData) {
        try {
            Map<String, String> bannerMap = new HashMap();
            List<NewsEventsResponseData> listEvents = new ArrayList<>();
            if (newsEventsResponseData != null && newsEventsResponseData.getData() != null && newsEventsResponseData.getData().size() > 0) {
                tvError.setVisibility(View.GONE);
                newsList = newsEventsResponseData.getData();
                for (NewsEventsResponseData newsEventsResponseDataTemp : newsList) {
                    if (newsEventsResponseDataTemp != null && newsEventsResponseDataTemp.getImage() != null && !newsEventsResponseDataTemp.getImage().isEmpty()) {
                        bannerMap.put(newsEventsResponseDataTemp.getTitle(), RestEngineGenerator.CMS_MEDIS_URL + newsEventsResponseDataTemp.getImage());
                    }
                }

                if (mOnBannerUpdateListener != null)
                    mOnBannerUpdateListener.onBannerListUpdate((HashMap) bannerMap);


                // The page count is set from the first page only. E.g. total 23 gives 23 / 10 = 2,
                // plus one for the remainder 3, so 3 pages; total 20 gives 2; total 5 gives 1 and
                // ends paging.
                if (currentPage == PAGE_START) {
                    int total = newsEventsResponseData.getTotal();
                    TOTAL_PAGES = total / 10;
                    TOTAL_PAGES = total % 10 == 0 ? TOTAL_PAGES : TOTAL_PAGES + 1;
                    isLastPage = TOTAL_PAGES == 1;
                }

                listEvents = newsEventsResponseData.getData();
                listAdapter.removeLoadingFooter();
                isLoading = false;
                // Rows from the arriving page onward are dropped first, so a page requested again
                // (onResume) replaces itself.
                while (listAdapter.getItemCount() > (currentPage - 1) * 10) listAdapter.remove(listAdapter.getItem((currentPage - 1) * 10));
                // E.g. on page 2 with 15 rows shown, rows 10 to 14 are removed, then page 2 is
                // appended after row 9.
                listAdapter.addAll(listEvents);
            } else {
                // An empty or missing page shows the error text and keeps the rows already listed.
                tvError.setVisibility(View.VISIBLE);
                listAdapter.removeLoadingFooter();
                isLoading = false;
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }


    @Override
    public void onRefreshTokenFailed(String message) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        try {
            if (response != null) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + response.getToken());
                getNewsList(currentPage);
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newsListCheck != null && newsListCheck.size() <= 0) {
            if (listAdapter != null)
                loadFirstPage();
        } else newsListCheck.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}

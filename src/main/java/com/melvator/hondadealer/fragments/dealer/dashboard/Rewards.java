/*
 * Shows a rewards catalogue as a two-column grid that loads in pages, with a horizontal strip of
 * category filters above it. When the host activity is ready, the code sets the toolbar title and
 * requests the categories; the category reply builds the strip with an "All" entry first. Creating
 * the view builds the reward adapter and scroll listener and requests the first page. Each page
 * reply goes to the adapter, and the first page's reply sets TOTAL_PAGES. The scroll listener and
 * the reply handler share currentPage, isLoading and isLastPage; a category tap resets them to
 * page 1 under the new filter, and a reward tap opens a details screen.
 */
package com.melvator.hondadealer.fragments.dealer.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.RewardsDetailsActivity;
import com.melvator.hondadealer.adapters.list_adapter.ProductCateogoryRecyclerViewAdapter;
import com.melvator.hondadealer.adapters.list_adapter.RewardRecyclerViewAdapter;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.ProductCategoryApi;
import com.melvator.hondadealer.api.common.commonController.RewardApi;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogDetailResponse;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogResponse;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogResponse.Data;
import com.melvator.hondadealer.api.common.commonResponse.ProductCategoryCatalogResponse;
import com.melvator.hondadealer.api.common.commonResponse.ProductCategoryCatalogResponse.DataBean;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.OnItemClickListener;
import com.melvator.hondadealer.models.interfaces.OnProductCategoryItemClickListener;
import com.melvator.hondadealer.models.interfaces.ProductCatalogCallback;
import com.melvator.hondadealer.models.interfaces.ProductCategoryCatalogCallback;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PaginationScrollListener;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class Rewards extends Fragment implements View.OnClickListener, ProductCategoryCatalogCallback, ProductCatalogCallback, OnItemClickListener, OnProductCategoryItemClickListener,
        RefreshTokenCallback {

    /**
     * Both RecyclerView fields are filled by the binding in onCreateView and set back to null by
     * unbinder.unbind() in onDestroyView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rvProductCategory)
    RecyclerView rvProductCategory;
    /**
     * Set from getActivity() once in onActivityCreated; the API objects, the category adapter and
     * the details intent all use this reference afterwards.
     */
    private Activity activity;
    /**
     * A host that does not implement ActivityMessanger makes the cast throw;
     * Utility.catchException gets the exception and the category request is never sent.
     */
    private ActivityMessanger messanger;
    private RewardRecyclerViewAdapter listAdapter;
    private ProductCateogoryRecyclerViewAdapter mProductCategoryAdapter;
    private List<Data> arrRewardList = new ArrayList<>();
    private List<DataBean> arrProductCategoryList = new ArrayList<>();
    /**
     * Kept in a field so onCategoryItemClick can remove it from the grid before adding its
     * replacement.
     */
    private PaginationScrollListener paginationListner;
    /**
     * Set true before a page request and back to false only in onProductCatalogUpdate; the scroll
     * listener reads it through isLoading().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Starts at 3 until the first page reply replaces it with the page count worked out from
     * response.total at 10 rewards per page.
     */
    private int TOTAL_PAGES = 3;
    /**
     * Page number of the latest request: the scroll listener raises it before loadNextPage, and a
     * category tap resets it to PAGE_START.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 1;
    public int selectedId = 0;
    /**
     * Null means no filter ("All"); otherwise it holds a one-element array that is built fresh on
     * every category tap.
     */
    Integer[] selectedCategoryIds;
    /**
     * Kept so the listener made in onCategoryItemClick watches the same grid layout as the first
     * one.
     */
    GridLayoutManager gridLayoutManager;

    Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (activity == null)
                activity = getActivity();
            messanger = (ActivityMessanger) activity;
            messanger.setToolbarTitle("Rewards Catalogue", true);

            // Without a network the strip is not requested here; onRefreshTokenSuccess is the
            // other place that requests it.
            if (GlobalValues.netState) {
                getProductCategoryList();
            } else {
                Snackbar.make(rvProductCategory, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /*****************************************************************************************************************************************
     *************** Get Product Category List *************************************************************
     */
    private void getProductCategoryList() {
        try {
            // The fragment is passed in both listener positions, because it implements both the
            // category callback and the refresh-token callback.
            new ProductCategoryApi(activity, this, this).getProductCategory();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    /*****************************************************************************************************************************************
     *************** Get Product List *************************************************************
     */
    private void getRewardList(final int pageNo, final Integer[] selectedCategoryIds) {
        // Requests one page in "desc" order, with null asking for all categories. The anonymous
        // callback captures the array it was called with, so the check compares identity at reply
        // time. Example: tap category 5, then "All"; the reply for [5] arrives while the field is
        // null and is ignored.
        try {

            if (GlobalValues.netState)
                // A page asked for under a filter that has been replaced since is dropped.
                new RewardApi(getActivity(), new ProductCatalogCallback() {
                    @Override
                    public void onProductCatalogUpdate(ProductCatalogResponse response) {
                        if (selectedCategoryIds == Rewards.this.selectedCategoryIds) Rewards.this.onProductCatalogUpdate(response);
                    }

                    @Override
                    public void onProductCatalogDetailUpdate(ProductCatalogDetailResponse response) {
                    }
                }, this).getProductCatalogs("desc",pageNo, selectedCategoryIds);
            else
                Snackbar.make(recyclerView, "No Internet", Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


    /*****************************************************************************************************************************************
     *************** Pagination Loading *************************************************************
     */
    private void loadFirstPage() {
        // Used only for the first page, when setUpRecyclerView finds the list empty.
        try {
            if (!GlobalValues.netState) {
                Snackbar.make(recyclerView, "No Internet", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // The request goes out either way. Only the loading footer depends on currentPage
            // still being within TOTAL_PAGES. isLoading keeps the scroll listener from asking for
            // page 2 before page 1 has arrived.
            isLoading = true;
            if (currentPage <= TOTAL_PAGES) listAdapter.addLoadingFooter();
            else isLastPage = true;
            getRewardList(currentPage, selectedCategoryIds);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * The scroll listener has already set isLoading and raised currentPage before this runs.
     * Without a network both are undone, so the same page is asked for on a later scroll. Example
     * with TOTAL_PAGES 3: page 2 gets a loading footer, while page 3 sets isLastPage so no further
     * page is requested.
     */
    private void loadNextPage() {
        try {
            if (!GlobalValues.netState) {
                isLoading = false;
                currentPage -= 1;
                Snackbar.make(recyclerView, "No Internet", Snackbar.LENGTH_SHORT).show();
                return;
            }
            if (currentPage != TOTAL_PAGES) listAdapter.addLoadingFooter();
            else isLastPage = true;
            getRewardList(currentPage, selectedCategoryIds);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /*****************************************************************************************************************************************
     *************** Category List RecyclerView and View Handling *************************************************************
     */
    private void setCategoryRecyclerView() {
        // Runs each time a new category adapter is built; the strip scrolls horizontally and its
        // taps come back to onCategoryItemClick.
        try {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvProductCategory.setLayoutManager(mLayoutManager);
            rvProductCategory.setAdapter(mProductCategoryAdapter);
            mProductCategoryAdapter.setClickListener(this);


        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /*****************************************************************************************************************************************
     *************** Product List RecyclerView and View Handling *************************************************************
     */
    private void setUpAdapter() {
        try {
            // onItemClick looks up the tapped position in arrRewardList, the list handed to this
            // adapter.
            listAdapter = new RewardRecyclerViewAdapter(arrRewardList, getActivity());
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setUpRecyclerView() {
        try {

            gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            recyclerView.setItemAnimator(itemAnimator);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(listAdapter);
            listAdapter.setClickListener(this);

            // The listener reads the fragment's paging fields through these overrides;
            // loadMoreItems marks a request in flight and moves to the next page before
            // loadNextPage sends it.
            paginationListner = new PaginationScrollListener(gridLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    if (arrRewardList != null && arrRewardList.size() >= 0) {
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
            };

            recyclerView.addOnScrollListener(paginationListner);
            // The first page is requested only when the list is empty. A view re-created from the
            // back stack shows the rewards already loaded.
            if (arrRewardList != null && arrRewardList.size() <= 0) {
                loadFirstPage();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }




    @Override
    public void onClick(View view) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Utility.logCustomView(getActivity(), "My Rewards");
        View v = inflater.inflate(R.layout.reward_fragment, container, false);
        // The binding must fill recyclerView and rvProductCategory before setUpRecyclerView and
        // the Snackbar calls use them.
        unbinder = ButterKnife.bind(this, v);

        try {
            // Every new view (also one re-created from the back stack) needs its grid set up.
            setUpAdapter();
            setUpRecyclerView();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView binds a new view, both view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(int viewId, int position) {
        try {

            Gson gson = new Gson();
            gson.toJson(arrRewardList.get(position), Data.class);

            Intent i = new Intent(activity, RewardsDetailsActivity.class);
            // Only the reward's entity_id goes to the details screen, under the extra key
            // "CartItemId".
            i.putExtra("CartItemId", arrRewardList.get(position).entity_id);

            activity.startActivity(i);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


    @Override
    public void onProductCatalogDetailUpdate(ProductCatalogDetailResponse response) {

    }

    @Override
    public void onProductCatalogUpdate(ProductCatalogResponse response) {
        // A null reply changes nothing, so isLoading stays true and any loading footer stays in
        // place.
        if (response != null) {
            try {

                // Example: total 25 gives 25 / 10 = 2 with remainder 5, so 3 pages; total 20 gives
                // 2; total 10 gives 1, which equals PAGE_START and sets isLastPage at once.
                if (currentPage == PAGE_START) {
                    TOTAL_PAGES = response.total / 10;
                    TOTAL_PAGES = (response.total % 10 != 0) ? TOTAL_PAGES + 1 : TOTAL_PAGES;
                    if (TOTAL_PAGES == PAGE_START) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }
                }

                List<Data> results = response.getData();
                listAdapter.removeLoadingFooter();
                // Clearing isLoading only once the page has arrived lets the scroll listener ask
                // for the next one.
                isLoading = false;
                listAdapter.addAll(results);

            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onProductCategoryCatalogUpdate(ProductCategoryCatalogResponse response) {
        try {
            // The list is emptied first, so a reply with no categories leaves it empty and does
            // not rebuild the strip.
            arrProductCategoryList.clear();

            if (response != null) {
                if (response.getData().size() > 0) {

                    // The "All" entry comes first and starts selected; its id is 0, the value for
                    // which onCategoryItemClick clears the filter.
                    DataBean mBean = new DataBean();
                    mBean.setIs_Selected(true);
                    mBean.setId(0);
                    mBean.setName("All");
                    arrProductCategoryList.add(mBean);

                    arrProductCategoryList.addAll(response.getData());
                    updateCategoryAdapter(arrProductCategoryList);


                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void updateCategoryAdapter(List<DataBean> results) {
        try {
            // Here results is the same list object as the field, so the assignment leaves the
            // field unchanged.
            arrProductCategoryList = results;

            if (arrProductCategoryList.size() > 0) {
                // A new adapter is built on each category reply, for example when the list is
                // fetched again after a token refresh.
                mProductCategoryAdapter = new ProductCateogoryRecyclerViewAdapter(results, activity, this);
                setCategoryRecyclerView();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


    @Override
    public void onCategoryItemClick(int viewId, int position, CardView mCard) {

        try {

            // Each tap builds a new array, even for the same category, so the identity check in
            // getRewardList shows only the reply to the latest tap.
            List<Integer> tempList = new ArrayList<>();
            if (viewId != 0) {
                tempList.add(viewId);
                selectedCategoryIds = tempList.toArray(new Integer[tempList.size()]);

                // The rewards are cleared and the adapter notified before the request, so the old
                // filter's items disappear at once.
                arrRewardList.clear();
                listAdapter.notifyDataSetChanged();
                currentPage = PAGE_START;
                getRewardList(currentPage, selectedCategoryIds);

            } else {
                selectedCategoryIds = null;
                arrRewardList.clear();
                listAdapter.notifyDataSetChanged();
                currentPage = PAGE_START;
                getRewardList(currentPage, selectedCategoryIds);
            }

            // The old listener is swapped for a new one with the same paging behaviour, bound to
            // the same grid layout.
            recyclerView.removeOnScrollListener(paginationListner);
            paginationListner = new PaginationScrollListener(gridLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    if (arrRewardList != null && arrRewardList.size() >= 0) {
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
            };

            recyclerView.addOnScrollListener(paginationListner);

        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefreshTokenFailed(String errorMessage) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse1) {
        // A null reply does nothing, and no token is stored.
        if(refreshTokenResponse1!=null)
        try{
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            sharedPrefManager.setAuthRefreshToken(refreshTokenResponse1.getRefresh_token());
            // The access token is stored with a "Bearer " prefix, and the category list is then
            // requested again with the new tokens.
            sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse1.getToken());
            if (GlobalValues.netState) {
                getProductCategoryList();
            } else {
                Snackbar.make(rvProductCategory, "No Internet", Snackbar.LENGTH_SHORT).show();
            }

        }catch(Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }
}

/*
 * Lists the dealer's orders under the title "Rewards History" and opens a detail screen when one
 * is tapped. MyOrderApi returns the whole list at once, with no paging. The first fetch runs in
 * onActivityCreated, but only while activity is still null, and onResume fetches again only once
 * the list holds entries. onMyOrderCallback either fills the list and builds a new adapter or
 * shows the no-data text. A successful token refresh stores the new tokens and fetches again.
 */
package com.melvator.hondadealer.fragments.dealer.dashboard;

import android.app.Activity;
import android.content.Intent;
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

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.MyOrdersDetailActivity;
import com.melvator.hondadealer.adapters.list_adapter.MyOrderAdapters;
import com.melvator.hondadealer.api.common.callbacks.MyOrderCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.MyOrderApi;
import com.melvator.hondadealer.api.common.commonResponse.MyOrderResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.OnOrderItemClickListener;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MyOrders extends Fragment implements MyOrderCallback, RefreshTokenCallback,OnOrderItemClickListener {

    /**
     * Set once in onActivityCreated; while it is null, the first fetch has not been started.
     */
    private Activity activity;
    private RecyclerView rec;
    /**
     * Lives as long as the fragment instance, and its emptiness decides whether onResume fetches.
     */
    private List<MyOrderResponse.DataBean> ordersBeansList;
    private ActivityMessanger messanger;
    private MyOrderAdapters adapters;
    private TextView txtNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.my_order,container,false);
        rec=view.findViewById(R.id.rec_my_orders);
        txtNoData=view.findViewById(R.id.txtNoData);
        // Kept when the view is recreated on the same instance, so onResume fetches the list again.
        if (ordersBeansList == null) ordersBeansList=new ArrayList<>();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (activity == null) {
                activity = getActivity();
                // Runs only on the first attach, so a recreated view relies on onResume to fetch,
                // which needs a non-empty list.
                messanger = (ActivityMessanger) activity;
                getOrderListApi();
            }
            // Set on every onActivityCreated call, not only the first.
            messanger.setToolbarTitle("Rewards History", false);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getOrderListApi() {
        try {
            // The fragment is passed both as the order callback and as the refresh-token callback.
            MyOrderApi myOrderApi = new MyOrderApi(activity, this, this);
            myOrderApi.getMyOrder();
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // On the first resume the list is normally still empty, so the fetch started in
            // onActivityCreated is not sent twice.
            if (ordersBeansList != null && ordersBeansList.size() > 0) {
                getOrderListApi();
            }
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    // on dealer myorder api calling
    @Override
    public void onMyOrderCallback(MyOrderResponse resp) {
        try {
            if (resp != null) {
                if (resp.getData() != null && resp.getData().size() > 0) {
                    rec.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                    // the full list is fetched again on resume, so drop the old entries first
                    ordersBeansList.clear();
                    ordersBeansList.addAll(resp.getData());
                    setDealerAdapter(ordersBeansList);
                } else {
                    // A response with no data hides the list but leaves ordersBeansList as it was,
                    // so onResume can still fetch again; a null response changes nothing.
                    rec.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    private void setDealerAdapter(List<MyOrderResponse.DataBean> ordersBeanList) {
        try {
            // The same list object is assigned back, and a new adapter is built on every response
            // with data.
            this.ordersBeansList = ordersBeanList;
            adapters = new MyOrderAdapters(this.ordersBeansList, activity);
            setRecyclerView();
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    // on dealer myoder recycler view
    private void setRecyclerView() {
        try {
            // The layout manager, animator and click listener are set again each time a new
            // adapter arrives.
            rec.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rec.setItemAnimator(new DefaultItemAnimator());
            rec.setAdapter(adapters);
            adapters.setClickListener(this);
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 resp) {
        // The order list is fetched again only when the refresh returned a response.
        if (resp != null) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            sharedPrefManager.setAuthRefreshToken(resp.getRefresh_token());
            sharedPrefManager.setAuthToken("Bearer " + resp.getToken());
            getOrderListApi();
        }
    }

    @Override
    public void onRefreshTokenFailed(String errMsg) {

    }

    @Override
    public void onItemClick(String id, String date, String name, int position) {
        try {
            Intent intent = new Intent(activity, MyOrdersDetailActivity.class);
            // String.valueOf on a String gives the same text, and a null id becomes "null".
            intent.putExtra("orderId", String.valueOf(id));
            intent.putExtra("orderDate", date);
            intent.putExtra("orderName", name);
            startActivity(intent);
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }
}

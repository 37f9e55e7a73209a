/*
 * Shows one order's summary. The order ID and date come from the launching Intent, and the status,
 * total points and item rows come from an order summary API call started in onCreate. The activity
 * handles that call's results, and onOrderSummaryCallback refills the shared list that the
 * RecyclerView adapter was built on. A successful token refresh saves the new tokens and repeats
 * the Intent-driven load.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.MyOrderSummaryAdapter;
import com.melvator.hondadealer.api.common.callbacks.MyOrderSummaryCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.MyOrderSummaryApi;
import com.melvator.hondadealer.api.common.commonResponse.MyOrderSummaryResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;

public class MyOrdersDetailActivity extends AppCompatActivity  implements View.OnClickListener,MyOrderSummaryCallback,
        RefreshTokenCallback {

    private TextView tvOrderId,tvOrderDate,tvAmount,tvTextHeader,tvOrderStatus;
    private ImageView imgToolbarIcon;
    private RecyclerView rvProductList;
    /**
     * This single list instance is shared with the adapter and is refilled in place, never
     * replaced, so the adapter always sees the current rows.
     */
    private ArrayList<MyOrderSummaryResponse.ItemsBeanX> list;
    private MyOrderSummaryAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /* Get Id Here of All view */
    private void getIds() {
        // These lookups only work after setContentView, and setAdapter and setListener both rely
        // on the fields filled here.
        try {
            tvOrderStatus = (TextView) findViewById(R.id.tvOrderStatus);
            tvOrderId = (TextView)findViewById(R.id.tvOrderId);
            tvOrderDate = (TextView)findViewById(R.id.tvOrderDate);
            tvAmount = (TextView)findViewById(R.id.tvAmount);
            tvTextHeader = (TextView)findViewById(R.id.txt_toolbar_title);
            rvProductList = (RecyclerView)findViewById(R.id.rvProductList);
            tvTextHeader.setText("My Order Screen");
            imgToolbarIcon = (ImageView)findViewById(R.id.img_toolbar_icon);
            imgToolbarIcon.setImageResource(R.drawable.backbtn);
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    /* Function Set Adapter Here */
    private void setAdapter(){
        try {
            linearLayoutManager = new LinearLayoutManager(this);
            rvProductList.setLayoutManager(linearLayoutManager);
            adapter = new MyOrderSummaryAdapter(this, list);
            rvProductList.setAdapter(adapter);
            // Nested scrolling is disabled for the RecyclerView, so it does not dispatch nested
            // scroll events to a parent.
            rvProductList.setNestedScrollingEnabled(false);
        }catch (Exception e){
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    /* Set toolbar Listener */
    private void setListener() {
        imgToolbarIcon.setOnClickListener(this);
    }

    /* Set Current Layout */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        try {
            // The list must exist before setAdapter, which hands this same reference to the
            // adapter, and getIds must run first so that rvProductList is set.
            list = new ArrayList<>();
            getIds();
            setAdapter();
            if(getIntent() != null){
                // Concatenating with "" turns the extra into a String, so a missing orderId is
                // displayed as the text "null", while the raw extra is what goes to the API.
                tvOrderId.setText(""+getIntent().getStringExtra("orderId"));
                tvOrderDate.setText(getIntent().getStringExtra("orderDate"));
                callMyOrderApi(getIntent().getStringExtra("orderId"));
            }
            setListener();
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    /**
     * Call API
     * @param orderId
     */

    private void callMyOrderApi(String orderId) {
        try {
            /* Call My Order Summary API */
            new MyOrderSummaryApi(this,this, this).getOrderSummary(orderId);
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    /* Set TOOLBAR Click LISTENER */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_toolbar_icon:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onOrderSummaryCallback(MyOrderSummaryResponse response) {
        /* Set Response Here */
        if(response != null){
            try {
                // A null status is shown as an empty string rather than leaving the previous text.
                tvOrderStatus.setText(response.getStatus() != null ? response.getStatus() : "");
                tvAmount.setText(""+response.getTotalPurchasePoint());
                // Rows are replaced only when the response has at least one item, so an empty or
                // null item list leaves the rows shown before.
                if(response.getItems() != null && response.getItems().size() > 0){
                    list.clear();
                    list.addAll(response.getItems());
                    // The adapter holds this same list object, so a full data-set notification is
                    // enough to redraw it.
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Utility.catchException(e,this);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOrderSummaryFailed(String message) {

    }

    @Override
    public void onRefreshTokenFailed(String message) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
            sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
            // The access token is stored already prefixed with "Bearer ", and the block below then
            // repeats the Intent-driven load from onCreate.
            sharedPrefManager.setAuthToken("Bearer " + response.getToken());

            if(getIntent() != null){
                tvOrderId.setText(""+getIntent().getStringExtra("orderId"));
                tvOrderDate.setText(getIntent().getStringExtra("orderDate"));
                callMyOrderApi(getIntent().getStringExtra("orderId"));
            }
        }

    }
}

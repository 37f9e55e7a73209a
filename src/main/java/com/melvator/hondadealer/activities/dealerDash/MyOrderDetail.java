/*
 * Shows a dealer's cart: it loads the items, shows their total against the wallet balance, deletes
 * items and places the order. onCreate binds the views, shows the saved wallet value and requests
 * the summary. Item lists delivered to onAddToCartUpdate rebuild the adapter and decide, from each
 * item's digital flag, whether the order needs a delivery address. Pressing pay first checks the
 * redemption window, then either opens the delivery address list or places the order directly. A
 * placed or completed order opens OrderConfirmationActivity. Each request method records itself in
 * lastApiRequest, which onRefreshTokenSuccess reads to pick the call to repeat after storing new
 * tokens.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.deliveryAddress.DeliveryAddressListActivity;
import com.melvator.hondadealer.adapters.list_adapter.OrderSummaryAdapter;
import com.melvator.hondadealer.api.common.callbacks.AddCartCallback;
import com.melvator.hondadealer.api.common.callbacks.CompleteCartCallback;
import com.melvator.hondadealer.api.common.callbacks.DeleteCartCallback;
import com.melvator.hondadealer.api.common.callbacks.OrderCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.CompleteCartApi;
import com.melvator.hondadealer.api.common.commonController.OrderCartApi;
import com.melvator.hondadealer.api.common.commonController.OrderItemRemoveApi;
import com.melvator.hondadealer.api.common.commonController.OrderSummarApi;
import com.melvator.hondadealer.api.common.commonResponse.AddToCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.CompleteCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.DeleteCardResponse;
import com.melvator.hondadealer.api.common.commonResponse.OrderCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerRedemptionStatusApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.RedemptionStatusCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.RedemptionStatusResponse;
import com.melvator.hondadealer.models.interfaces.OnGrandTotalCallBack;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetail extends AppCompatActivity implements View.OnClickListener, OnItemClickListner, DeleteCartCallback,
        AddCartCallback, OnGrandTotalCallBack, OrderCartCallback, CompleteCartCallback, RefreshTokenCallback, RedemptionStatusCallback {

    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back;


    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;

    @BindView(R.id.tvTotalCartVal)
    TextView tvTotalCartVal;
    @BindView(R.id.tvWalletPrice)
    TextView tvWalletPrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    @BindView(R.id.llOrderLists)
    LinearLayout llOrderLists;
    @BindView(R.id.tvNoCart)
    TextView tvNoCart;

    @BindView(R.id.action_pay_online)
    Button tvProceedToPay;


    private OrderSummaryAdapter orderSummaryAdapter;
    /**
     * Current cart items. Each onAddToCartUpdate replaces this list, it is handed to the adapter
     * by reference, and row deletes read it by position.
     */
    private List<AddToCartResponse.ItemsBean> arrOrderSummaryList = new ArrayList<>();
    /**
     * Grand total last reported through onGrandTotalInterface.
     */
    private int totalPriceCheck;
    /**
     * "0" when at least one received item has digital flag "0", else "1"; it stays null until a
     * non-empty item list has arrived, and onRedemptionStatusSuccess reads it to choose the next
     * screen.
     */
    private String digital;
    Unbinder unbinder;
    /**
     * Row index of the pending delete, saved before the remove request so onDeleteCart knows which
     * adapter row to drop.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.logCustomView(this,"Order Summary");
        setContentView(R.layout.activity_my_order_detail);
        // Binding must come before setViewBindings, which uses the bound tvProceedToPay and
        // tvWalletPrice fields.
        unbinder = ButterKnife.bind(this);
        try {
            setViewBindings();
            getOrderList();
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }


    private void setViewBindings() {
        try {
            txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
            img_toolbar_back = ((ImageView) findViewById(R.id.img_toolbar_icon));

            txt_toolbar_title.setText("Order Summary");
            img_toolbar_back.setImageResource(R.drawable.backbtn);

            img_toolbar_back.setOnClickListener(this);
            tvProceedToPay.setOnClickListener(this);
            SharedPrefManager sharedPrefManager=new SharedPrefManager(this);
            // The label holds the raw saved string; onGrandTotalInterface later parses this label
            // as an integer, so a non-numeric value sends that step into its catch.
            tvWalletPrice.setText(sharedPrefManager.getStringvalue(this,"wallet"));
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }

    }

    private void completeOrder(int id) {
        try {
            // The id and request kind are stored before the call starts; this activity is passed
            // in and handles the CompleteCartCallback result in onCompleteCart.
            pendingCartId = id;
            lastApiRequest = ApiRequets.CompleteCartApi;
            CompleteCartApi completeCartApi = new CompleteCartApi(MyOrderDetail.this);
            completeCartApi.getCompleteCart(id);
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    private void getOrderList() {
        try {

            // Recorded first, so a token refresh after this call repeats the summary load.
            lastApiRequest = ApiRequets.OrderSummarApi;
            OrderSummarApi orderSummarApi = new OrderSummarApi(MyOrderDetail.this, MyOrderDetail.this, MyOrderDetail.this);
            orderSummarApi.getOrderSummary();
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }

    }

    private void orderCart() {
        try {

            // A response handed to onOrderCart with a positive entity id opens the confirmation
            // screen; recording the kind first lets a token refresh repeat the order.
            lastApiRequest = ApiRequets.OrderCartApi;
            OrderCartApi orderCartApi = new OrderCartApi(MyOrderDetail.this);
            orderCartApi.getOrderCart();
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;
                case R.id.action_pay_online:
                    // Pay does not order directly: it asks for the redemption status first, and
                    // onRedemptionStatusSuccess decides what follows.
                    getRedemptionStatus();
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    private void setRecyclerView() {
        try {
            rvOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvOrder.setItemAnimator(new DefaultItemAnimator());
            // Runs after each new adapter is built, so the layout manager and animator are set
            // again every time the list is replaced.
            rvOrder.setAdapter(orderSummaryAdapter);
            orderSummaryAdapter.setClickListner(this);
            rvOrder.setNestedScrollingEnabled(false);


        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleteCart(CompleteCartResponse completeCartResponse) {
        if (completeCartResponse != null) {
            try {
                Intent intent = new Intent(MyOrderDetail.this, OrderConfirmationActivity.class);
                // CLEAR_TOP removes the activities above an existing OrderConfirmationActivity in
                // the task rather than stacking another; the entity id travels as a string extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("transaction_id", String.valueOf(completeCartResponse.getEntity_id()));

                startActivity(intent);
            } catch (Exception e) {
                Utility.catchException(e, MyOrderDetail.this);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDeleteCart(DeleteCardResponse deleteCardResponse) {
        try {
            if (deleteCardResponse != null && deleteCardResponse.isData()) {
                // The adapter is read from the RecyclerView, and this local shadows the field of
                // the same name. Whether arrOrderSummaryList shrinks depends on removeItem, since
                // it is the list given to the adapter. If it is then empty the screen closes;
                // otherwise the summary is reloaded to refresh items and totals.
                OrderSummaryAdapter orderSummaryAdapter = (OrderSummaryAdapter) rvOrder.getAdapter();
                orderSummaryAdapter.removeItem(pos);
                if (arrOrderSummaryList.size()==0){
                    finish();
                }else {
                    getOrderList();
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    @Override
    public void onAddToCartUpdate(AddToCartResponse addToCartResponse) {
        try {
            if (addToCartResponse!=null && addToCartResponse.getItems()!=null) {
                updateAdapter(addToCartResponse.getItems());
                // The loop stops at the first item whose flag is "0"; each earlier item sets "1".
                // Flags "1","0","1" give "0", flags "1","1" give "1", and an empty list leaves
                // digital unchanged. A null flag throws, and the catch runs after updateAdapter
                // has already applied the list.
                for (int i = 0; i < addToCartResponse.getItems().size(); i++) {
                    if (addToCartResponse.getItems().get(i).getDigital().equalsIgnoreCase("0")) {
                        digital = addToCartResponse.getItems().get(i).getDigital();
                        break;
                    } else {
                        digital = "1";
                    }
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    private void updateAdapter(List<AddToCartResponse.ItemsBean> itemList) {
        try {
            // The received list itself is kept, not a copy. A non-empty list gets a new adapter
            // each time; an empty one hides the list container and shows the empty-cart text.
            arrOrderSummaryList = itemList;
            if (arrOrderSummaryList.size() > 0) {
                llOrderLists.setVisibility(View.VISIBLE);
                tvNoCart.setVisibility(View.GONE);
                rvOrder.setVisibility(View.VISIBLE);
                orderSummaryAdapter = new OrderSummaryAdapter(arrOrderSummaryList, this, this);
                setRecyclerView();
            } else {
                llOrderLists.setVisibility(View.GONE);
                tvNoCart.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    @Override
    public void onGrandTotalInterface(int totalPrice) {
        try {

            totalPriceCheck = totalPrice;
            // Remaining points are the wallet label minus the total. Wallet 500 with total 300
            // puts 200 in tvTotalPrice; wallet 200 with total 300 puts -100, which the pay check
            // rejects. Non-integer wallet text makes the parse throw, and neither label changes.
            int checkWallet = Integer.parseInt(tvWalletPrice.getText().toString().trim()) - totalPriceCheck;
            tvTotalPrice.setText(checkWallet + "");
            tvTotalCartVal.setText(totalPriceCheck + "");
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    @Override
    public void onOrderCart(OrderCartResponse orderCartResponse) {

        try {
            // Only a positive entity id counts as a placed order; otherwise nothing changes on
            // screen.
            if (orderCartResponse != null && orderCartResponse.getEntity_id() > 0) {
                Utility.logCustomView(this,"Order Success");

                Intent intent = new Intent(MyOrderDetail.this, OrderConfirmationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("transaction_id", String.valueOf(orderCartResponse.getEntity_id()));
                startActivity(intent);
            }
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();

        }
    }

    /**
     * Item id of the last remove request, kept so a token refresh can resend it.
     */
    String pendingRemoveItemId = "";

    public void sendRemoveItem(String itemId) {
        try {
            pendingRemoveItemId = itemId;
            lastApiRequest = ApiRequets.OrderItemRemoveApi;
            // The auth token is read from preferences on every call, so a resend after
            // onRefreshTokenSuccess uses the newly stored value.
            String token = new SharedPrefManager(this).getAuthToken();
            OrderItemRemoveApi api = new OrderItemRemoveApi(this);
            api.removeCart(token, itemId);
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }

    /**
     * Decides which call onRefreshTokenSuccess repeats. CompleteCartApi is recorded but never
     * repeated.
     */
    ApiRequets lastApiRequest;

    /**
     * A failed refresh is ignored and the interrupted request is not repeated.
     */
    @Override
    public void onRefreshTokenFailed(String message) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        if (refreshTokenResponse != null) {
            try {
                SharedPrefManager preference = new SharedPrefManager(MyOrderDetail.this);
                preference.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                // The access token is stored with its "Bearer " prefix already applied and the
                // refresh token as received; both are saved before the repeat below so the
                // repeated call can read the new token.
                preference.setAuthToken("Bearer " + refreshTokenResponse.getToken());
                if (lastApiRequest == ApiRequets.OrderSummarApi) {
                    getOrderList();
                } else if (lastApiRequest == ApiRequets.OrderCartApi) {
                    orderCart();
                } else if (lastApiRequest == ApiRequets.OrderItemRemoveApi) {
                    sendRemoveItem(pendingRemoveItemId);
                } else if (lastApiRequest == ApiRequets.RedemptionStatusApi) {
                    getRedemptionStatus();
                }
            } catch (Exception e) {
                Utility.catchException(e, MyOrderDetail.this);
                e.printStackTrace();
            }
        }
    }

    /**
     * Cart id of the last completeOrder call.
     */
    int pendingCartId = 0;

    @Override
    public void onRecyclerViewItemClicked(String itemCode, int pos, String action) {

    }

    @Override
    public void onRecyclerViewItemClicked(int qty, int pos, String action) {
        try {
            // Only the DELETE action does anything, and the quantity argument is not used. A
            // position outside the list throws and is caught, so no request is sent.
            if (arrOrderSummaryList != null && arrOrderSummaryList.get(pos) != null) {
                String itemId = String.valueOf(arrOrderSummaryList.get(pos).getItem_id());
                switch (action){
                    case "DELETE":
                        // Saved before the request because onDeleteCart removes the adapter row at
                        // this index.
                        this.pos = pos;
                        sendRemoveItem(itemId);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }

    }

    /**
     * Request kinds that lastApiRequest can record; their declaration order carries no meaning.
     */
    enum ApiRequets {
        OrderSummarApi, OrderCartApi, CompleteCartApi, OrderItemRemoveApi, RedemptionStatusApi
    }


    public void getRedemptionStatus() {
        try {
            lastApiRequest = ApiRequets.RedemptionStatusApi;
            DealerRedemptionStatusApi dealerRedemptionStatusApi = new DealerRedemptionStatusApi(this, this);
            dealerRedemptionStatusApi.getRedemptionStatusApi();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onRedemptionStatusSuccess(RedemptionStatusResponse redemptionStatusResponse) {
        try {
            // A null data object shows nothing. A closed window shows a dialog: when the server
            // sends a next start date, the title is "Alert!!" and the message gives that date
            // converted from UTC; otherwise the generic closed message is shown.
            if (redemptionStatusResponse.getData() != null) {
                if (!redemptionStatusResponse.getData().isRedemption_status()) {
                    String message = "Redemption Window is currently closed.";
                    String title = "Alert";
                    if (redemptionStatusResponse.getData().getNext_redemption_start_date() != null && !TextUtils.isEmpty(redemptionStatusResponse.getData().getNext_redemption_start_date())) {
                        String rawDate = redemptionStatusResponse.getData().getNext_redemption_start_date();
                        title = "Alert!!";
                        message = "Next Redemption window will be open on " + Utility.changeTimeZoneMonthFromUTC(rawDate) + "\n\n Earn More Redeem Big!";
                    }
                    Utility.showMessageDialog(message,title,this);
                } else {
                    // The wallet must be above zero and the remaining points must not go below
                    // zero. Wallet 300 with total 300 leaves 0 and is allowed. The remaining points
                    // are read back from the tvTotalPrice label.
                    if (Integer.parseInt(new SharedPrefManager(this).getStringvalue(this, "wallet")) > 0 && Integer.parseInt(tvTotalPrice.getText().toString()) >= 0) {
                        // Digital "0" means at least one item needs a delivery address, so the
                        // address list opens with CLEAR_TASK, clearing the task's other
                        // activities; otherwise orderCart places the order at once.
                        if (digital.equalsIgnoreCase("0")) {
                            Intent intent = new Intent(MyOrderDetail.this, DeliveryAddressListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            orderCart();
                        }
                    } else {
                        Toast.makeText(MyOrderDetail.this, "You do not  have sufficient dealer points to redeem this product.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, MyOrderDetail.this);
            e.printStackTrace();
        }
    }
}

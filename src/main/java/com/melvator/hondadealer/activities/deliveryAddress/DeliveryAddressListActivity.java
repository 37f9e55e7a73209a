/*
 * Android screen that lists the user's saved delivery addresses and lets them delete, edit or add
 * one, or confirm an order against one. onCreate asks the server for the list, and
 * onDeliveryAddressSuccess fills the RecyclerView from it. A row action arrives in
 * onRecyclerViewItemClicked and is confirmed in a dialog. Delete then sends a delete request whose
 * result removes the row. Order confirmation sends the address again as default, then a cart
 * request, and a cart result with a positive entity id opens the confirmation screen. Every
 * request first records itself in pendingApiRequest so that a token refresh can resend it, and the
 * field pos carries the chosen row from the click through the dialog to the callbacks.
 */
package com.melvator.hondadealer.activities.deliveryAddress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.OrderConfirmationActivity;
import com.melvator.hondadealer.adapters.list_adapter.DeliveryAddressListAdapter;
import com.melvator.hondadealer.api.common.callbacks.AddDeliveryAddressCallback;
import com.melvator.hondadealer.api.common.callbacks.DeleteDeliveryAddressCallback;
import com.melvator.hondadealer.api.common.callbacks.DeliveryAddressListCallback;
import com.melvator.hondadealer.api.common.callbacks.OrderCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.AddDeliveryAddressApi;
import com.melvator.hondadealer.api.common.commonController.DeleteDeliveryAddressApi;
import com.melvator.hondadealer.api.common.commonController.DeliveryAddressListApi;
import com.melvator.hondadealer.api.common.commonController.OrderCartApi;
import com.melvator.hondadealer.api.common.commonRequest.AddAddressRequest;
import com.melvator.hondadealer.api.common.commonResponse.DeleteAddressResponse;
import com.melvator.hondadealer.api.common.commonResponse.DeliveryAddressResponse;
import com.melvator.hondadealer.api.common.commonResponse.OrderCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.interfaces.OnGrandTotalReimbrushmentCallBack;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Each Api object is handed this activity as its callback, so every server result comes back into
 * one of the on... methods below on this same instance.
 */
public class DeliveryAddressListActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListner, DeliveryAddressListCallback, OrderCartCallback, RefreshTokenCallback, OnGrandTotalReimbrushmentCallBack, DeleteDeliveryAddressCallback, AddDeliveryAddressCallback {
    private TextView txt_toolbar_title, tv_info_delete;
    private ImageView img_toolbar_back;
    private RecyclerView rvDeliveryAddressList;
    private LinearLayout llAddNewAddress;
    private DeliveryAddressListAdapter deliveryAddressListAdapter;
    /**
     * Replaced wholesale by updateAdapter with the server's list; row positions from the adapter
     * index into it.
     */
    private List<DeliveryAddressResponse.DataBean> arrAddressList = new ArrayList<>();
    /**
     * Id sent by the last delete request, kept so onRefreshTokenSuccess can send the same delete
     * again.
     */
    private String selectedRemoveItemId = "";
    /**
     * Row last chosen for delete, order or edit. The click handler sets it, and the order dialog's
     * Yes, onDeleteDeliveryAddressSuccess and a token-refresh resend read it later, so a new click
     * before a reply changes which row they use.
     */
    private int pos;

    /* Last request sent; after a token refresh the matching request is sent again */
    ApiRequests pendingApiRequest;

    private int selectedOrderId = 0;


    /**
     * CompleteCartApi is never stored in pendingApiRequest by the code here.
     */
    enum ApiRequests {
        DeliveryAddressListApi, DeleteDeliveryAddressApi, OrderCartApi,
        CompleteCartApi, AddDeliveryAddressApi
    }

    /* Order id of the last address request, kept so that a token refresh can send it again */
    private String selectedAddressOrderId = "";


    /**
     * Sends the chosen address again, marked as default, and then leads on to the cart request.
     * The address at pos must have at least three lines, or get(2) throws. This method records
     * itself in pendingApiRequest, so a token refresh during this call sends it again.
     */
    private void deliveryAddress(int pos, String selectedOrderId) {
        this.selectedAddressOrderId = selectedOrderId;
        pendingApiRequest = ApiRequests.AddDeliveryAddressApi;
        AddDeliveryAddressApi addDeliveryAddressApi = new AddDeliveryAddressApi(this, this, this);
        AddAddressRequest addAddressRequest = new AddAddressRequest();
        AddAddressRequest.AddressBeanX addressBeanX = new AddAddressRequest.AddressBeanX();
        AddAddressRequest.AddressBeanX.AddressBean addressBean = new AddAddressRequest.AddressBeanX.AddressBean();
        // The three address lines are copied in order, index 0 to set_$0, 1 to set_$1 and 2 to
        // set_$2.
        addressBean.set_$0(arrAddressList.get(pos).getAddress().get(0));
        addressBean.set_$1(arrAddressList.get(pos).getAddress().get(1));
        addressBean.set_$2(arrAddressList.get(pos).getAddress().get(2));
        addressBeanX.setAddress(addressBean);
        addressBeanX.setDistrict(arrAddressList.get(pos).getDistrict());
        // Appending "" turns the pin code into a string, so a pin code of 560001 is sent as
        // "560001".
        addressBeanX.setPinCode(arrAddressList.get(pos).getPinCode() + "");
        // Only the state's id is sent, not the whole state object.
        addressBeanX.setState(arrAddressList.get(pos).getState().getId());
        addressBeanX.setIsDefault(true);
        addAddressRequest.setAddress(addressBeanX);
        // selectedOrderId here is the address id string chosen in the click handler; it was stored
        // above so a resend after a token refresh uses the same value.
        addDeliveryAddressApi.getAddDeliveryAddress(addAddressRequest, "0", selectedOrderId);
    }

    /**
     * Records the list request before sending it, so both a token refresh and onResume can repeat
     * it; the result arrives in onDeliveryAddressSuccess.
     */
    private void getDeliveryAddressList() {
        pendingApiRequest = ApiRequests.DeliveryAddressListApi;
        new DeliveryAddressListApi(this, this, this).getDeliveryAddressList();
    }

    /**
     * Last step of the order chain, reached from onAddDeliveryAddressSuccess; the result arrives
     * in onOrderCart.
     */
    private void orderCart() {
        try {
            pendingApiRequest = ApiRequests.OrderCartApi;
            new OrderCartApi(this).getOrderCart();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Runs each time updateAdapter builds a new adapter. Registering this activity as the
     * adapter's listener is what routes row actions to onRecyclerViewItemClicked.
     */
    private void setRecyclerView() {
        try {
            rvDeliveryAddressList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvDeliveryAddressList.setItemAnimator(new DefaultItemAnimator());
            rvDeliveryAddressList.setAdapter(deliveryAddressListAdapter);
            deliveryAddressListAdapter.setClickListner(this);
            rvDeliveryAddressList.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView in onCreate, because findViewById only finds views once the
     * layout is set. The back icon and the add row both route to onClick.
     */
    private void setViewBindings() {
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        tv_info_delete = findViewById(R.id.tv_info_delete);
        img_toolbar_back = findViewById(R.id.img_toolbar_icon);
        rvDeliveryAddressList = findViewById(R.id.rvDeliveryAddressList);
        txt_toolbar_title.setText("Delivery Address");
        img_toolbar_back.setImageResource(R.drawable.backbtn);
        img_toolbar_back.setOnClickListener(this);
        llAddNewAddress = findViewById(R.id.llAddNewAddress);
        llAddNewAddress.setOnClickListener(this);
    }


    /**
     * Full-screen translucent confirmation dialog for a delete. Yes dismisses it and sends the
     * delete for the given id. No, or a tap outside, only closes it.
     */
    private void showDeleteMessageDialog(String msg, String title, final Activity activity, final String selectedOrderId) {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);

            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Android requires window features to be requested before content is set, so this has
            // to stay ahead of setContentView below.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            View view = inflater.inflate(R.layout.confirmation_dialog_layout, null);

            dialog.setContentView(view);
            // The dialog is shown before its text and buttons are filled in. The inflated view is
            // the one on screen, so the later setText and listener calls still take effect.
            dialog.show();

            TextView tvmsg = view.findViewById(R.id.tvMsg);
            TextView tvtitle = view.findViewById(R.id.tvTitle);
            tvmsg.setText(msg);
            tvtitle.setText(title);

            Button btnYes = view.findViewById(R.id.btnYes);
            Button btnNo = view.findViewById(R.id.btnNo);
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sendRemoveItem(selectedOrderId);
                }
            });
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, activity);
            e.printStackTrace();
        }
    }

    /**
     * Same dialog layout used to confirm an order. Its Yes starts the address-then-cart chain for
     * the row stored in pos.
     */
    private void showMessageDialog(String msg, String title, final Activity activity, final String selectedOrderId) {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);

            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            View view = inflater.inflate(R.layout.confirmation_dialog_layout, null);

            dialog.setContentView(view);
            dialog.show();

            TextView tvmsg = view.findViewById(R.id.tvMsg);
            TextView tvtitle = view.findViewById(R.id.tvTitle);
            tvmsg.setText(msg);
            tvtitle.setText(title);

            Button btnYes = view.findViewById(R.id.btnYes);
            Button btnNo = view.findViewById(R.id.btnNo);
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // pos is read from the field at tap time, not passed in, so it is the row last
                    // clicked.
                    deliveryAddress(pos, selectedOrderId);
                }
            });

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, activity);
            e.printStackTrace();
        }

    }


    /**
     * An empty list is stored but keeps the current adapter on screen. onDeliveryAddressSuccess
     * only passes non-empty lists here.
     */
    private void updateAdapter(List<DeliveryAddressResponse.DataBean> data) {
        try {
            arrAddressList = data;
            if (arrAddressList.size() > 0) {
                deliveryAddressListAdapter = new DeliveryAddressListAdapter(data, this, this);
                setRecyclerView();
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }


    }

    /**
     * A non-null reply moves the order chain on to the cart request. A null reply ends the chain
     * with nothing shown.
     */
    @Override
    public void onAddDeliveryAddressSuccess(DeleteAddressResponse data) {
        if (data != null) {
            orderCart();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
            case R.id.llAddNewAddress:
                // The count comes from the list as last loaded. Before the first load it is empty,
                // so the add screen opens. Ten saved addresses is the limit.
                if (arrAddressList.size() >= 10){
                    Toast.makeText(this, "You cannot add more than 10 addresses", Toast.LENGTH_LONG).show();
                }else {
                    // Marks the list as pending so onResume reloads it when the user comes back,
                    // picking up any new address.
                    pendingApiRequest = ApiRequests.DeliveryAddressListApi;
                    Intent i = new Intent(this, AddAddressActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * The layout, then the view bindings, then the first list request; the bindings must exist
     * before any server reply tries to update them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address_list);
        setViewBindings();

        getDeliveryAddressList();
    }

    /**
     * Removes the row at pos, the position stored when Delete was chosen, from the adapter
     * attached to the list. The server's message is shown only when it is non-empty.
     */
    @Override
    public void onDeleteDeliveryAddressSuccess(DeleteAddressResponse data) {
        if (data != null) {
            ((DeliveryAddressListAdapter) rvDeliveryAddressList.getAdapter()).removeItem(pos);
            deliveryAddressListAdapter.notifyDataSetChanged();
            String msg = data.getMessage();
            if (msg != null && !msg.isEmpty()) {
                Toast.makeText(this, data.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * The info text is shown only while there are addresses. An empty or missing list hides it and
     * leaves the adapter as it was, and a null reply changes nothing.
     */
    @Override
    public void onDeliveryAddressSuccess(DeliveryAddressResponse data) {

        if (data != null) {
            if (data.getData() != null && data.getData().size() > 0) {
                tv_info_delete.setVisibility(View.VISIBLE);
                updateAdapter(data.getData());
            } else {
                tv_info_delete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Required by the interface; nothing on this screen uses the grand total.
     */
    @Override
    public void onGrandTotalReimbrushmentInterface(int grandTotal) {

    }

    /**
     * Opens the confirmation screen only for a positive entity id, passed as the string extra
     * "transaction_id", so id 1234 is sent as "1234". A zero or missing id leaves the user on this
     * screen.
     */
    @Override
    public void onOrderCart(OrderCartResponse data) {
        try {
            if (data != null && data.getEntity_id() > 0) {
                Intent i = new Intent(DeliveryAddressListActivity.this, OrderConfirmationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("transaction_id", String.valueOf(data.getEntity_id()));
                startActivity(i);

            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Required by the interface; row actions come through the other overload.
     */
    @Override
    public void onRecyclerViewItemClicked(int viewId, int position, String handledBy) {

    }


    /**
     * The address id is read from arrAddressList at pos rather than from the selectedOrderId
     * argument. Delete and order save pos for the callbacks that follow. Edit opens the
     * add-address screen with the id in the "edit_address" extra and marks the list as pending so
     * it reloads on return. A switchCase that matches none of the three does nothing.
     */
    @Override
    public void onRecyclerViewItemClicked(String selectedOrderId, int pos, String switchCase) {
        try {
            // A pos outside the list makes get throw; the catch below reports it through
            // Utility.catchException.
            if (arrAddressList != null && arrAddressList.get(pos) != null) {
                final String selectedOrder = String.valueOf(arrAddressList.get(pos).getId());
                switch (switchCase) {
                    case "DELETE":
                        this.pos = pos;
                        showDeleteMessageDialog("Are you sure you want to delete this address?", "Are you sure?", this, selectedOrder);
                        break;
                    case "ORDER_CART":
                        this.pos = pos;
                        showMessageDialog("Are you sure you want to confirm the order?", "Confirm", DeliveryAddressListActivity.this, arrAddressList.get(pos).getId() + "");
                        break;
                    case "edit_address":
                        this.pos = pos;
                        pendingApiRequest = ApiRequests.DeliveryAddressListApi;
                        Intent i = new Intent(this, AddAddressActivity.class);
                        i.putExtra("edit_address", selectedOrder);
                        startActivity(i);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }


    }

    /**
     * Nothing is done on a failed refresh, so the pending request is not sent again.
     */
    @Override
    public void onRefreshTokenFailed(String status) {

    }

    /**
     * Both tokens are stored, the auth token with a "Bearer " prefix, so a token "abc" is stored
     * as "Bearer abc". The recorded request is sent again only after they are saved.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 data) {
        if (data != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
                sharedPrefManager.setAuthRefreshToken(data.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + data.getToken());

                // Only the last recorded request is sent again.
                if (pendingApiRequest == ApiRequests.DeleteDeliveryAddressApi) {
                    sendRemoveItem(selectedRemoveItemId);
                } else if (pendingApiRequest == ApiRequests.AddDeliveryAddressApi) {
                    deliveryAddress(pos, selectedAddressOrderId);
                } else if (pendingApiRequest == ApiRequests.DeliveryAddressListApi) {
                    getDeliveryAddressList();
                } else if (pendingApiRequest == ApiRequests.OrderCartApi) {
                    orderCart();
                }
            } catch (Exception e) {
                Utility.catchException(e, this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reload the address list if that was the last request sent

        if (pendingApiRequest == ApiRequests.DeliveryAddressListApi) {
            // On first start onCreate has already set this value, so the list is requested here as
            // well. After a delete or cart request, returning to the screen does not reload the
            // list unless the add-address screen was opened.
            getDeliveryAddressList();
        }

    }

    /**
     * Records the id and the pending request before sending, so a token refresh resends the delete
     * for this same id. Called from the delete dialog's Yes and from onRefreshTokenSuccess.
     */
    public void sendRemoveItem(String selectedRemoveItemId) {
        try {
            this.selectedRemoveItemId = selectedRemoveItemId;
            pendingApiRequest = ApiRequests.DeleteDeliveryAddressApi;
            new DeleteDeliveryAddressApi(this, this, this).getDeleteDeliveryAddress(selectedRemoveItemId);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

}

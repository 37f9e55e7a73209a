/*
 * Collects a delivery address, fills state and district from a pincode lookup, and sends the
 * address to the server. A new address is created before the cart order is placed; a saved address
 * is updated instead. onCreate binds the views and, when an address id arrives in the intent,
 * loads that address so the form starts filled. The lookup callback stores the state id and
 * district name in fields that every request later reads. A tap on the confirm text runs validate,
 * then a dialog whose Yes starts saveAddress (chaining through onAddDeliveryAddressSuccess and
 * orderCart to onOrderCart) or updateAddress (ending in onUpdateDeliveryAddressSuccess).
 */
package com.melvator.hondadealer.activities.deliveryAddress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.OrderConfirmationActivity;
import com.melvator.hondadealer.api.common.callbacks.AddDeliveryAddressCallback;
import com.melvator.hondadealer.api.common.callbacks.EditAddressCallback;
import com.melvator.hondadealer.api.common.callbacks.OrderCartCallback;
import com.melvator.hondadealer.api.common.callbacks.PincodeCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.UpdateDeliveryAddressCallback;
import com.melvator.hondadealer.api.common.commonController.AddDeliveryAddressApi;
import com.melvator.hondadealer.api.common.commonController.EditAddressApi;
import com.melvator.hondadealer.api.common.commonController.OrderCartApi;
import com.melvator.hondadealer.api.common.commonController.PincodeApi;
import com.melvator.hondadealer.api.common.commonController.UpdateDeliveryAddressApi;
import com.melvator.hondadealer.api.common.commonRequest.AddAddressRequest;
import com.melvator.hondadealer.api.common.commonResponse.DeleteAddressResponse;
import com.melvator.hondadealer.api.common.commonResponse.EditAddressResponse;
import com.melvator.hondadealer.api.common.commonResponse.OrderCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.PincodeResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

/**
 * Screen for entering a new delivery address or editing an existing one. With no "edit_address"
 * extra, confirming saves the address and then places the cart order, as the address list does.
 * With the extra, confirming updates that saved address.
 */
public class AddAddressActivity extends AppCompatActivity implements View.OnClickListener, PincodeCallback, OrderCartCallback, AddDeliveryAddressCallback, RefreshTokenCallback, EditAddressCallback, UpdateDeliveryAddressCallback {
    private EditText et_address1, et_address2, et_pin_code, et_state, et_district;
    /**
     * Server id of the state, sent as the state in every request. It is set by a successful
     * pincode lookup or by the loaded address. It is nulled when the pincode drops below six
     * characters, when a Done action starts a fresh lookup, or when a lookup fails.
     */
    private String strStateId;
    private ProgressBar pro_pin, pro_state, pro_district;
    private ImageView img_toolbar_back;
    private TextView txt_toolbar_title, tvDeliveryAdd;
    /**
     * Stays 0 until onOrderCart receives a positive entity id. It is forwarded as a string to the
     * confirmation screen.
     */
    private int transaction_id;
    private CheckBox cb_default;
    /**
     * districtName is sent in requests and stateName is only shown. districtName is set by a
     * lookup that carries a district or by the loaded address, and it is never cleared here, so a
     * lookup without a district keeps the earlier value.
     */
    private String districtName, stateName;
    /**
     * Tags which cart request is in flight; orderCart sets OrderCartApi before calling the server.
     */
    enum ApiRequests{
        OrderCartApi, CompleteCartApi
    }
    ApiRequests apiRequest;
    private int selectedOrderId;
    /**
     * Address id taken from the edit_address extra, null on a new entry. A non-empty value lets
     * updateAddress send its request and selects the id-carrying branch in saveAddress.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        setViewBindings();
        // The button text set here is what onClick later reads to choose between the update and
        // the order dialogs, so both strings must stay equal, ignoring case and outer spaces.
        if(getIntent()!=null&&getIntent().getStringExtra("edit_address")!=null) {
            id = getIntent().getStringExtra("edit_address");
            tvDeliveryAdd.setText("Update The Address");
            // The loaded address comes back in onEditAddressSuccess, which fills the form fields
            // and the state and district values.
            new EditAddressApi(this, this, this).getEditAddress(id);
        }
    }

    // Api call for getting Pincode Api
    private void getPincodeData(String strPincode) {
        try {
            PincodeApi mPincodeApi = new PincodeApi(this);
            // The reply lands in onPinCodeSuccess or onPinCodeFailed. Any exception thrown while
            // starting the call is reported through Utility.catchException and not rethrown.
            mPincodeApi.getPincodeResponse(strPincode, pro_pin);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, since every findViewById here looks in that layout. It also
     * routes the toolbar back icon and the confirm text to onClick.
     */
    private void setViewBindings() {
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        img_toolbar_back = (ImageView) findViewById(R.id.img_toolbar_icon);
        txt_toolbar_title.setText("Delivery Address");
        img_toolbar_back.setImageResource(R.drawable.backbtn);
        img_toolbar_back.setOnClickListener(this);
        et_address1= (EditText)findViewById(R.id.et_address1);
        et_address2= (EditText)findViewById(R.id.et_address2);
        et_pin_code= (EditText)findViewById(R.id.et_pin_code);
        et_state= (EditText)findViewById(R.id.et_state);
        et_district= (EditText)findViewById(R.id.et_district);
        cb_default= (CheckBox) findViewById(R.id.cb_default);
        pro_pin = (ProgressBar) findViewById(R.id.pro_pin_customer);
        pro_state = (ProgressBar) findViewById(R.id.pro_state_customer);
        pro_district = (ProgressBar) findViewById(R.id.pro_district_customer);
        tvDeliveryAdd= (TextView)findViewById(R.id.tvDeliveryAdd);
        tvDeliveryAdd.setOnClickListener(this);
        et_pin_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_pin_code.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged(Editable editable) {

                            // Below six characters the earlier state id is dropped, so a
                            // half-typed pincode never sends a stale state. The state and district
                            // text is cleared with it, so the field check fails until a lookup.
                            if (editable.length() < 6) {
                                strStateId = null;
                                et_state.setText("");
                                et_district.setText("");
                                et_state.setHint("State");
                                et_district.setHint("District");
                            } else {
                                // At six or more characters the keyboard is hidden and, unless the
                                // code starts with 0, a lookup runs. For example, 123456 calls
                                // getPincodeData, while 012345 only shows the invalid toast.
                                View view = getCurrentFocus();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                if (editable.toString().startsWith("0")) {
                                    Toast.makeText(AddAddressActivity.this, "Pincode Invalid", Toast.LENGTH_SHORT).show();
                                } else {
                                    getPincodeData(editable.toString());
                                }
                            }
                        }

                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }
                    });
                }
            }
        });
        // Done on the keyboard forces a fresh lookup. The check length > 5 accepts six or more
        // characters and a leading 0 is refused, so 12345 and 012345 both give the invalid toast.
        // strStateId is cleared first so the old state is not kept while the new reply is pending.
        et_pin_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!et_pin_code.getText().toString().startsWith("0") && et_pin_code.getText().toString().length() > 5) {
                        strStateId = null;
                        getPincodeData(et_pin_code.getText().toString());
                    } else {
                        Toast.makeText(AddAddressActivity.this, R.string.invalid_pincode, Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the event unconsumed, so the platform still applies its
                // default Done handling.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // validate returns true when a field fails its check, so either dialog opens only after
        // all four required fields pass.
        switch (v.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
            case R.id.tvDeliveryAdd:
                if(!validate()){
                    // Branch on the button text set in onCreate: an edit confirms an update, while
                    // otherwise the user confirms placing the order.
                    if(tvDeliveryAdd.getText().toString().trim().equalsIgnoreCase("Update The Address")){
                        showUpdateMessageDialog("Are you sure to update delivery address?", "Are you sure?", AddAddressActivity.this);
                    }else {
                        showMessageDialog("Are you sure you want to confirm the order?", "Confirm", AddAddressActivity.this);
                    }
                }
                break;
        }
    }

    /**
     * Second step of the order path, once the address is saved. onOrderCart picks up the result.
     */
    private void orderCart() {
        try {
            apiRequest = ApiRequests.OrderCartApi;
            OrderCartApi mOrderCartApi = new OrderCartApi(AddAddressActivity.this);
            // The reply arrives in onOrderCart. A failure to start the call is reported and leaves
            // the user on this screen.
            mOrderCartApi.getOrderCart();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onAddDeliveryAddressSuccess(DeleteAddressResponse result) {
        // The order is placed only when a message is present. A response without one leaves the
        // user on this screen with no feedback.
        if (result!= null && result.getMessage()!= null) {
            Toast.makeText(this, result.getMessage().toString().trim(), Toast.LENGTH_SHORT).show();
            orderCart();
        }
    }

    @Override
    public void onOrderCart(OrderCartResponse result) {
        // A non-positive entity id means no order was placed, so the user stays here.
        if (result != null && result.getEntity_id() > 0) {
            this.transaction_id = result.getEntity_id();
            Intent intent= new Intent(this, OrderConfirmationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("transaction_id", String.valueOf(transaction_id));
            startActivity(intent);
        }
    }

    /**
     * First step of the order path: saves the address, and onAddDeliveryAddressSuccess then
     * places the order.
     */
    private void saveAddress() {
        try{
                    // Both branches build the same request from the form. They differ only in the
                    // two trailing arguments: "0" with the address id when one was loaded, and "1"
                    // with an empty id otherwise.
                    if (id != null && !id.isEmpty()) {
                        AddDeliveryAddressApi addDeliveryAddressApi = new AddDeliveryAddressApi(this, this, this);
                        AddAddressRequest addAddressRequest = new AddAddressRequest();
                        AddAddressRequest.AddressBeanX addressBeanX= new AddAddressRequest.AddressBeanX();
                        AddAddressRequest.AddressBeanX.AddressBean addressBean= new AddAddressRequest.AddressBeanX.AddressBean();
                        addressBean.set_$0(et_address1.getText().toString().trim());
                        addressBean.set_$1(et_address2.getText().toString().trim());
                        // The form has two address lines; the third stays empty.
                        addressBean.set_$2("");
                        addressBeanX.setAddress(addressBean);
                        addressBeanX.setDistrict(districtName);
                        addressBeanX.setPinCode(et_pin_code.getText().toString().trim());
                        addressBeanX.setState(strStateId);
                        // The default flag mirrors the checkbox at the moment of saving.
                        if (cb_default.isChecked()) {
                            addressBeanX.setIsDefault(true);
                        } else {
                            addressBeanX.setIsDefault(false);
                        }
                        addAddressRequest.setAddress(addressBeanX);
                        // The reply arrives in onAddDeliveryAddressSuccess, which starts
                        // orderCart.
                        addDeliveryAddressApi.getAddDeliveryAddress(addAddressRequest,"0", id);
                    } else {
                        AddDeliveryAddressApi addDeliveryAddressApi = new AddDeliveryAddressApi(this, this, this);
                        AddAddressRequest addAddressRequest = new AddAddressRequest();
                        AddAddressRequest.AddressBeanX addressBeanX = new AddAddressRequest.AddressBeanX();
                        AddAddressRequest.AddressBeanX.AddressBean addressBean = new AddAddressRequest.AddressBeanX.AddressBean();
                        addressBean.set_$0(et_address1.getText().toString().trim());
                        addressBean.set_$1(et_address2.getText().toString().trim());
                        addressBean.set_$2("");
                        addressBeanX.setAddress(addressBean);
                        addressBeanX.setDistrict(districtName);
                        addressBeanX.setPinCode(et_pin_code.getText().toString().trim());
                        addressBeanX.setState(strStateId);
                        if (cb_default.isChecked()) {
                            addressBeanX.setIsDefault(true);
                        } else {
                            addressBeanX.setIsDefault(false);
                        }
                        addAddressRequest.setAddress(addressBeanX);
                        addDeliveryAddressApi.getAddDeliveryAddress(addAddressRequest,"1", "");
                    }
        }catch(Exception e){
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onPinCodeFailed(String message) {
             // On a failed lookup the state id and the state and district text are all cleared,
             // so the field check fails until a later lookup succeeds.
             strStateId=null;
             et_state.setText("");
             et_district.setText("");
             et_state.setHint("State");
             et_district.setHint("District");
    }

    @Override
    public void onPinCodeSuccess(PincodeResponse result) {
        try{
            // Only a reply carrying both the state id and name is applied; any other reply leaves
            // the form and strStateId unchanged.
            if (result != null && result.getData()!= null && result.getData().getState()!= null && result.getData().getState().getId()!= null && result.getData().getState().getName()!= null) {    //set State
                strStateId = result.getData().getState().getId();
                stateName = result.getData().getState().getName();
                et_state.setText(stateName);
                // The lookup's state and district are locked by disabling the fields. Nothing in
                // this class enables them again, onPinCodeFailed included.
                et_state.setEnabled(false);
                if(result.getData().getDistrict()!= null){
                    districtName= result.getData().getDistrict().getName();
                }
                // If the reply has no district, the previous districtName is shown here and later
                // sent.
                et_district.setText(districtName);     //set District
                et_district.setEnabled(false);
            }
        }catch(Exception e){
            // Exceptions here are reported through Utility.catchException but, unlike the other
            // handlers, not printed.
            Utility.catchException(e, this);
        }
    }

    /**
     * Refresh-token replies are ignored; both methods are empty and exist to satisfy
     * RefreshTokenCallback.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 result) {

    }

    @Override
    public void onRefreshTokenFailed(String message) {

    }

    /**
     * Shows a full-screen translucent dialog with the background dimmed to 0.75; touching outside
     * closes it with no action. Yes dismisses it and calls saveAddress, starting the order path,
     * while No only dismisses it.
     */
    private void showMessageDialog(String msg, String title, final Activity activity) {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            final Dialog alertDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.getWindow().getAttributes().dimAmount = 0.75f;
            alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // requestWindowFeature has to run before content is set on the dialog, or Android
            // throws, so it stays above setContentView.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = alertDialog.getWindow();
            View view;
            view = inflater.inflate(R.layout.confirmation_dialog_layout, null);
            alertDialog.setContentView(view);
            // The dialog is shown before its texts and buttons are bound; they are set on the
            // already visible view.
            alertDialog.show();
            TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvMsg.setText(msg);
            tvTitle.setText(title);
            Button btnYes = (Button) view.findViewById(R.id.btnYes);
            Button btnNo = (Button) view.findViewById(R.id.btnNo);

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    saveAddress();
                }
            });
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, activity);
            e.printStackTrace();
        }
    }

    /**
     * Same dialog as showMessageDialog, except that Yes calls updateAddress instead of
     * saveAddress.
     */
    private void showUpdateMessageDialog(String msg, String title, final Activity activity) {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            final Dialog alertDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            alertDialog.getWindow().getAttributes().dimAmount = 0.75f;
            alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = alertDialog.getWindow();
            View view;
            view = inflater.inflate(R.layout.confirmation_dialog_layout, null);
            alertDialog.setContentView(view);
            alertDialog.show();
            TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvMsg.setText(msg);
            tvTitle.setText(title);
            Button btnYes = (Button) view.findViewById(R.id.btnYes);
            Button btnNo = (Button) view.findViewById(R.id.btnNo);

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    updateAddress();
                }
            });
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, activity);
            e.printStackTrace();
        }
    }

    @Override
    public void onEditAddressSuccess(EditAddressResponse result) {
        // Only null is guarded. The data must hold at least two address lines and a state object,
        // or get(1) and getState() throw. The pin code is joined with an empty string to make it
        // text, e.g. 123456 becomes "123456". strStateId and districtName are set here so an
        // unchanged update resends the loaded values; the default checkbox is not touched.
        if(result!= null){
            et_address1.setText(result.getData().getAddress().get(0));
            et_address2.setText(result.getData().getAddress().get(1));
            et_pin_code.setText(result.getData().getPinCode()+"");
            et_state.setText(result.getData().getState().getName());
            strStateId= result.getData().getState().getId();
            districtName= result.getData().getDistrict();
            et_district.setText(districtName);
        }
    }

    private boolean validate(){
        if (ValidationUtils.isNotNull(et_address1.getText().toString().trim())){
            et_address1.setError("Address is mandatory");
            return true;
        }else {
            et_address1.setError(null);
            if (ValidationUtils.isNotNull(et_pin_code.getText().toString().trim())){
                et_pin_code.setError("Pin code is mandatory");
                return true;
            }else {
                et_pin_code.setError(null);
                if(ValidationUtils.isNotNull(et_state.getText().toString().trim())){
                    et_state.setError("State is mandatory");
                    return true;
                }else {
                    et_state.setError(null);
                    if(ValidationUtils.isNotNull(et_district.getText().toString().trim())){
                        et_district.setError("District is mandatory");
                        return true;
                    }else {
                        et_district.setError(null);
                        return false;
                    }
                }
            }
        }
    }

    @Override
    public void onUpdateDeliveryAddressSuccess(DeleteAddressResponse result) {
        // Any non-null reply counts as success: the toast shows and finish closes this screen. A
        // null reply leaves the form open.
        if (result!= null) {
            Toast.makeText(this, "Address updated successfully", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void updateAddress(){
        // Without a loaded id nothing is sent. The request mirrors the id branch of saveAddress,
        // with "0" and the id, and its reply arrives in onUpdateDeliveryAddressSuccess.
        if(id!=null&&!id.isEmpty()) {
            UpdateDeliveryAddressApi api = new UpdateDeliveryAddressApi(this, this, this);
            AddAddressRequest addAddressRequest = new AddAddressRequest();
            AddAddressRequest.AddressBeanX addressBeanX = new AddAddressRequest.AddressBeanX();
            AddAddressRequest.AddressBeanX.AddressBean addressBean = new AddAddressRequest.AddressBeanX.AddressBean();
            addressBean.set_$0(et_address1.getText().toString().trim());
            addressBean.set_$1(et_address2.getText().toString().trim());
            addressBean.set_$2("");
            addressBeanX.setAddress(addressBean);
            addressBeanX.setDistrict(districtName);
            addressBeanX.setPinCode(et_pin_code.getText().toString().trim());
            addressBeanX.setState(strStateId);
            // Unlike saveAddress, the checkbox state is passed directly as the default flag.
            addressBeanX.setIsDefault(cb_default.isChecked());
            addAddressRequest.setAddress(addressBeanX);
            api.getUpdateDeliveryAddress(addAddressRequest,"0", id);
        }
    }
}

/*
 * Lets a signed-in user top up a wallet. It checks the entered amount against a minimum taken from
 * the stored user profile and a stored "wallet_recharge" value, then sends a JSON payment request
 * to PaymentWebViewActivity. Pay-online leads to a charges popup, and its online button builds the
 * request. If the dealer has no GSTIN, a GST and bank dialog runs first: its submit chains a GST
 * update, then a bank update, and the bank callback reopens the popup. The userInfo field, loaded
 * in viewBindings, is shared by every step and updated in place after the GST call; the payment
 * result returns through onActivityResult with request code 110.
 */
package com.melvator.hondadealer.activities.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.activities.basic.TermsAndConditions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.adapters.list_adapter.SpinAdapter;
import com.melvator.hondadealer.api.common.callbacks.GSTUpdateCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.StateCallBack;
import com.melvator.hondadealer.api.common.commonController.BankUpdateApi;
import com.melvator.hondadealer.api.common.commonController.GSTUpdateApi;
import com.melvator.hondadealer.api.common.commonController.StateApi;
import com.melvator.hondadealer.api.common.commonRequest.BankRequest;
import com.melvator.hondadealer.api.common.commonRequest.GSTRequest;
import com.melvator.hondadealer.api.common.commonRequest.PaymentRequest;
import com.melvator.hondadealer.api.common.commonResponse.BankCallbackResponse;
import com.melvator.hondadealer.api.common.commonResponse.GSTCallbackResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself as the callback to each API object it creates, so state, GST, bank
 * and token results arrive in the callback methods below.
 */
public class AddToWalletActivity extends BaseActivity implements View.OnClickListener, StateCallBack, GSTUpdateCallback, RefreshTokenCallback {

    private TextView txt_toolbar_title;
    private ImageView imgToolbarBack;
    @BindView(R.id.et_amount)
    TextInputEditText etAmount;
    @BindView(R.id.cb_terms)
    CheckBox cbTerms;
    @BindView(R.id.lnr_cb_terms)
    LinearLayout lnrCbTerms;
    @BindView(R.id.action_pay_online)
    Button actionPayOnline;
    @BindView(R.id.action_pay_via_neft)
    Button actionPayViaNeft;

    private TextView txt_terms_and_conditions;
    /**
     * Mirrors the terms checkbox; onClick reads this flag, not the checkbox, to decide whether
     * payment may proceed.
     */
    private boolean isActive = false;
    private String stateName, cityName;

    /**
     * Assigned only when the GST dialog is built; onGSTUpdate reads the bank fields after that
     * dialog has been dismissed, so they must be set before any GST update result arrives.
     */
    EditText billingAddress, billingName, gstinNumber, panNumber, accountHolder, accountNumber, ifscCode, bankName ;
    TextView billingStateText;
    /**
     * Id of the state picked in the state list, sent as the billing state in the GST update; null
     * until a state is picked.
     */
    private String strStateId, strCityId;
    private CheckBox checkBoxTerms;
    private SharedPrefManager pref;
    /**
     * Profile parsed from the JSON kept in SharedPrefManager; every payment step reads it, and
     * onGSTUpdate writes the new GST fields back into it and into preferences.
     */
    UserInfoResponse userInfo;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_add_wallet);
        try {
            // Binding must come before viewBindings, which attaches listeners to the bound
            // buttons.
            ButterKnife.bind(this);
            viewBindings();
            // The pay button starts dimmed; onResume may then change it through the checkbox
            // listener.
            buttonEnable(false);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Runs on every resume, so coming back from the terms screen re-syncs the checkbox
            // with the shared flag.
            setTermsAndCondition();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    /**
     * setChecked fires the listener set in viewBindings only when the checked state actually
     * changes, and that listener is what updates isActive and the button opacity.
     */
    private void setTermsAndCondition() {
        try {
            if (GlobalValues.isTermsCondition()) {
                checkBoxTerms.setChecked(true);
            } else {
                checkBoxTerms.setChecked(false);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears the shared flag so the next time this screen is created the terms start
            // unaccepted.
            GlobalValues.setTermsCondition(false);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Changes only opacity, 1 when active and 0.4 otherwise; the button still receives clicks, and
     * onClick enforces the terms through isActive.
     */
    private void buttonEnable(boolean active) {
        if (active)
            actionPayOnline.setAlpha(1f);
        else
            actionPayOnline.setAlpha(.4f);
    }

    private void viewBindings() {
        try {
            txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
            imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
            // Same view as the ButterKnife cbTerms field; the listener and the resume logic use
            // this reference.
            checkBoxTerms = (CheckBox) findViewById(R.id.cb_terms);
            txt_terms_and_conditions = (TextView) findViewById(R.id.txt_TandC);


            txt_toolbar_title.setText("Add to Wallet Balance");
            txt_toolbar_title.setTypeface(txt_toolbar_title.getTypeface(), Typeface.BOLD);

            // Index 6 is the space after "Accept", so both spans cover " T&C and Privacy Policy",
            // making it 1.15 times larger and red while "Accept" stays plain.
            SpannableString content = new SpannableString("Accept T&C and Privacy Policy");
            content.setSpan(new RelativeSizeSpan(1.15f), 6, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new ForegroundColorSpan(Color.RED), 6, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            txt_terms_and_conditions.setText(content);
            txt_terms_and_conditions.setOnClickListener(this);

            imgToolbarBack.setOnClickListener(this);
            imgToolbarBack.setImageResource(R.drawable.backbtn);

            // Keeps isActive and the button opacity in step with the checkbox, whether the user
            // taps it or setTermsAndCondition sets it.
            checkBoxTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isActive = isChecked;
                    buttonEnable(isActive);
                }
            });

            actionPayViaNeft.setOnClickListener(this);
            actionPayOnline.setOnClickListener(this);

            pref = new SharedPrefManager(this);
            String userInfoJson = pref.getUserInfo();
            // The parsed profile is kept for the whole screen; a missing or malformed profile
            // makes later getData calls throw, and those are caught by each method's catch block.
            userInfo = new Gson().fromJson(userInfoJson, UserInfoResponse.class);

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            Snackbar snackbar;
            switch (v.getId()) {
                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;
                case R.id.action_pay_via_neft:
                    Intent intent = new Intent(this, NeftDetailsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.action_pay_online:
                    // Guards run in order: non-empty amount, network, accepted terms, then the
                    // minimum amount. Each failing guard shows its own message, and only a passing
                    // amount reaches prepareDataForPayment.
                    if (etAmount.getText().toString() != null && (!etAmount.getText().toString().isEmpty())) {
                        if (GlobalValues.netState) {
                            Toast toast;
                            if (isActive) {
                                // With no previous recharge the full initial kit value is required, otherwise a tenth of it
                                if (Double.valueOf(pref.getStringvalue(AddToWalletActivity.this, "wallet_recharge")) != 0) {
                                    // A negative stored value ends the click here with no message.
                                    if (Double.valueOf(pref.getStringvalue(AddToWalletActivity.this, "wallet_recharge")) > 0) {
                                        if ((String.valueOf(userInfo.getData().getHondaDealerDump().getInitialKitValue()) != null) && userInfo.getData().getHondaDealerDump().getInitialKitValue() > 0 ) {
                                            double amt = userInfo.getData().getHondaDealerDump().getInitialKitValue()/10;
                                            // Text that Double.valueOf cannot parse throws, and
                                            // the outer catch handles it, so no toast appears.
                                            if (Double.valueOf(etAmount.getText().toString().trim()) >= amt) {
                                                etAmount.setError(null);
                                                prepareDataForPayment(userInfo);
                                                // Returning skips toast.show below, since no toast
                                                // is built on the passing path.
                                                return;
                                            }
                                            else
                                                toast = Toast.makeText(AddToWalletActivity.this, "Entered amount cannot be less than " + String.valueOf(amt), Toast.LENGTH_LONG);
                                        }
                                        else
                                        toast = Toast.makeText(AddToWalletActivity.this, "Entered amount cannot be less than the 10% of "
                                                + userInfo.getData().getHondaDealerDump().getInitialKitValue(), Toast.LENGTH_LONG);
                                    } else {
                                        return;
                                    }
                                }
                                else {
                                    if (String.valueOf(userInfo.getData().getHondaDealerDump().getInitialKitValue()) != null)
                                    {
                                        if (Double.valueOf(etAmount.getText().toString().trim()) >= userInfo.getData().getHondaDealerDump().getInitialKitValue()) {
                                            etAmount.setError(null);
                                            prepareDataForPayment(userInfo);
                                            return;
                                        }else
                                            toast = Toast.makeText(AddToWalletActivity.this, "Entered amount cannot be less than " + String.valueOf(userInfo.getData().getHondaDealerDump().getInitialKitValue()), Toast.LENGTH_LONG);
                                    } else
                                        toast = Toast.makeText(AddToWalletActivity.this, "Entered amount cannot be less than "+String.valueOf(userInfo.getData().getHondaDealerDump().getInitialKitValue()), Toast.LENGTH_LONG);
                                }
                            } else {
                                toast = Toast.makeText(AddToWalletActivity.this, "Accept Terms and Conditions", Toast.LENGTH_SHORT);
                            }
                            // Reached only by branches that assigned a toast; each passing branch
                            // returned earlier.
                            toast.show();
                        } else {
                            snackbar = Snackbar.make(actionPayOnline, "No Internet", Snackbar.LENGTH_SHORT);
                            snackbar.show();
                        }
                    }else
                    {
                        etAmount.setError("please enter amount");
                        etAmount.requestFocus();
                    }
                    break;
                case R.id.txt_TandC:
                    if (GlobalValues.netState) {
                        // The terms screen is opened with "comingFrom" set to "Wallet"; after it
                        // closes, onResume re-reads the shared terms flag.
                        intent = new Intent(this, TermsAndConditions.class);
                        intent.putExtra("comingFrom", "Wallet");
                        startActivity(intent);
                    } else {
                        snackbar = Snackbar.make(txt_terms_and_conditions, "No Internet", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                    break;

            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Every payment attempt, including the one resumed after the bank update, goes through the
     * charges popup before any request is sent.
     */
    private void prepareDataForPayment(UserInfoResponse userInfo) {
       showPopupMsg (userInfo, getString(R.string.cc_avenue_charges_msg), this);

    }

    /**
     * Has two outcomes. A dealer without a GSTIN gets the GST dialog and no payment request;
     * otherwise the request is built from the amount and the profile and opened in the web view.
     */
    private void dataForPayment(UserInfoResponse userInfo) {
        try{
            PaymentRequest request = new PaymentRequest();

            if (TextUtils.isEmpty(userInfo.getData().getDealer().getGstin())) {
                showDialogEnterGSTDetails(this, userInfo);
            } else {
                if (!TextUtils.isEmpty(etAmount.getText().toString())) {
                    // The payment takes whole rupees: an amount such as "500.5", which the minimum
                    // check above parses as a double, is sent without its fraction.
                    request.setAmount(Double.valueOf(etAmount.getText().toString()).intValue());
                    // Concatenating with "" turns each value into a String, so a null profile
                    // field becomes the text "null"; the phone is passed as it is.
                    request.setAddress(""+userInfo.getData().getAddress());
                    request.setEmail(""+userInfo.getData().getEmail());
                    request.setCity(""+userInfo.getData().getCityName());
                    request.setZip(""+userInfo.getData().getPincode());
                    request.setName(""+userInfo.getData().getName());
                    request.setPhone(userInfo.getData().getPhone());
                    request.setState(""+userInfo.getData().getStateName());
                    request.setCountry(""+userInfo.getData().getCountryName());
                    // The serialized request is logged, then passed on as the web view's "data"
                    // extra.
                    String json = new Gson().toJson(request, PaymentRequest.class);
                    Log.e("payment_init", json);

                    startPaymentWebView(json);
                }
            }
        }catch (Exception e){
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void startPaymentWebView(String json) {
        try {
            // The web view receives a title, the payment URL from RestEngineGenerator and the JSON
            // request body in one bundle.
            Bundle b = new Bundle();
            b.putString("title", "Payment");
            b.putString("url", RestEngineGenerator.PAYMENT_URL);
            b.putString("data", json);
            Intent i = new Intent(this, PaymentWebViewActivity.class);
            i.putExtras(b);
            // Request code 110 must match the check in onActivityResult, or the result is ignored.
            startActivityForResult(i, 110);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results for any other request code are ignored.
        if (requestCode == 110) {
            try {
                if (resultCode == RESULT_OK) {
                    // On success the result extra is expected to be JSON carrying "bank_ref_no".
                    // If that key is missing, getString throws JSONException, which is printed,
                    // and the success is still confirmed without the id.
                    String result = data.getStringExtra("result");
                    String transactionId = null;
                    try {
                        JSONObject reader = new JSONObject(result);
                        transactionId = reader.getString("bank_ref_no");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(this, transactionId != null ? "Payment Successful.Your Transaction id is" + transactionId + ". " : "Payment Successful.", Toast.LENGTH_SHORT).show();

                    // A null user type makes the switch throw, and the outer catch handles it
                    // after the success toast has been shown.
                    String uerType = new SharedPrefManager(AddToWalletActivity.this).getUserType();
                    Intent signUpIntent = null;
                    // Only "Dealer" and "Advisor" get a dashboard intent. Any other user type
                    // leaves signUpIntent null and stays on this screen.
                    switch (uerType) {
                        case "Dealer":
                            signUpIntent = new Intent(AddToWalletActivity.this, DashBoardDealerActivity.class);

                            break;
                        case "Advisor":
                            signUpIntent = new Intent(AddToWalletActivity.this, DashboardAdvisorActivity.class);
                            break;
                    }
                    if (signUpIntent != null)
                        startActivity(signUpIntent);
                }
                // A cancelled result shows a failure toast; result codes other than OK and
                // CANCELED show nothing.
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "payment Failed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Utility.catchException(e, this);
                e.printStackTrace();
            }
        }


    }

    /**
     * Second step of the GST dialog chain: copies the returned GSTIN and billing fields into
     * userInfo and saves it, so a later dataForPayment finds a GSTIN. It then sends the bank
     * details still held in the dialog's fields.
     */
    @Override
    public void onGSTUpdate(GSTCallbackResponse response) {
        try {
            userInfo.getData().getDealer().setGstin(response.getData().getGstin());
            userInfo.getData().getDealer().setBillingAddress(response.getData().getBillingAddress());
            userInfo.getData().getDealer().setBillingName(response.getData().getBillingName());
            userInfo.getData().getDealer().setBillingState(response.getData().getBillingState());
            pref.setUserInfo(userInfo);

            BankRequest request = new BankRequest();
            BankRequest.DealerBean dealerBean = new BankRequest.DealerBean();
            dealerBean.setAccountHolder(accountHolder.getText().toString().trim());
            dealerBean.setAccountNumber(accountNumber.getText().toString().trim());
            dealerBean.setIfscCode(ifscCode.getText().toString().trim());
            dealerBean.setName(bankName.getText().toString().trim());
            // The purpose is always sent as the fixed text "REIMBURSEMENT".
            dealerBean.setPurpose("REIMBURSEMENT");
            request.setDealer(dealerBean);
            // The bank update result arrives in onBANKUpdate.
            new BankUpdateApi(this, this, this).getBankUpdate(request);

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        if (refreshTokenResponse != null) {
            SharedPrefManager pref = new SharedPrefManager(this);
            pref.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
            pref.setAuthToken("Bearer " + refreshTokenResponse.getToken());

        }
    }

    @Override
    public void onRefreshTokenFailed(String error) {

    }

    @Override
    public void onBANKUpdate(BankCallbackResponse responseBody) {
        if (responseBody != null) {
            try {
                Toast.makeText(this, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                prepareDataForPayment(userInfo);
            } catch (Exception e) {
                Utility.catchException(e, this);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStateSuccess(StateResponse stateResponse) {
        try {
            if (stateResponse != null && stateResponse.getData() != null) {
                customAlertList(stateResponse.getData());
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen dimmed dialog that collects billing, GST, PAN and bank details.
     * Touching outside dismisses it, which ends this payment attempt without sending anything.
     */
    private void showDialogEnterGSTDetails(Activity context,UserInfoResponse userInfo) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog dialog = new Dialog(context,
                android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow();

        View view = inflater.inflate(R.layout.dialog_add_gstdetails, null);
        dialog.setContentView(view);


        // These views are stored in fields because onGSTUpdate reads the bank values after the
        // dialog has closed.
        billingAddress = dialog.findViewById(R.id.et_Billing_Address);
        billingName = dialog.findViewById(R.id.et_Billing_Name);
        billingStateText = dialog.findViewById(R.id.tv_Billing_State);
        gstinNumber = dialog.findViewById(R.id.et_GSTIN_number);
        panNumber = dialog.findViewById(R.id.et_PAN_Number);
        accountHolder = dialog.findViewById(R.id.et_Account_holder);
        accountNumber = dialog.findViewById(R.id.et_Account_Number);
        ifscCode = dialog.findViewById(R.id.et_IFSC_Code);
        bankName = dialog.findViewById(R.id.et_Bank_Name);
        Button submitGSt = dialog.findViewById(R.id.btnSubmit_GST);


        // Tapping the state label fetches the state list; the choice comes back through
        // onStateSuccess and customAlertList, which fill this label and strStateId.
        billingStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getStateList();
            }
        });

        submitGSt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every field must be non-empty except the IFSC code, which is instead checked by
                // its length below.
                if (!TextUtils.isEmpty(billingAddress.getText().toString()) && !TextUtils.isEmpty(billingName.getText().toString()) &&
                        !TextUtils.isEmpty(billingStateText.getText().toString()) && !TextUtils.isEmpty(gstinNumber.getText().toString()) &&
                        !TextUtils.isEmpty(panNumber.getText().toString()) && !TextUtils.isEmpty(accountHolder.getText().toString()) &&
                        !TextUtils.isEmpty(accountNumber.getText().toString()) && !TextUtils.isEmpty(bankName.getText().toString())) {

                    // Trimmed lengths are checked in order: PAN at least 10, IFSC at least 11,
                    // GSTIN at least 15. Only the first failure is reported, so a 9-character PAN
                    // is named even if the GSTIN is also short.
                    if (panNumber.getText().toString().trim().length() >= 10) {
                        if (ifscCode.getText().toString().trim().length() >=11) {
                            if (gstinNumber.getText().toString().trim().length() >=15) {
                                // strStateId, not the state name shown on the label, is sent as
                                // the billing state; the dialog closes right after the request is
                                // sent, before its result arrives.
                                calltoupdateGSTData( billingAddress.getText().toString(), billingName.getText().toString().trim(),
                                        strStateId,gstinNumber.getText().toString(), panNumber.getText().toString().trim());

                                    dialog.dismiss();


                            } else {
                                Toast.makeText(context, "Please enter correct GSTIN number", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(context, "Please enter correct IFSC code", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Please enter correct PAN number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please fill all details", Toast.LENGTH_SHORT).show();
                }

            }
        });

        dialog.show();
            }
        catch (Exception e){
        Utility.catchException(e, this);
        e.printStackTrace();
    }

    }

    /**
     * Shows the states in a list dialog. Picking one records its name and id, clears the city id
     * and writes the name onto the GST dialog's state label.
     */
    private void customAlertList(final List<StateBean> devices) {

        try {
            final AlertDialog customDialog = new AlertDialog.Builder(this).create();
            LayoutInflater li = getLayoutInflater();
            View customView = li.inflate(R.layout.list_dialog, null);

            TextView txtTitle = (TextView) customView.findViewById(R.id.txt_list_dialog_title);
            ListView lis = (ListView) customView.findViewById(R.id.list_alert);
            // The cast needs the response list to be an ArrayList; otherwise the outer catch
            // handles the failure and no picker appears.
            final SpinAdapter spinAdapter = new SpinAdapter(this, R.layout.custom_spinner, (ArrayList<StateBean>) devices);
            lis.setAdapter(spinAdapter);

            lis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    final StateBean stateBean = spinAdapter.getItem(position);
                    stateName = stateBean.getName();
                    strStateId = stateBean.getId();
                    strCityId = null;

                    billingStateText.setText(stateName);
                    customDialog.dismiss();

                }
            });

            customDialog.setCanceledOnTouchOutside(true);
            customDialog.setCancelable(true);
            customDialog.setView(customView);
            customDialog.show();

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    public void getStateList() {

        try {
            // The list is delivered to onStateSuccess on this activity.
            new StateApi(this, this).getStateList();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    /**
     * Wraps the five dialog values in a GSTRequest dealer bean and sends it; the response comes
     * back through onGSTUpdate.
     */
    public void calltoupdateGSTData(String address,String billingName,String state,String gstNumber,
                                    String panNumber){

        try {

            GSTRequest request = new GSTRequest();
            GSTRequest.DealerBean dealerBean = new GSTRequest.DealerBean();
            dealerBean.setBillingAddress(address);
            dealerBean.setBillingName(billingName);
            dealerBean.setBillingState(state);
            dealerBean.setGstin(gstNumber);
            dealerBean.setPan(panNumber);
            request.setDealer(dealerBean);

            new GSTUpdateApi(this, this,this).getGSTUpdate(request);

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    /**
     * Charges popup: full-screen, dimmed, and not dismissed by touching outside, so the user must
     * choose. Online runs dataForPayment and then closes it; offline closes it and opens
     * NeftDetailsActivity, the same screen as the NEFT button.
     */
    public void showPopupMsg(final UserInfoResponse userInfo,  String msg, Activity activity) {
        try {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow();
        View view = inflater.inflate(R.layout.alert_wallet_popup, null);
        dialog.setContentView(view);
        dialog.show();
        // The message and buttons are looked up after show; they already exist because the content
        // view was set before it.
        TextView alertMsg = (TextView) view.findViewById(R.id.txt_alert_msg);
        alertMsg.setText(msg);
        Button online = (Button) view.findViewById(R.id.btn_pay_online);
        Button offline = (Button) view.findViewById(R.id.btn_pay_offline);

            online.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataForPayment(userInfo);
                    dialog.dismiss();
                }
            });
            offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent i = new Intent(AddToWalletActivity.this, NeftDetailsActivity.class);
                    startActivity(i);
                }
            });
        }catch (Exception e){
            Utility.catchException(e, activity);
            e.printStackTrace();
        }
    }

}

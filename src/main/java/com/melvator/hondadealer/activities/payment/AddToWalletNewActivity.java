/*
 * Lets a user top up a wallet balance, either by offline bank transfer (NEFT) or by an online
 * payment started from this screen. On creation it parses the stored user info, dims the pay
 * button until the terms box is ticked, and requests NEFT details; the NEFT callback fills the
 * bank fields. Pressing pay checks the amount against a minimum taken from the stored wallet value
 * and the initial kit value, then opens a popup offering online or offline payment. Online payment
 * needs a GSTIN first: without one, a form collects GST and bank details and sends a GST update,
 * then a bank update, and only then reopens the popup. With a GSTIN, the payment request is turned
 * into JSON and handed to a web view activity, and its result decides which dashboard opens next.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.melvator.hondadealer.api.common.callbacks.NEFTDetailsCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.StateCallBack;
import com.melvator.hondadealer.api.common.commonController.BankUpdateApi;
import com.melvator.hondadealer.api.common.commonController.GSTUpdateApi;
import com.melvator.hondadealer.api.common.commonController.NEFTDetailApi;
import com.melvator.hondadealer.api.common.commonController.StateApi;
import com.melvator.hondadealer.api.common.commonRequest.BankRequest;
import com.melvator.hondadealer.api.common.commonRequest.GSTRequest;
import com.melvator.hondadealer.api.common.commonRequest.PaymentRequest;
import com.melvator.hondadealer.api.common.commonResponse.BankCallbackResponse;
import com.melvator.hondadealer.api.common.commonResponse.GSTCallbackResponse;
import com.melvator.hondadealer.api.common.commonResponse.NEFTDetailsResponse;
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
 * Acts as its own click listener and as the callback for the NEFT, state, GST and token requests,
 * so each API result arrives at the matching method below and carries the flow forward on this
 * screen.
 */
public class AddToWalletNewActivity extends BaseActivity implements
        View.OnClickListener,
        NEFTDetailsCallback,
        StateCallBack, GSTUpdateCallback,
        RefreshTokenCallback {

    /**
     * The views below are bound by ButterKnife.bind in onCreate and are null until that call runs.
     */
    @BindView(R.id.action_pay_online)
    Button actionPayOnline;
    @BindView(R.id.action_pay_via_neft)
    TextView actionPayViaNeft;
    @BindView(R.id.cb_terms)
    CheckBox cbTerms;
    @BindView(R.id.et_amount)
    TextInputEditText etAmount;
    /**
     * These four fields show the bank account for offline transfer and are filled only by
     * onNEFTDetailsSuccess.
     */
    @BindView(R.id.etIFSC)
    EditText etIFSC;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etBeneficiaryName)
    EditText etBeneficiaryName;
    @BindView(R.id.etBenefiaciaryAcNumber)
    EditText etBenefiaciaryAcNumber;

    @BindView(R.id.tvReadMore)
    TextView tvReadMore;
    /**
     * Serves as the anchor view for the offline Snackbar in getNeftDetail.
     */
    @BindView(R.id.llOffline)
    LinearLayout llOffline;
    @BindView(R.id.lnr_cb_terms)
    LinearLayout lnrCbTerms;
    /**
     * Looked up with findViewById in viewBindings rather than bound; checkBoxTerms is the same
     * view as cbTerms, since both use the same id.
     */
    private TextView txt_toolbar_title;
    private ImageView imgToolbarBack;
    /**
     * Created in viewBindings. onClick reads the stored wallet value from it, and onGSTUpdate
     * writes the updated user info back through it.
     */
    private SharedPrefManager pref;
    private CheckBox checkBoxTerms;
    private TextView txt_terms_and_conditions;
    /**
     * User info parsed in viewBindings. It feeds the minimum-amount checks and the payment
     * request, and onGSTUpdate changes its dealer fields in place before saving it.
     */
    UserInfoResponse userDetails;
    /**
     * Set when a state is picked from the list dialog; strStateId is what the GST dialog sends as
     * the billing state.
     */
    private String stateName;
    private String strStateId, cityName, strCityId;
    /**
     * Inputs of the GST dialog, assigned again each time showDialogEnterGSTDetails builds it;
     * onGSTUpdate reads the bank inputs from them after that dialog has been dismissed.
     */
    EditText billingAddress, billingName,
            gstinInput, panNumber, accountHolder, accountNumber, ifscCode, bankName;
    TextView billingStateText;
    /**
     * Filled by getNeftDetail from the same stored user info as userDetails, to supply the id sent
     * with the NEFT request.
     */
    private UserInfoResponse userInfoResponse;
    private String userId;
    private String userName;

    /**
     * Binding has to come before viewBindings, because viewBindings sets listeners on bound views
     * such as tvReadMore and actionPayOnline. The NEFT request sits outside the try, so it is
     * still made if binding throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(AddToWalletNewActivity.this);
        setContentView(R.layout.activity_add_wallet_new);
        try {
            ButterKnife.bind(this);
            viewBindings();
            // Starts dimmed because the terms box starts unchecked. The click handler, not the
            // view's enabled state, blocks payment until isActive is true.
            buttonEnable(false);
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }

        getNeftDetail();
    }

    /**
     * Changes only the alpha, 1 when active and 0.4 when inactive; the button stays clickable in
     * both cases.
     */
    private void buttonEnable(boolean action) {
        if (action)
            actionPayOnline.setAlpha(1f);
        else
            actionPayOnline.setAlpha(.4f);
    }

    /**
     * Mirrors the terms checkbox and is updated by its listener; onClick refuses to pay while it
     * is false.
     */
    private boolean isActive = false;

    /**
     * Wires the toolbar, the terms link and the buttons to this class's onClick, installs the
     * checkbox listener, and parses the stored user info into userDetails. A failure part way
     * through is passed to Utility.catchException, and the views after that point stay unwired.
     */
    private void viewBindings() {
        try {
            txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
            imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
            checkBoxTerms = (CheckBox) findViewById(R.id.cb_terms);
            txt_terms_and_conditions = (TextView) findViewById(R.id.txt_TandC);
            txt_toolbar_title.setText("Add to Wallet Balance");
            txt_toolbar_title.setTypeface(txt_toolbar_title.getTypeface(), Typeface.BOLD);
            SpannableString spannableString = new SpannableString("Accept T&C and Privacy Policy");
            // Index 6 is the space after "Accept", so the enlarged red style covers " T&C and
            // Privacy Policy" while "Accept" keeps the normal look.
            spannableString.setSpan(new RelativeSizeSpan(1.15f), 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt_terms_and_conditions.setText(spannableString);
            txt_terms_and_conditions.setOnClickListener(this);
            imgToolbarBack.setOnClickListener(this);
            imgToolbarBack.setImageResource(R.drawable.backbtn);
            // Every change of the box, whether from a tap or from setChecked in
            // setTermsAndCondition, updates isActive and the button alpha together.
            checkBoxTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isActive = isChecked;
                    buttonEnable(isActive);
                }
            });
            tvReadMore.setOnClickListener(this);
            actionPayOnline.setOnClickListener(this);
            pref = new SharedPrefManager(this);
            String userInfoString = pref.getUserInfo();
            Gson gson1 = new Gson();
            // This local hides the field of the same name; that field is filled separately in
            // getNeftDetail.
            UserInfoResponse userInfoResponse = gson1.fromJson(userInfoString, UserInfoResponse.class);
            userDetails = userInfoResponse;
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();

        }
    }

    /**
     * Dispatches by view id. Pay-online failures fall to the catch at the end and go to
     * Utility.catchException, including a NumberFormatException when the amount or the stored
     * wallet value is not numeric.
     */
    @Override
    public void onClick(View v) {
        Snackbar snackbar;
        try {
            switch (v.getId()) {
                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;
                case R.id.txt_TandC:
                    // Both this link and the pay button read GlobalValues.netState first and show
                    // a short "No Internet" Snackbar when it is false.
                    if (GlobalValues.netState) {
                        Intent intent = new Intent(AddToWalletNewActivity.this, TermsAndConditions.class);
                        intent.putExtra("comingFrom", "Wallet");
                        startActivity(intent);
                    } else {
                        snackbar = Snackbar.make(txt_terms_and_conditions, "No Internet", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                    break;
                case R.id.action_pay_online: {
                    // An empty amount stops here with an inline error, before the connectivity,
                    // terms and minimum checks, which follow in that order.
                    if (etAmount.getText().toString() == null || etAmount.getText().toString().isEmpty()) {
                        etAmount.setError("please enter amount");
                        etAmount.requestFocus();
                        return;
                    }

                    if (GlobalValues.netState) {
                        Toast toast;
                        if (isActive) {
                            // The stored "wallet_recharge" value chooses the minimum. At zero the
                            // amount must reach the full initial kit value, for example at least
                            // 5000 when that value is 5000. Above zero it must reach a tenth of
                            // it, which is 500 in the same example.
                            if (Double.valueOf(pref.getStringvalue(this, "wallet_recharge")) == 0.0) {
                                /* if wallet balance is zero*/
                                if (String.valueOf(userDetails.getData().getHondaDealerDump().getInitialKitValue()) != null
                                        && Double.valueOf(etAmount.getText().toString().trim()) >= userDetails.getData().getHondaDealerDump().getInitialKitValue()) {
                                    // Clears any earlier inline error before moving on to the
                                    // charges popup.
                                    etAmount.setError(null);
                                    prepareDataForPayment(userDetails);
                                } else {
                                    toast = Toast.makeText(this, "Entered amount cannot be less than " + String.valueOf(userDetails.getData().getHondaDealerDump().getInitialKitValue()), Toast.LENGTH_LONG);
                                    toast.show();
                                }
                            } else {
                                /* if wallet balance is greater than zero */
                                if (Double.valueOf(pref.getStringvalue(this, "wallet_recharge")) > 0.0) {
                                    // When the kit value is zero or less, no tenth can be taken,
                                    // so the amount is refused and the message quotes the raw kit
                                    // value.
                                    if (String.valueOf(userDetails.getData().getHondaDealerDump().getInitialKitValue()) == null ||
                                            userDetails.getData().getHondaDealerDump().getInitialKitValue() <= 0) {
                                        toast = Toast.makeText(this, "Entered amount cannot be less than the 10% of " + userDetails.getData().getHondaDealerDump().getInitialKitValue(), Toast.LENGTH_LONG);
                                        toast.show();
                                    } else {
                                        // For a kit value of 2500 this gives 250: an entered 300
                                        // passes, while 200 is refused with a message that quotes
                                        // the minimum.
                                        double dealCalc = userDetails.getData().getHondaDealerDump().getInitialKitValue() / 10;
                                        if (Double.valueOf(etAmount.getText().toString().trim()) >= dealCalc) {
                                            etAmount.setError(null);
                                            prepareDataForPayment(userDetails);
                                        } else {
                                            toast = Toast.makeText(this, "Entered amount cannot be less than " + String.valueOf(dealCalc), Toast.LENGTH_LONG);
                                            toast.show();
                                        }
                                    }

                                }
                            }
                        } else {
                            toast = Toast.makeText(this, "Accept Terms and Conditions", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else {
                        snackbar = Snackbar.make(actionPayOnline, "No Internet", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                    break;
                }
                // Opens the offline transfer details screen directly, with no amount or terms
                // check.
                case R.id.tvReadMore: {
                    Intent intent = new Intent(AddToWalletNewActivity.this, NeftDetailsActivity.class);
                    startActivity(intent);
                    break;
                }
            }
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();

        }
    }

    /**
     * Both a valid pay click and a finished bank update land here, so the charges popup opens
     * again once GST and bank details are saved.
     */
    private void prepareDataForPayment(UserInfoResponse userDetails) {
        showPopupMsg(userDetails, getString(R.string.cc_avenue_charges_msg), AddToWalletNewActivity.this);

    }


    /**
     * Re-applies the global terms flag each time the screen returns, so a flag set elsewhere while
     * this screen was hidden shows in the checkbox.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            setTermsAndCondition();
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }

    }

    /**
     * setChecked fires the checkbox listener only when the state actually changes, and that
     * listener then updates isActive and the button alpha.
     */
    private void setTermsAndCondition() {
        try {
            if (GlobalValues.isTermsCondition()) {
                checkBoxTerms.setChecked(true);
            } else {
                checkBoxTerms.setChecked(false);
            }
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();

        }
    }


    /**
     * Clears the global terms flag so that the next instance of this screen starts with the box
     * unchecked when onResume applies it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            GlobalValues.setTermsCondition(false);
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fills the offline bank fields from the first entry of the response, and an empty list leaves
     * them as they were. The beneficiary name is a fixed string, not a value from the response.
     */
    @Override
    public void onNEFTDetailsSuccess(NEFTDetailsResponse result) {
        try {
            if (result != null) {
                if (result.getData().size() != 0) {
                    etBeneficiaryName.setText("ACME PAYMENTS CO.");
                    etBenefiaciaryAcNumber.setText(result.getData().get(0).getAccountNumber());
                    etIFSC.setText(result.getData().get(0).getIfscCode());
                    etBankName.setText(result.getData().get(0).getName());
                }
            }
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();

        }
    }

    /**
     * Reached after the billing state field in the GST dialog is tapped; a null response or a null
     * list shows nothing.
     */
    @Override
    public void onStateSuccess(StateResponse result) {
        try {
            if (result != null)
                if (result.getData() != null)
                    customAlertList(result.getData());
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }
    }

    /**
     * Shows the states in a cancelable list dialog. Picking one stores its name and id, writes the
     * name into the GST dialog's state field, and closes the list.
     */
    private void customAlertList(List<StateBean> listData) {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            LayoutInflater li = getLayoutInflater();
            View dialogView = li.inflate(R.layout.list_dialog, null);
            final TextView title = dialogView.findViewById(R.id.txt_list_dialog_title);
            final ListView listAlert = dialogView.findViewById(R.id.list_alert);
            final SpinAdapter adapter = new SpinAdapter(this, R.layout.custom_spinner, (ArrayList<StateBean>) listData);
            listAlert.setAdapter(adapter);
            listAlert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    StateBean selectedBeans = adapter.getItem(position);
                    stateName = selectedBeans.getName();
                    strStateId = selectedBeans.getId();
                    // A new state makes any earlier city choice invalid, so the city id is reset.
                    strCityId = null;
                    billingStateText.setText(stateName);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);

            alertDialog.setView(dialogView);
            alertDialog.show();
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }

    }

    /**
     * Runs only when online; offline it shows a Snackbar on llOffline and the bank fields are not
     * filled. The user id comes from the stored user info, and the response arrives at
     * onNEFTDetailsSuccess.
     */
    private void getNeftDetail() {
        try {
            if (GlobalValues.netState) {
                String userInfo = new SharedPrefManager(AddToWalletNewActivity.this).getUserInfo();
                Gson gson = new Gson();
                userInfoResponse = gson.fromJson(userInfo, UserInfoResponse.class);
                userId = userInfoResponse.getData().getId();
                userName = userInfoResponse.getData().getName();
                NEFTDetailApi api = new NEFTDetailApi(AddToWalletNewActivity.this);
                api.getNEFTDetails(userId);
            } else {
                Snackbar.make(llOffline, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }
    }

    /**
     * Called from the billing state field's click listener, with a fresh fetch on each tap; the
     * result comes back through onStateSuccess.
     */
    public void getStateList() {
        try {
            StateApi api = new StateApi(this, AddToWalletNewActivity.this);
            api.getStateList();
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }
    }

    /**
     * Second step of saving GST details. It copies the returned GSTIN and billing fields into
     * userDetails and saves them, so a later dataForPayment skips the form as long as the response
     * carried a GSTIN. It then sends the bank details typed into the same dialog, and the reply
     * goes to onBANKUpdate.
     */
    @Override
    public void onGSTUpdate(GSTCallbackResponse result) {
        try {
            userDetails.getData().getDealer().setGstin(result.getData().getGstin());
            userDetails.getData().getDealer().setBillingAddress(result.getData().getBillingAddress());
            userDetails.getData().getDealer().setBillingName(result.getData().getBillingName());
            userDetails.getData().getDealer().setBillingState(result.getData().getBillingState());
            pref.setUserInfo(userDetails);

            BankRequest request = new BankRequest();
            BankRequest.DealerBean dealerBean = new BankRequest.DealerBean();
            dealerBean.setAccountHolder(accountHolder.getText().toString().trim());
            dealerBean.setAccountNumber(accountNumber.getText().toString().trim());
            dealerBean.setIfscCode(ifscCode.getText().toString().trim());
            dealerBean.setName(bankName.getText().toString().trim());
            // The purpose is fixed; only the account fields come from the user.
            dealerBean.setPurpose("REIMBURSEMENT");
            request.setDealer(dealerBean);

            BankUpdateApi bankUpdateApi = new BankUpdateApi(this, AddToWalletNewActivity.this, AddToWalletNewActivity.this);
            bankUpdateApi.getBankUpdate(request);
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }

    }

    /**
     * Last step of the GST flow. It shows the server message and reopens the charges popup,
     * passing the same userDetails object that onGSTUpdate has just changed. A null result ends
     * the flow without the popup.
     */
    @Override
    public void onBANKUpdate(BankCallbackResponse result) {
        try {
            if (result != null) {
                Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
                prepareDataForPayment(userDetails);
            }
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this);
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen dimmed dialog that asks for billing, GST, PAN and bank details. Submit
     * checks the inputs, sends the GST update and closes the dialog at once without waiting for
     * the reply; the bank update follows from onGSTUpdate.
     */
    private void showDialogEnterGSTDetails(Activity activity, UserInfoResponse userDetails) {
        try {
            LayoutInflater inflaterLayout = LayoutInflater.from(activity);
            final Dialog enterGSTDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);

            enterGSTDialog.setCanceledOnTouchOutside(true);
            enterGSTDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            enterGSTDialog.getWindow().setGravity(Gravity.CENTER);
            enterGSTDialog.getWindow().getAttributes().dimAmount = 0.75f;
            enterGSTDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            enterGSTDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            enterGSTDialog.getWindow();
            View v = inflaterLayout.inflate(R.layout.dialog_add_gstdetails, null);
            enterGSTDialog.setContentView(v);

            // Each opening of the dialog rebinds these fields, so onGSTUpdate reads the inputs of
            // the most recent dialog.
            billingAddress = (EditText) enterGSTDialog.findViewById(R.id.et_Billing_Address);
            billingName = (EditText) enterGSTDialog.findViewById(R.id.et_Billing_Name);
            billingStateText = (TextView) enterGSTDialog.findViewById(R.id.tv_Billing_State);
            gstinInput = (EditText) enterGSTDialog.findViewById(R.id.et_GSTIN_number);
            panNumber = enterGSTDialog.findViewById(R.id.et_PAN_Number);
            accountHolder = enterGSTDialog.findViewById(R.id.et_Account_holder);
            accountNumber = enterGSTDialog.findViewById(R.id.et_Account_Number);
            ifscCode = enterGSTDialog.findViewById(R.id.et_IFSC_Code);
            bankName = enterGSTDialog.findViewById(R.id.et_Bank_Name);
            // The state is picked from a fetched list rather than typed, and that is the only way
            // strStateId gets a value.
            billingStateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStateList();
                }
            });


            Button btnNext = (Button) enterGSTDialog.findViewById(R.id.btnSubmit_GST);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The emptiness test uses the untrimmed text, so spaces alone pass it. The
                    // IFSC field is missing from this list, but the length check below still
                    // refuses an empty code.
                    if (TextUtils.isEmpty(billingAddress.getText().toString())
                            || TextUtils.isEmpty(billingName.getText().toString())
                            || TextUtils.isEmpty(billingStateText.getText().toString())
                            || TextUtils.isEmpty(gstinInput.getText().toString())
                            || TextUtils.isEmpty(panNumber.getText().toString())
                            || TextUtils.isEmpty(accountHolder.getText().toString())
                            || TextUtils.isEmpty(accountNumber.getText().toString())
                            || TextUtils.isEmpty(bankName.getText().toString())) {
                        Toast.makeText(activity, "Please fill all details", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only minimum lengths are enforced, after trimming: a PAN of 10, an IFSC of
                    // 11 and a GSTIN of 15 characters or more pass, and longer input is accepted.
                    if (panNumber.getText().toString().trim().length() < 10) {
                        Toast.makeText(activity, "Please enter correct PAN number", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (ifscCode.getText().toString().trim().length() < 11) {
                        Toast.makeText(activity, "Please enter correct IFSC code", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (gstinInput.getText().toString().trim().length() < 15) {
                        Toast.makeText(activity, "Please enter correct GSTIN number", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Address and GSTIN are sent as typed, while the name and PAN are trimmed. The
                    // state is sent as its id, not as the name shown in the field.
                    calltoupdateGSTData(billingAddress.getText().toString(), billingName.getText().toString().trim(),
                            strStateId,
                            gstinInput.getText().toString(),
                            panNumber.getText().toString().trim());


                    enterGSTDialog.dismiss();

                }
            });

            enterGSTDialog.show();

        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }
    }

    /**
     * Wraps the billing values in a GSTRequest dealer entry and sends it; the result arrives at
     * onGSTUpdate, which goes on to the bank update.
     */
    public void calltoupdateGSTData(String address, String namebill,
                                    String stateId,
                                    String gstinNumber, String panNumber) {
        try {
            GSTRequest request = new GSTRequest();
            GSTRequest.DealerBean dealerBean = new GSTRequest.DealerBean();
            dealerBean.setBillingAddress(address);
            dealerBean.setBillingName(namebill);
            dealerBean.setBillingState(stateId);
            dealerBean.setGstin(gstinNumber);
            dealerBean.setPan(panNumber);
            request.setDealer(dealerBean);
            GSTUpdateApi gstUpdateApi = new GSTUpdateApi(AddToWalletNewActivity.this, AddToWalletNewActivity.this, AddToWalletNewActivity.this);
            gstUpdateApi.getGSTUpdate(request);
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }
    }

    /**
     * Saves the new tokens and stores the access token with a "Bearer " prefix; a null result
     * leaves the stored tokens unchanged.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 result) {
        if (result != null) {
            SharedPrefManager pref = new SharedPrefManager(AddToWalletNewActivity.this);
            pref.setAuthRefreshToken(result.getRefresh_token());
            pref.setAuthToken("Bearer " + result.getToken());
        }
    }

    /**
     * A failure is ignored, so the stored tokens stay as they were.
     */
    @Override
    public void onRefreshTokenFailed(String msg) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows a full-screen popup with the charges message and two choices. It can't be dismissed by
     * touching outside, so the user has to pick one. Online goes on to dataForPayment with the
     * user info captured here; offline opens the NEFT details screen.
     */
    public void showPopupMsg(UserInfoResponse userDetails, String title, Activity activity) {
        try {
            final UserInfoResponse userInfo = userDetails;
            LayoutInflater inflaterLayout = LayoutInflater.from(activity);
            final Dialog alertDailog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            alertDailog.setCanceledOnTouchOutside(false);
            alertDailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            alertDailog.getWindow().setGravity(Gravity.CENTER);
            alertDailog.getWindow().getAttributes().dimAmount = 0.75f;
            alertDailog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            alertDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDailog.getWindow();
            View v = inflaterLayout.inflate(R.layout.alert_wallet_popup, null);
            alertDailog.setContentView(v);
            alertDailog.show();
            TextView tv_title = (TextView) v.findViewById(R.id.txt_alert_msg);
            tv_title.setText(title);
            Button btnPayOnline = (Button) v.findViewById(R.id.btn_pay_online);
            Button btnPayOffline = (Button) v.findViewById(R.id.btn_pay_offline);

            btnPayOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataForPayment(userInfo);
                    alertDailog.dismiss();
                }
            });

            btnPayOffline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDailog.dismiss();
                    Intent intent = new Intent(AddToWalletNewActivity.this, NeftDetailsActivity.class);
                    startActivity(intent);
                }
            });


        } catch (Exception e) {
            Utility.catchException(e,activity );
            e.printStackTrace();
        }
    }

    /**
     * Either opens the GST form, when the dealer has no GSTIN, or builds the payment request and
     * opens the payment web view. A null GSTIN and an empty one both count as missing.
     */
    private void dataForPayment(UserInfoResponse userDetails) {
        try {
            PaymentRequest paymentRequest = new PaymentRequest();
            if (TextUtils.isEmpty(userDetails.getData().getDealer().getGstin())) {
                showDialogEnterGSTDetails(AddToWalletNewActivity.this, userDetails);
            } else {
                // An amount cleared while the popup was open stops the payment here with no
                // message.
                if (TextUtils.isEmpty(etAmount.getText().toString()))
                    return;

                // The amount is read again from the field at this moment. Any edit made while the
                // popup was open is what gets sent.
                // The payment takes whole rupees: an amount such as "500.5", which the minimum
                // check parses as a double, is sent without its fraction.
                paymentRequest.setAmount(Double.valueOf(etAmount.getText().toString()).intValue());
                // Prefixing with "" turns each value into a String, so a null value is sent as the
                // text "null"; the phone is passed on unchanged.
                paymentRequest.setAddress("" + userDetails.getData().getAddress());
                paymentRequest.setEmail("" + userDetails.getData().getEmail());
                paymentRequest.setCity("" + userDetails.getData().getCityName());
                paymentRequest.setZip("" + userDetails.getData().getPincode());
                paymentRequest.setName("" + userDetails.getData().getName());
                paymentRequest.setPhone(userDetails.getData().getPhone());
                paymentRequest.setState("" + userDetails.getData().getStateName());
                paymentRequest.setCountry("" + userDetails.getData().getCountryName());
                // The web view activity receives the JSON text, not the request object.
                Gson gson = new Gson();
                String jsonData = gson.toJson(paymentRequest, PaymentRequest.class);
                Log.e("payment_init", jsonData);
                startPaymentWebView(jsonData);
            }


        } catch (Exception e) {
            Utility.catchException(e, AddToWalletNewActivity.this);
            e.printStackTrace();
        }
    }


    /**
     * Hands the title, the payment URL and the request JSON to the web view activity in a bundle.
     * Request code 110 is what onActivityResult matches to recognise the outcome of this payment.
     */
    private void startPaymentWebView(String jsonData) {
        try {
            Bundle mBundle = new Bundle();
            mBundle.putString("title", "Payment");
            mBundle.putString("url", RestEngineGenerator.PAYMENT_URL);
            mBundle.putString("data", jsonData);

            Intent intent = new Intent(AddToWalletNewActivity.this, PaymentWebViewActivity.class);
            intent.putExtras(mBundle);
            startActivityForResult(intent, 110);
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();

        }
    }


    /**
     * Handles only request code 110. RESULT_OK reports success and may open a dashboard,
     * RESULT_CANCELED reports failure, and any other result code shows nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A successful result should carry a "result" extra that holds JSON with "bank_ref_no".
            // If that JSON won't parse, the success is still confirmed without the id.
            if (requestCode == 110) {
                if (resultCode == RESULT_OK) {
                    String message = data.getStringExtra("result");
                    String transID = null;
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        transID = jsonObject.getString("bank_ref_no");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(AddToWalletNewActivity.this, transID != null ? "Payment Successful." +
                            "Your Transaction id is" + transID + ". " : "Payment Successful.", Toast.LENGTH_SHORT).show();

                    String userType = new SharedPrefManager(AddToWalletNewActivity.this).getUserType();
                    Intent startNext = null;
                    // Only "Dealer" and "Advisor" choose a dashboard. Any other user type
                    // leaves startNext as null and stays on this screen.
                    switch (userType) {
                        case "Dealer": {
                            startNext = new Intent(AddToWalletNewActivity.this, DashBoardDealerActivity.class);
                        }
                        break;
                        case "Advisor": {
                            startNext = new Intent(AddToWalletNewActivity.this, DashboardAdvisorActivity.class);

                        }
                        break;
                    }
                    if (startNext != null)
                        startActivity(startNext);

                }
                // A cancelled payment only shows a toast; the user stays on this screen and can
                // try again.
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(AddToWalletNewActivity.this, "payment Failed", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            Utility.catchException(e,AddToWalletNewActivity.this );
            e.printStackTrace();
        }
    }


}

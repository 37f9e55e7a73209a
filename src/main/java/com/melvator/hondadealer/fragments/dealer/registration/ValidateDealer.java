/*
 * Dealer login screen: it collects a dealer code and PIN, checks them locally and sends them
 * through DealerCheckApi. The reply arrives in onDealerCodeCheckSuccess, which routes by what it
 * contains (authorization, a dealer record, its active flag and whether a password exists) to the
 * dealer dashboard, ResetPasswordFragment, ApprovalAwaitedFragment or EnterContactDetailFragment,
 * storing tokens in SharedPrefManager when the reply carries authorization. Views are bound in
 * onCreateView and listeners in onViewCreated, while onActivityCreated takes the host as
 * ActivityMessanger and creates prefManager, which the routing methods need. Fragments are pushed
 * through ActivityMessanger.addFragment, and the dashboard route finishes the host activity.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.registration.ForgotPasswordActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerCheckApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerCodeCheckCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckResp;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.ApiCallback;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * <h1>{@link ValidateDealer} is inherited with {@link Fragment}</h1>
 */
public class ValidateDealer extends Fragment implements View.OnClickListener, ApiCallback, DealerCodeCheckCallback {

    private static final int SMS_REQ = 101;
    private Activity activity;
    private ActivityMessanger activityMessanger;
    private Button btn_validate;
    private TextInputEditText edit_dealer_code;
    private TextInputEditText edit_password_dealer_code;
    private String otp;

    private SharedPrefManager prefManager;
    private RelativeLayout rel;
    private TextView tv_forgot_password;


    /**
     * <h2> {@link ValidateDealer} Constructor </h2>
     */
    public ValidateDealer() {
    }


    /**
     * <h2> Used to disable button on some seconds </h2>
     */
    private void buttonDelay() {
        // Disabling the button for 2000 ms blocks repeated taps from sending several checks while
        // one is starting.
        btn_validate.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_validate.setEnabled(true);
            }
        }, 2000);
    }

    /**
     * <h2>This method Call API for Dealer and send Dealer code to server for validation</h2>
     *
     * @param code    (Dealer network code)
     * @param pincode (Dealer Pin Code)
     */
    private void callAPI(String code, String pincode) {
        try {
            /**
             * Sending request to  server for validate dealer
             */
            new DealerCheckApi(activity, this).checkDealer(code, pincode);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * <h1>This method is Used to hide Keyboard of device </h1>
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token is null when the button is not attached to a window, and hiding is
        // skipped then.
        if (imm != null && btn_validate.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(btn_validate.getWindowToken(), 0);
        }
    }

    /**
     * <h1>Used to open {@link EnterContactDetailFragment}</h1>
     *
     * @param response dealer check response as JSON
     * @param otp      OTP
     */
    private void onNewProfileUpload(String response, String otp) {
        try {
            Fragment fragment = new EnterContactDetailFragment();
            Bundle args = new Bundle();
            // EnterContactDetailFragment receives the full serialized check response under the
            // "Registration" key.
            args.putString("Registration", response);
            fragment.setArguments(args);
            activityMessanger.addFragment(fragment);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * <h1> Used to log the dealer check response</h1>
     */
    private void onOTPSent(DealerCheckResp str) {
        // Logs the response text at error level under the "dealer" tag.
        Log.e("dealer", "dealer Check response" + str.toString().trim());
    }


    /**
     * <h1> Used to open {@link DashBoardDealerActivity} for dealer and save the auth tokens into Shared Prefrence </h1>
     */
    private void onProfileRegistered(DealerCheckOTPResp str) {
        try {

            // Tokens, user type and the cleared enrollment data are all written before the
            // dashboard starts; a null data or authorization block throws and ends in the catch
            // without navigating.
            prefManager.setAuthRefreshToken(str.getData().getAuthorization().getRefresh_token());
            prefManager.setAuthToken("Bearer " + str.getData().getAuthorization().getToken());
            prefManager.setUsertype("Dealer");
            prefManager.clearEnrollMentData();

            Intent intent = new Intent(activity, DashBoardDealerActivity.class);
            if (str.getData().getHondaDealerInfo() != null) {
                intent.putExtra("wallet", str.getData().getHondaDealerInfo().getMinimumWalletBalance() != null ? str.getData().getHondaDealerInfo().getMinimumWalletBalance() : "XXXX");
            }
            startActivity(intent);
            // Finishing the host keeps Back from returning to the login screen.
            activity.finish();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * <h1> Used to open {@link ResetPasswordFragment} </h1>
     */

    private void onResetPassword(DealerCheckOTPResp str) {
        Fragment fragment = new ResetPasswordFragment();
        // Tokens are stored only when data, authorization and both token strings are present;
        // otherwise the previously stored tokens remain.
        if (str.getData() != null && str.getData().getAuthorization() != null && str.getData().getAuthorization().getToken() != null && str.getData().getAuthorization().getRefresh_token() != null) {
            prefManager.setAuthToken("Bearer " + str.getData().getAuthorization().getToken());
            prefManager.setAuthRefreshToken(str.getData().getAuthorization().getRefresh_token());
        }
        Gson gson = new Gson();
        // The whole response goes under "Dealer Response", the key ResetPasswordFragment reads to
        // take its reset path, which calls ResetPasswordApi and then opens the dashboard.
        String jsonRes = gson.toJson(str, DealerCheckOTPResp.class);
        Bundle args = new Bundle();
        args.putString("Dealer Response", jsonRes);
        fragment.setArguments(args);
        activityMessanger.addFragment(fragment);
    }

    /**
     * <h1>Used to Validate Dealer Form</h1>
     *
     * @return {@code Boolean}  true or false
     */
    private boolean validate() {
        try {
            if (edit_dealer_code.getText() != null) {
                // Only emptiness is checked for the dealer code; its content and length are left
                // to the server.
                if (edit_dealer_code.getText().toString().isEmpty() || edit_dealer_code.getText().toString().equals("")) {
                    edit_dealer_code.setError("Please enter a valid Network Dealer Code");
                    return false;
                } else {
                    edit_dealer_code.setError(null);
                }
            }
            if (edit_password_dealer_code.getText() != null) {
                if (edit_password_dealer_code.getText().toString().isEmpty() || edit_password_dealer_code.getText().toString().equals("")) {
                    edit_password_dealer_code.setError("Please enter your pin");
                    return false;
                } else if (edit_password_dealer_code.getText().toString().trim().length() < 4) {
                    edit_password_dealer_code.setError("Incorrect pin");
                    return false;
                } else {
                    edit_password_dealer_code.setError(null);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return true;
    }


    @Override
    public void onAPISuccess(String str, String code) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The host must implement ActivityMessanger; a failed cast ends in the catch and
            // leaves prefManager unset.
            if (activity != getActivity()) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            prefManager = new SharedPrefManager(activity);
            activityMessanger.setToolbarTitle("Login", true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());

        }
    }

    @Override
    public void onClick(View view) {
        // Both fields are read before the switch, so they are also read on the forgot-password
        // click.
        String dealer_code = edit_dealer_code.getText().toString();
        String password = edit_password_dealer_code.getText().toString();

        try {
            switch (view.getId()) {
                case R.id.btn_validate_dealer:
                    if (validate()) {
                        // GlobalValues.netState is a shared flag; when it is false, only a short
                        // "No Internet" Snackbar is shown and no request is sent.
                        if (GlobalValues.netState) {
                            hideKeyboard();
                            // The keyboard is hidden and the button locked before the request goes
                            // out.
                            buttonDelay();
                            callAPI(dealer_code, password);

                        } else {
                            Snackbar.make(rel, "No Internet ", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.tv_forgot_password:
                    // Forgot password opens a separate activity without finishing this one.
                    Intent intent = new Intent(activity, ForgotPasswordActivity.class);
                    startActivity(intent);

                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the stored fields across configuration changes;
        // onActivityCreated then refreshes activity when the host has been recreated.
        setRetainInstance(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Logs a "Dealer Login" custom view event through Utility each time the view is created.
        Utility.logCustomView(getActivity(),"Dealer Login");
        View view = inflater.inflate(R.layout.validate_dealer, container, false);
        try {
            rel = (RelativeLayout) view.findViewById(R.id.rel_validate_dealer);
            edit_dealer_code = (TextInputEditText) view.findViewById(R.id.edit_validate_dealer_code);
            edit_password_dealer_code = (TextInputEditText) view.findViewById(R.id.edit_password_dealer_code);
            btn_validate = (Button) view.findViewById(R.id.btn_validate_dealer);
            tv_forgot_password = (TextView) view.findViewById(R.id.tv_forgot_password);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return view;
    }

    /**
     * Routing, checked in order: authorization and an active dealer whose user has a password
     * leads to the dashboard; an active dealer without that leads to the PIN reset; an inactive
     * dealer leads to the approval screen with tokens stored; authorization without a dealer leads
     * to contact details with tokens stored; a dealer without authorization leads to the approval
     * screen without tokens; neither leads to contact details.
     */
    @Override
    public void onDealerCodeCheckSuccess(DealerCheckOTPResp str) {
        try {
            Gson gson = new Gson();
            // currentResp is the re-serialized reply handed to EnterContactDetailFragment on both
            // contact-details routes.
            String currentResp = gson.toJson(str, DealerCheckOTPResp.class);

            if (str.getData().getAuthorization() != null) {
                if (str.getData().getDealer() != null) {
                    if (str.getData().getDealer().getUser()!=null){
                        String partUserStr = gson.toJson(str.getData().getDealer().getUser(), DealerCheckOTPResp.User.class);
                    }
                    if (str.getData().getDealer().isActive()) {
                        // A null user is treated like a user without a password and leads to the
                        // PIN reset.
                        if (str.getData().getDealer().getUser() != null && str.getData().getDealer().getUser().isPasswordCreated()){
                            Utility.logCustomView(getActivity(),"Dealer Login Button");
                            try {
                                String userId =  str.getData().getDealer().getId();
                                // Push tags mark the device as logged in for this dealer id and
                                // carry the stored device id; any failure here is printed and
                                // login continues.
                                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                                JSONObject tags = new JSONObject();
                                tags.put("logout",false);
                                tags.put("userId", userId);
                                tags.put("playerId", sharedPrefManager.getNewDeviceId());
                                OneSignal.sendTags(tags);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            onProfileRegistered(str);
                        }
                        else {
                            onResetPassword(str);
                        }
                     }
                    else {
                        // Pay now on the approval screen sends this token; after a payment the wallet
                        // screen opens the dashboard of this user type.
                        prefManager.setAuthRefreshToken(str.getData().getAuthorization().getRefresh_token());
                        prefManager.setAuthToken("Bearer " + str.getData().getAuthorization().getToken());
                        prefManager.setUsertype("Dealer");
                        Fragment fragment = new ApprovalAwaitedFragment();
                        LoginSignUp.onDoublePressed=false;
                        activityMessanger.addFragment(fragment);
                    }
                } else {
                    // The contact check and its OTP check that follow send this token.
                    prefManager.setAuthRefreshToken(str.getData().getAuthorization().getRefresh_token());
                    prefManager.setAuthToken("Bearer " + str.getData().getAuthorization().getToken());
                    onNewProfileUpload(currentResp, "");
                }
            } else if (str.getData().getDealer() != null) {
                Fragment fragment = new ApprovalAwaitedFragment();
                LoginSignUp.onDoublePressed=false;
                activityMessanger.addFragment(fragment);
            } else {
                // With neither authorization nor a dealer record, registration starts from contact
                // details without storing tokens.
                onNewProfileUpload(currentResp, "");
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Requests a garbage collection, which the runtime may ignore.
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, after onCreateView has bound the views, and both clicks go
        // to onClick.
        btn_validate.setOnClickListener(this);

        tv_forgot_password.setOnClickListener(this);
    }


}

/*
 * Runs the advisor login screen: it checks a ten-digit mobile and a PIN of at least four
 * characters, then signs in through AdvisorLoginApi when GlobalValues.netState is true, or else
 * shows a "No Internet" snackbar. A successful Advisor answer stores the bearer token, refresh
 * token and user type in SharedPrefManager. It then routes by the advisor's selfEnrolled flag and
 * the user's passwordCreated flag to the dashboard activity, AdvisorSignUp or
 * ChangePasswordFragment. The forgot-PIN link checks only the mobile, requests an OTP through
 * ForgotAdvisorPinApi, and opens AdvisorConfirmOtp with the mobile, the returned otpToken and
 * state "Login". Views are found in onCreateView and wired to the click handler in onViewCreated.
 */
package com.melvator.hondadealer.fragments.advisor.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.api.advisor.advisorCallbacks.AdvisorLoginCallback;
import com.melvator.hondadealer.api.advisor.advisorCallbacks.ForgotAdvisorPinCallback;
import com.melvator.hondadealer.api.advisor.advisorControllerApi.AdvisorLoginApi;
import com.melvator.hondadealer.api.advisor.advisorControllerApi.ForgotAdvisorPinApi;
import com.melvator.hondadealer.api.advisor.advisorRequest.ForgotAdvisorPinRequest;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorLoginResponse;
import com.melvator.hondadealer.api.advisor.advisorResponse.ForgotAdvisorPinResponse;
import com.melvator.hondadealer.api.common.commonResponse.LoginOtpResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * A retained fragment that is the callback for both the login request and the forgot-PIN request
 * it starts.
 */
public class AdvisorLogin extends Fragment implements View.OnClickListener, AdvisorLoginCallback, ForgotAdvisorPinCallback {
    private ActivityMessanger activityMessanger;
    private Activity activity;
    private TextView tvErrorMsg, tv_forgot_password;
    private Button btnAdvisorLogin;
    private TextInputEditText txtAdvisorLoginMobile, edit_password_advisor_code;
    /**
     * token and refreshToken are set by a successful login. otp is passed to AdvisorConfirmOtp
     * only when it holds text.
     */
    private String token, otp, otpToken, refreshToken;
    public LoginOtpResponse resp;
    /**
     * Anchor view for the "No Internet" snackbar.
     */
    private LinearLayout lnrAdvisorLogin;


    /**
     * Sends the trimmed mobile to request an OTP, and the answer arrives in
     * onForgotAdvisorPinCallback. onClick calls this only after validateForgot passes and the
     * network flag is set.
     */
    private void onAdvisorForgot() {
        ForgotAdvisorPinApi forgotAdvisorPinApi = new ForgotAdvisorPinApi(activity, this);
        ForgotAdvisorPinRequest forgotAdvisorPinRequest = new ForgotAdvisorPinRequest();
        forgotAdvisorPinRequest.setPhone(txtAdvisorLoginMobile.getText().toString().trim());
        forgotAdvisorPinApi.getForgotPin(forgotAdvisorPinRequest);
    }


    /**
     * Checks the mobile first and returns false at its first problem, so PIN errors appear only
     * once the mobile passes. isNotNull returning true gives the empty message, a length other
     * than 10 gives the short message ("98765" has 5), and mobilePattern returning true gives the
     * invalid message. The length counts untrimmed text.
     */
    private boolean validate() {

        boolean result = true;
        String username = txtAdvisorLoginMobile.getText().toString();
        try {
            if (ValidationUtils.isNotNull(username)) {
                txtAdvisorLoginMobile.setError(getString(R.string.mobile_empty));
                return false;
            } else if (username.length() != 10) {
                txtAdvisorLoginMobile.setError(getString(R.string.mobile_less_than_10));
                return false;
            } else if (ValidationUtils.mobilePattern(username)) {
                txtAdvisorLoginMobile.setError(getString(R.string.invalid_mobile));
                return false;
            } else {
                txtAdvisorLoginMobile.setError(null);
            }


            // The PIN is trimmed before its length is counted: "" gives "Enter the PIN", "123"
            // gives "Enter the correct PIN", and four or more characters clear any error left from
            // an earlier attempt.
            if (edit_password_advisor_code.getText().toString().trim().length() == 0) {
                edit_password_advisor_code.setError("Enter the PIN");
                result = false;
            } else if (edit_password_advisor_code.getText().toString().trim().length() < 4) {
                edit_password_advisor_code.setError("Enter the correct PIN");
                result = false;
            } else
                edit_password_advisor_code.setError(null);

        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
        return result;
    }

    /**
     * Runs the same mobile checks as validate but skips the PIN, because a forgot-PIN request
     * needs only the number.
     */
    private boolean validateForgot() {

        String username = txtAdvisorLoginMobile.getText().toString();
        if (ValidationUtils.isNotNull(username)) {
            txtAdvisorLoginMobile.setError(getString(R.string.mobile_empty));
            return false;
        } else if (username.length() != 10) {
            txtAdvisorLoginMobile.setError(getString(R.string.mobile_less_than_10));
            return false;
        } else if (ValidationUtils.mobilePattern(username)) {
            txtAdvisorLoginMobile.setError(getString(R.string.invalid_mobile));
            return false;
        } else {
            txtAdvisorLoginMobile.setError(null);
            return true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The activity is resolved again whenever the host changes. The host must implement ActivityMessanger.
            if (activity != getActivity()) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            activityMessanger.setToolbarTitle("Login", true);
        }
        catch (Exception e){
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Sends the trimmed mobile and PIN. The answer arrives in the onAdvisorLogin overload that
     * takes an AdvisorLoginResponse.
     */
    public void onAdvisorLogin() {
        try {
            AdvisorLoginApi loginApi = new AdvisorLoginApi(activity, this);
            loginApi.onAdvisorLoginApi(txtAdvisorLoginMobile.getText().toString().trim(), edit_password_advisor_code.getText().toString().trim());
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    /**
     * Only an Advisor user with an authorization block is accepted. The tokens and user type are
     * stored before any routing, so the branches below can read them back. If the advisor block is
     * missing, the tokens stay stored but the screen does not change. A null user throws and goes
     * to catchException.
     */
    @Override
    public void onAdvisorLogin(AdvisorLoginResponse response) {
        try {
            if (response != null && response.getData() != null) {
                if (response.getData().getUser().getUserType().equalsIgnoreCase("Advisor"))
                    if (response.getData().getAuthorization() != null) {
                        token = "Bearer ".concat(response.getData().getAuthorization().getToken());
                        refreshToken = response.getData().getAuthorization().getRefresh_token();
                        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                        sharedPrefManager.setAuthRefreshToken(refreshToken);
                        sharedPrefManager.setAuthToken(token);
                        sharedPrefManager.setUsertype("Advisor");
                        if (response.getData().getAdvisor() != null) {
                            Utility.logCustomView(getActivity(),"Advisor Login Button");
                            // When both flags are true, the enrolled advisor who has a password
                            // goes straight to DashboardAdvisorActivity.
                            if (response.getData().getAdvisor().isSelfEnrolled() && response.getData().getUser().isPasswordCreated()) {
                                Intent intent1 = new Intent(activity, DashboardAdvisorActivity.class);
                                startActivity(intent1);
                            } else if (!response.getData().getAdvisor().isSelfEnrolled() && response.getData().getUser().isPasswordCreated()) {
                                Gson gson = new Gson();
                                String json = gson.toJson(response, AdvisorLoginResponse.class);
                                String memberId = response.getData().getAdvisor().getId();
                                JSONObject tags = new JSONObject();
                                tags.put("logout", false);
                                tags.put("userId", memberId);
                                tags.put("playerId", sharedPrefManager.getNewDeviceId());
                                OneSignal.sendTags(tags);
                                Fragment confirm = new AdvisorSignUp();
                                Bundle bundle= new Bundle();
                                bundle.putString("data", json);
                                bundle.putString("state", "Login");
                                // The tokens are read back from SharedPrefManager, where they were
                                // written a few lines above.
                                bundle.putString("token", sharedPrefManager.getAuthToken());
                                bundle.putString("refreshToken", sharedPrefManager.getAuthRefreshToken());
                                confirm.setArguments(bundle);
                                activityMessanger.addFragment(confirm);
                            } else if (response.getData().getAdvisor().isSelfEnrolled() && !response.getData().getUser().isPasswordCreated()) {
                                Fragment nextFragment = new ChangePasswordFragment();
                                Bundle intent3 = new Bundle();
                                intent3.putBoolean("passwordCreated", response.getData().getUser().isPasswordCreated());
                                intent3.putBoolean("selfEnrolled", response.getData().getAdvisor().isSelfEnrolled());
                                intent3.putString("state", "Login");
                                nextFragment.setArguments(intent3);
                                activityMessanger.addFragment(nextFragment);
                            } else {
                                Fragment nextFragment = new ChangePasswordFragment();
                                Bundle intent3 = new Bundle();
                                intent3.putBoolean("passwordCreated", response.getData().getUser().isPasswordCreated());
                                intent3.putBoolean("selfEnrolled", response.getData().getAdvisor().isSelfEnrolled());
                                intent3.putString("state", "Login");
                                nextFragment.setArguments(intent3);
                                activityMessanger.addFragment(nextFragment);
                            }
                        }

                    }
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }

    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_advisor_login:
                    // A failed check returns before the network test, and the field errors are
                    // already on screen.
                    if (!validate()) {
                        return;
                    } else {
                        // GlobalValues.netState is read as it stands at click time. When it is
                        // false, no request is sent and only the snackbar shows.
                        if (GlobalValues.netState) {
                            onAdvisorLogin();
                        } else {
                            Snackbar.make(lnrAdvisorLogin, "No Internet", Snackbar.LENGTH_LONG).show();
                        }
                    }
                    break;
                case R.id.tv_forgot_password:
                    if (!validateForgot()) {
                        return;
                    } else {
                        if (GlobalValues.netState) {
                            onAdvisorForgot();
                        } else {
                            Snackbar.make(lnrAdvisorLogin, "No Internet", Snackbar.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is retained, so its fields survive configuration changes, and
        // onActivityCreated rebinds activity and activityMessanger to the new host.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs a view event each time the view is inflated, which includes each rebuild after a
        // configuration change.
        Utility.logCustomView(getActivity(), "Advisor Login");
        View loginView = inflater.inflate(R.layout.advisorlogin, container, false);
        try {
            txtAdvisorLoginMobile = (TextInputEditText) loginView.findViewById(R.id.txt_advisor_login_mobile);
            edit_password_advisor_code = (TextInputEditText) loginView.findViewById(R.id.edit_password_advisor_code);
            tv_forgot_password = (TextView) loginView.findViewById(R.id.tv_forgot_password);
            btnAdvisorLogin = (Button) loginView.findViewById(R.id.btn_advisor_login);
            lnrAdvisorLogin = (LinearLayout) loginView.findViewById(R.id.lnr_advisor_login);
            tvErrorMsg = (TextView) loginView.findViewById(R.id.tv_error_msg);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }


        return loginView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A null response does nothing. A null data block throws on getOtpToken, and catchException
     * handles it.
     */
    @Override
    public void onForgotAdvisorPinCallback(ForgotAdvisorPinResponse response) {
        if (response != null) {
            try {
                Fragment confirm;
                confirm = new AdvisorConfirmOtp();
                Bundle intent = new Bundle();
                // The mobile is read from the field again when the answer arrives, untrimmed,
                // although the request sent the trimmed value. AdvisorConfirmOtp trims it again
                // before a resend.
                intent.putString("mobile", txtAdvisorLoginMobile.getText().toString());
                intent.putString("state", "Login");
                intent.putString("otpToken", response.getData().getOtpToken());
                if (otp != null && ((!otp.isEmpty()) || (!otp.equals(""))))
                    intent.putString("otp", otp);
                confirm.setArguments(intent);
                activityMessanger.addFragment(confirm);
            } catch (Exception e) {
                Utility.catchException(e, activity);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached here because onCreateView has already found these views. Both buttons share the
        // single onClick switch.
        btnAdvisorLogin.setOnClickListener(this);
        tv_forgot_password.setOnClickListener(this);
    }
}

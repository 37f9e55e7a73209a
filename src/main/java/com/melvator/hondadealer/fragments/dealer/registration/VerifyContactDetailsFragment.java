/*
 * Second step of dealer registration: shows the masked phone and email, takes a code for each, and
 * sends both codes with their OTP tokens for checking; success opens ResetPasswordFragment with
 * the dealer data. onCreate reads the dealer code, contact details, tokens and optional
 * registration JSON from the arguments. onCreateView binds the views and starts a 30-second
 * countdown that keeps resend disabled. Resending calls ValidateContactApi, whose callback swaps
 * in fresh tokens and restarts the countdown. The countdown length passes through static
 * GlobalValues, and a token-refresh success stores the new tokens and retries verification.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.ValidateContactCallback;
import com.melvator.hondadealer.api.common.callbacks.VerifyContactCallback;
import com.melvator.hondadealer.api.common.commonController.ValidateContactApi;
import com.melvator.hondadealer.api.common.commonController.VerifyContactApi;
import com.melvator.hondadealer.api.common.commonRequest.ValidateContactRequest;
import com.melvator.hondadealer.api.common.commonRequest.VerifyContactRequest;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.ValidateContactResponse;
import com.melvator.hondadealer.api.common.commonResponse.VerifyContactResponse;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener and as the callback for the verify, validate-contact and
 * refresh-token results, so one instance is handed to each API both as fragment and as callback.
 */
public class VerifyContactDetailsFragment extends Fragment implements View.OnClickListener, VerifyContactCallback, RefreshTokenCallback, ValidateContactCallback {
    private Button btn_cnf_otp_submit;
    private PinView edit_mobile_otp, edit_email_otp;

    private TextView tv_otp_msg, tv_resend_otp, txtTimer;
    private Activity activity;
    private ActivityMessanger activityMessanger;
    /**
     * Registration data parsed from the "Registration" argument; stays null when that argument is
     * absent, and is forwarded as JSON to the next screen.
     */
    private DealerCheckOTPResp res;

    private String dealer_code;
    private String mobile;
    private String email;
    /**
     * Display-only masked copies of email and mobile, built in onCreate and shown in
     * onActivityCreated.
     */
    private String encodedEmail;
    private String encodedPhone;
    /**
     * Start with the argument values and are replaced by each successful resend, so verification
     * always pairs codes with the newest tokens.
     */
    private String emailToken;
    private String phoneToken;
    /**
     * Held so onDestroyView can cancel it; a resend overwrites it with a new timer.
     */
    private CountDownTimer countDownTimer;

    public VerifyContactDetailsFragment() {
    }

    /**
     * Pairs each entered code, trimmed, with its token (from the arguments, or from the latest
     * resend). It runs again after a token refresh, so it reads the fields at call time.
     */
    private void callVerifyContactApi() {
        VerifyContactApi verifyContactApi = new VerifyContactApi(activity, VerifyContactDetailsFragment.this, this);
        VerifyContactRequest verifyContactRequest = new VerifyContactRequest();

        VerifyContactRequest.EmailBean email = new VerifyContactRequest.EmailBean();
        email.setOtp(edit_email_otp.getText().toString().trim());
        email.setOtpToken(emailToken);

        VerifyContactRequest.PhoneBean phone = new VerifyContactRequest.PhoneBean();
        phone.setOtp(edit_mobile_otp.getText().toString().trim());
        phone.setOtpToken(phoneToken);

        verifyContactRequest.setEmail(email);
        verifyContactRequest.setPhone(phone);

        verifyContactApi.getVerifyContact(verifyContactRequest);
    }

    /**
     * Converts total seconds to whole minutes, zero-padded to two digits: 75 gives 1, shown as
     * "01".
     */
    private String getFormattedMin(long sec) {
        long min = TimeUnit.SECONDS.toMinutes(sec);
        return (min < 10 ? "0" + min : min + "");
    }

    /**
     * toSeconds on SECONDS leaves the value unchanged, so this is just the remainder after whole
     * minutes: 75 gives 15, 5 gives "05".
     */
    private String getFormattedSec(long sec) {
        long s = TimeUnit.SECONDS.toSeconds(sec) % 60;
        return (s < 10 ? "0" + s : s + "");
    }

    private void getIds(View v) {
        tv_otp_msg = v.findViewById(R.id.tv_otp_msg);
        tv_resend_otp = v.findViewById(R.id.tv_resend_otp);
        edit_mobile_otp = v.findViewById(R.id.edit_mobile_otp);
        edit_email_otp = v.findViewById(R.id.edit_email_otp);
        btn_cnf_otp_submit = v.findViewById(R.id.btn_cnf_otp_submit);
        txtTimer = v.findViewById(R.id.txt_timer);
        // The countdown starts as soon as the views are bound, so resend stays disabled for the
        // first 30 seconds each time the view is created.
        GlobalValues.timerTime = "30";
        GlobalValues.setTimerTime(GlobalValues.timerTime);
        startTimer();
    }

    private void resendDealerOTP() {

        try {
            // A null or empty dealer code skips the request, so the resend click then sends
            // nothing.
            if (dealer_code != null && (!dealer_code.isEmpty() || !dealer_code.equals("") || dealer_code.length() != 0)) {
                ValidateContactApi validateContactApi = new ValidateContactApi(activity, VerifyContactDetailsFragment.this, this);
                ValidateContactRequest validateContactRequest = new ValidateContactRequest();
                validateContactRequest.setDealer_code(dealer_code);
                // The resend uses the email and mobile from the arguments, not anything typed on
                // this screen.
                validateContactRequest.setEmail(email);
                validateContactRequest.setPhone(mobile);
                validateContactApi.getValidateContact(validateContactRequest);
            }


        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setListeners() {
        btn_cnf_otp_submit.setOnClickListener(this);
        tv_resend_otp.setOnClickListener(this);
    }

    private void startTimer() {
        try {
            String tm = GlobalValues.getTimerTime();
            // The first label is not zero-padded: "30" gives mm 0 and ss 30, so "00:0:30" shows
            // until the first tick writes the padded form.
            int mm = Integer.parseInt(tm) / 60;
            int ss = Integer.parseInt(tm) % 60;
            txtTimer.setVisibility(View.VISIBLE);
            txtTimer.setText("00:" + mm + ":" + ss);
            // Resend is dimmed and disabled until onFinish, which also hides the label that
            // onClick checks.
            tv_resend_otp.setAlpha(0.4f);
            tv_resend_otp.setEnabled(false);
            long time = Long.parseLong(GlobalValues.getTimerTime());


            // Counts down time seconds in one-second steps; onTick gets the remaining
            // milliseconds, e.g. 29,800 ms becomes 29 s and shows "00:00:29".
            countDownTimer = new CountDownTimer((time * 1000), 1000) {
                public void onTick(long millisUntilFinished) {
                    long millis = millisUntilFinished;
                    String minutes = getFormattedMin(millis / 1000);
                    String seconds = getFormattedSec(millis / 1000);

                    txtTimer.setText("00:" + minutes + ":" + seconds);
                }

                public void onFinish() {
                    tv_resend_otp.setAlpha(1f);
                    tv_resend_otp.setEnabled(true);
                    txtTimer.setText("");
                    txtTimer.setVisibility(View.GONE);
                    Log.d("Tick ", " finish");
                }
            }.start();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Checks mobile first, then email; the first failure shows a toast and returns false. A field
     * whose text is null is skipped. Fewer than six characters is rejected, but longer input and
     * non-digits pass.
     */
    private boolean validate() {
        if (edit_mobile_otp.getText() != null) {
            String mOTP = edit_mobile_otp.getText().toString() + "";
            if (mOTP.isEmpty() || mOTP.length() == 0 || mOTP.equals("")) {
                Toast.makeText(activity, activity.getString(R.string.otp_required), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (edit_mobile_otp.getText().toString().length() < 6) {
                    Toast.makeText(activity, "Entered otp is not valid", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    edit_mobile_otp.setError(null);
                }
            }
        }
        if (edit_email_otp.getText() != null) {
            String eOTP = edit_email_otp.getText().toString() + "";
            if (eOTP.isEmpty() || eOTP.length() == 0 || eOTP.equals("")) {
                Toast.makeText(activity, activity.getString(R.string.otp_required), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (eOTP.length() < 6) {
                    Toast.makeText(activity, "Entered OTP is not valid", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    edit_email_otp.setError(null);
                }
            }
        }

        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The fragment is retained, so it can outlive its activity; the reference and the
            // ActivityMessanger cast are redone only when the host changed. A host that does not
            // implement ActivityMessanger makes the cast throw, and the catch reports it.
            if (activity != getActivity()) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            activityMessanger.setToolbarTitle("Verify Contact Details", true);

            // Uses the masked values from onCreate; if building them failed there, both are null
            // here.
            String mOTP = getString(R.string.otp_with_email, encodedPhone, encodedEmail);
            tv_otp_msg.setText(mOTP);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_cnf_otp_submit:
                // Verification is sent only after both fields pass validate.
                if (validate()) {
                    callVerifyContactApi();
                }
                break;
            case R.id.tv_resend_otp:
                // Resend proceeds only when the countdown label is not showing. Both pin fields
                // are cleared first, so codes for the old tokens cannot be submitted.
                if (!txtTimer.isShown()) {
                    if (!txtTimer.isShown()) {
                        edit_mobile_otp.getText().clear();
                        edit_email_otp.getText().clear();
                        // When offline, a snackbar is shown and no request is made.
                        if (GlobalValues.netState) {
                            tv_resend_otp.setAlpha(1f);
                            resendDealerOTP();
                        } else {
                            Snackbar.make(tv_resend_otp, "No Internet", Snackbar.LENGTH_LONG).show();
                        }
                    }
                } else {
                    txtTimer.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        try {
            if (bundle != null) {
                dealer_code = bundle.getString("Dealer_Code");
                mobile = bundle.getString("Mobile_Number");
                email = bundle.getString("Email_Address");
                emailToken = bundle.getString("Email_otp_token");
                phoneToken = bundle.getString("Phone_otp_token");
                // Replaces the first run of six digits with "XXXXXX-": "9876543210" becomes
                // "XXXXXX-3210". A missing mobile or email throws here, which skips the JSON parse
                // and setRetainInstance below.
                encodedPhone = mobile.replaceFirst("[0-9]{6}", "XXXXXX-");
                encodedEmail = email.replaceAll("(?<=.{0}).(?=.*@)", "X");

                String jsonObj = bundle.getString("Registration");

                if (jsonObj != null) {
                    res = new Gson().fromJson(jsonObj, DealerCheckOTPResp.class);
                }
            }

            // Keeps this instance, with its tokens and contact data, across configuration changes.
            setRetainInstance(true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_verify_contact_details, container, false);
        getIds(v);
        setListeners();
        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to views that no longer exist after the view is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefreshTokenFailed(String msg) {

    }

    /**
     * Saves the new refresh token and a "Bearer "-prefixed auth token, then resends verification
     * with the codes currently entered.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        if (refreshTokenResponse != null && refreshTokenResponse != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
                callVerifyContactApi();
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    /**
     * A successful resend keeps the new OTP tokens for the next verification and restarts the
     * 30-second countdown, which disables resend again. A null response leaves resend enabled.
     */
    @Override
    public void onValidateContactCallback(ValidateContactResponse validateContactResponse) {
        if (validateContactResponse != null) {
            // Assumes data, phone and email are all present in a non-null response.
            phoneToken = validateContactResponse.getData().getPhone().getOtpToken();
            emailToken = validateContactResponse.getData().getEmail().getOtpToken();
            txtTimer.setVisibility(View.VISIBLE);
            GlobalValues.timerTime = "30";
            GlobalValues.setTimerTime(GlobalValues.timerTime);
            startTimer();
        }
    }

    @Override
    public void onVerifyContactCallback(VerifyContactResponse verifyContactResponse) {
        // A null response leaves the screen as it is; otherwise the registration JSON, email and
        // mobile go to ResetPasswordFragment, which the host adds.
        if (verifyContactResponse != null) {
            ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("UnRegistered", new Gson().toJson(res, DealerCheckOTPResp.class));
            bundle.putString("Email_Address", email);
            bundle.putString("Mobile_Number", mobile);
            resetPasswordFragment.setArguments(bundle);
            activityMessanger.addFragment(resetPasswordFragment);
        }
    }

}

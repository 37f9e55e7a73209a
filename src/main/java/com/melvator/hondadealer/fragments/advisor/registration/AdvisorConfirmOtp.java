/*
 * Shows the advisor's OTP entry screen: it masks the mobile number into a message, pre-fills any
 * OTP passed in, and sends the entered PIN with the current otpToken for checking. A countdown
 * keeps the resend link dim and disabled until it ends. It runs 30 seconds on each new view, and
 * later runs for the server's otpResetTimeout. Resend asks for a new OTP, and its answer replaces
 * otpToken and restarts the countdown. A verified Advisor answer stores the bearer and refresh
 * tokens in SharedPrefManager and opens ChangePasswordFragment, while a user-info answer tags the
 * device in OneSignal and opens AdvisorSignUp with the token fields. Most steps run inside try
 * blocks that hand exceptions to Utility.catchException.
 */
package com.melvator.hondadealer.fragments.advisor.registration;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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
import com.melvator.hondadealer.api.advisor.advisorCallbacks.AdvisorLoginOTPCallback;
import com.melvator.hondadealer.api.advisor.advisorCallbacks.AdvisorValidateOTPCallback;
import com.melvator.hondadealer.api.advisor.advisorCallbacks.ForgotAdvisorPinCallback;
import com.melvator.hondadealer.api.advisor.advisorControllerApi.AdvisorLoginOTPVerified;
import com.melvator.hondadealer.api.advisor.advisorControllerApi.ForgotAdvisorPinApi;
import com.melvator.hondadealer.api.advisor.advisorRequest.ForgotAdvisorPinRequest;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorLoginResponse;
import com.melvator.hondadealer.api.advisor.advisorResponse.ForgotAdvisorPinResponse;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.UserInfoCallback;
import com.melvator.hondadealer.api.common.commonController.UserInfoApi;
import com.melvator.hondadealer.api.common.commonRequest.LoginOTPVerifyReq;
import com.melvator.hondadealer.api.common.commonResponse.LoginOtpResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * The fragment is its own click listener, and each API object it creates gets this fragment as the
 * callback, so the server answers for this screen arrive in its override methods below.
 */
public class AdvisorConfirmOtp extends Fragment implements View.OnClickListener, AdvisorLoginOTPCallback, AdvisorValidateOTPCallback,
        UserInfoCallback, RefreshTokenCallback, ForgotAdvisorPinCallback {
    private ActivityMessanger activityMessanger;
    private Activity activity;
    private PinView pinView;
    private Button btn_advisor_otp_validate;
    private TextView txt_timer, txt_advisor_validate_resend;
    /**
     * timer holds the countdown length in seconds as text; otpToken is sent with the PIN and
     * replaced by each resend answer; token and refreshToken are filled by a verified login and
     * later passed to AdvisorSignUp.
     */
    private String state, token, refreshToken, timer, otpToken, mobile, encodedPhone, otp;
    private String textOTPMessage = "";
    private TextView tvOtpMsg;
    /**
     * Kept so onDestroyView can cancel the countdown before its ticks write to views that no
     * longer exist.
     */
    private CountDownTimer countDownTimer;

    /**
     * Takes whole seconds, not milliseconds: 75 gives 75 / 60 = 1, padded to "01", while 600 gives
     * "10" with no padding.
     */
    private String getFormattedMin(long millis) {
        long min = millis / 60;
        String mins = null;
        if (min < 10)
            mins = "0" + min;
        else
            mins = min + "";
        return mins;
    }

    /**
     * Also takes seconds: 75 % 60 = 15 gives "15", and 65 % 60 = 5 gives "05", so the seconds part
     * is always two digits.
     */
    private String getFormattedSec(long millis) {
        long sec = millis % 60;
        String secs = null;
        if ((millis % 60) < 10)
            secs = "0" + sec;
        else
            secs = sec + "";
        return secs;
    }

    /**
     * Shows the countdown for timer seconds and disables the resend link until it ends. A
     * non-numeric timer makes parseInt throw before the link is disabled, and the error goes to
     * catchException.
     */
    private void startTimer() {

        try {
            int min = Integer.parseInt(timer) / 60;
            int sec = Integer.parseInt(timer) % 60;
            txt_timer.setVisibility(View.VISIBLE);

            // This first text has no padding: timer "30" gives min 0 and sec 30, shown as
            // "00:0:30" until onTick writes the padded form.
            txt_timer.setText("00:"+min+":"+sec);

            txt_advisor_validate_resend.setAlpha(0.4f);
            txt_advisor_validate_resend.setEnabled(false);
            // The total length is timer seconds turned into milliseconds, with one tick per
            // second, so "30" gives 30000 ms.
            countDownTimer = new CountDownTimer(Long.parseLong(timer) * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Dividing by 1000 drops the fraction: 29999 ms left is shown as 29 seconds,
                    // "00:00:29".
                    String min=getFormattedMin(millisUntilFinished/1000);
                    String sec=getFormattedSec(millisUntilFinished/1000);
                    txt_timer.setText("00:" + min + ":" + sec);
                }

                // When time runs out, the resend link becomes fully opaque and clickable again,
                // and the timer text is cleared and removed from the layout.
                public void onFinish() {
                    txt_advisor_validate_resend.setAlpha(1.0f);
                    txt_advisor_validate_resend.setEnabled(true);
                    txt_timer.setText("");
                    txt_timer.setVisibility(View.GONE);
                    Log.d("Tick ", " finish");
                }
            }.start();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Starts a user-info request and passes this fragment for both listener arguments, so the
     * answers arrive in the user-info and refresh-token overrides below.
     */
    public void getUserInfo(String token) {
        try {
            UserInfoApi userInfoApi = new UserInfoApi(activity, this, this);
            userInfoApi.getUserInfo(token);
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The activity is resolved again whenever the host changes. The host must implement
            // ActivityMessanger, or the cast throws and is routed to catchException.
            if (activity != getActivity()) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            activityMessanger.setToolbarTitle("", false);
        }
        catch (Exception e){
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Handles the answer to validateOTP. Only an Advisor user with an authorization block moves
     * on; any other answer leaves the screen as it is and shows no message. A null data or user
     * throws and goes to catchException.
     */
    @Override
    public void onAdvisorLoginOTPSuccess(AdvisorLoginResponse response) {
        try {
            if (response != null) {
                // The user type check ignores case, so "advisor" or "ADVISOR" also passes.
                if (response.getData().getUser().getUserType().equalsIgnoreCase("Advisor"))
                {
                    if (response.getData().getAuthorization() != null) {
                        // The stored token carries the "Bearer " prefix: a raw token "abc" is
                        // saved as "Bearer abc". The refresh token is saved without a prefix.
                        token = "Bearer ".concat(response.getData().getAuthorization().getToken());
                        refreshToken = response.getData().getAuthorization().getRefresh_token();
                        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                        sharedPrefManager.setAuthToken(token);
                        sharedPrefManager.setAuthRefreshToken(refreshToken);
                        sharedPrefManager.setUsertype("Advisor");
                        // ChangePasswordFragment gets both flags and state "otp" here, while
                        // AdvisorLogin passes "Login" to the same fragment.
                        Fragment nextFragment = new ChangePasswordFragment();
                        Bundle intent3 = new Bundle();
                        intent3.putBoolean("passwordCreated", response.getData().getUser().isPasswordCreated());
                        intent3.putBoolean("selfEnrolled", response.getData().getAdvisor().isSelfEnrolled());
                        intent3.putString("state", "otp");
                        nextFragment.setArguments(intent3);
                        activityMessanger.addFragment(nextFragment);

                    }
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onForgotAdvisorPinCallback(ForgotAdvisorPinResponse response) {
        // The resend answer carries the same otpToken and otpResetTimeout as a login OTP answer.
        Gson gson = new Gson();
        // A null response is written out as the JSON text "null", which Gson reads back as null.
        // onAdvisorLoginSuccess then throws on getData and sends the error to catchException.
        onAdvisorLoginSuccess(gson.fromJson(gson.toJson(response), LoginOtpResponse.class));
    }

    /**
     * Replaces otpToken, so the next validateOTP sends the new token, and takes the server's
     * otpResetTimeout as the new countdown length. A null data block changes nothing.
     */
    @Override
    public void onAdvisorLoginSuccess(LoginOtpResponse response) {
        try {
            if (response.getData() != null) {
                otpToken = response.getData().getOtpToken();
                timer = response.getData().getOtpResetTimeout();
                // The PIN is cleared and the countdown restarted only when
                // ValidationUtils.isNotNull reports false for timer. It is the same guard
                // onCreateView uses.
                if (!ValidationUtils.isNotNull(timer)) {
                    pinView.getText().clear();
                    startTimer();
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
                case R.id.btn_advisor_validate_otp:
                    // A null or empty PIN only shows a toast. A PIN of any other length is sent,
                    // and the server decides whether it is correct.
                    if (pinView.getText() != null && !pinView.getText().toString().isEmpty()) {
                        validateOTP();
                    } else {
                        Toast.makeText(activity, "Please enter correct OTP.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.txt_advisor_validate_otp_resend_otp:
                    // A new OTP for the same mobile; its answer arrives in onForgotAdvisorPinCallback.
                    ForgotAdvisorPinRequest forgotAdvisorPinRequest = new ForgotAdvisorPinRequest();
                    // mobile comes from the arguments. If that argument was missing, trim throws
                    // and the error goes to catchException.
                    forgotAdvisorPinRequest.setPhone(mobile.trim());
                    new ForgotAdvisorPinApi(activity, this).getForgotPin(forgotAdvisorPinRequest);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    /**
     * Reads otpToken, mobile, state and an optional otp from the arguments. With no arguments,
     * these fields stay null and textOTPMessage stays "".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle intent = getArguments();
        try {
            if (intent != null) {
                otpToken = intent.getString("otpToken");
                mobile = intent.getString("mobile");
                state = intent.getString("state");
                encodedPhone = mobile;
                // Masks the first run of six digits: "9876543210" becomes "XXXXXX-3210". A missing
                // mobile throws here, which leaves textOTPMessage at "" and otp unset.
                encodedPhone = encodedPhone.replaceFirst("[0-9]{6}", "XXXXXX-");
                if (intent.containsKey("otp")){
                    otp = intent.getString("otp");}
                // The masked number fills the placeholder in str_otp_msg, and onViewCreated shows
                // the result in tvOtpMsg.
                textOTPMessage = String
                        .format(getResources().getString(R.string.str_otp_msg), encodedPhone);
            }
            // The instance is retained across configuration changes, so these fields keep their
            // values while the view is rebuilt, and onActivityCreated binds to the new host.
            setRetainInstance(true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.advisor_validate_otp, container, false);
        try {
            pinView = (PinView) view.findViewById(R.id.txt_advisor_validate_otp);
            btn_advisor_otp_validate = (Button) view.findViewById(R.id.btn_advisor_validate_otp);
            txt_advisor_validate_resend = (TextView) view.findViewById(R.id.txt_advisor_validate_otp_resend_otp);
            tvOtpMsg = view.findViewById(R.id.tv_otp_msg);

            txt_timer = (TextView) view.findViewById(R.id.txt_timer);

            // Each new view starts from 30 seconds and overwrites any otpResetTimeout taken from
            // an earlier resend answer.
            timer= "30";

            if (!ValidationUtils.isNotNull(timer)) {
                pinView.getText().clear();
                startTimer();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer on view teardown stops onTick and onFinish from writing to the old
        // TextViews. Setting it to null lets the next onCreateView start a fresh countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshTokenFailed(String s) {

    }

    /**
     * Stores the refreshed pair under the same SharedPrefManager setters used at login, again
     * adding "Bearer " to the access token. A null response changes nothing.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        try {
            if (refreshTokenResponse != null) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserInfoFailed(String s) {

    }

    /**
     * For an advisor, tags the device in OneSignal with logout false, the advisor id and the
     * stored device id, then opens AdvisorSignUp with the whole response as JSON. The token and
     * refreshToken passed on are this fragment's fields, which hold values only after
     * onAdvisorLoginOTPSuccess has run. Other user types are ignored.
     */
    @Override
    public void onUserInfoSuccess(UserInfoResponse response) {
        try {
            if (response != null) {
                if (response.getData().getUserType().equalsIgnoreCase("advisor")) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response, UserInfoResponse.class);
                    String memberId = response.getData().getAdvisor().getId();
                    SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                    JSONObject tags = new JSONObject();
                    tags.put("logout", false);
                    tags.put("userId", memberId);
                    tags.put("playerId", sharedPrefManager.getNewDeviceId());
                    OneSignal.sendTags(tags);
                    Fragment confirm = new AdvisorSignUp();
                    Bundle bundle=new Bundle();
                    bundle.putString("data", json);
                    bundle.putString("state",  "Login");
                    bundle.putString("token",  token);
                    bundle.putString("refreshToken",  refreshToken);
                    confirm.setArguments(bundle);
                    activityMessanger.addFragment(confirm);

                }
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    /**
     * Listeners are attached here because onCreateView has found the views by this point.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            btn_advisor_otp_validate.setOnClickListener(this);
            txt_advisor_validate_resend.setOnClickListener(this);

            // A non-empty otp argument pre-fills the PIN, so the user only has to press validate.
            if (otp != null && ((!otp.isEmpty()) || (otp.length() != 0))) {
                pinView.setText(otp);
            }
            tvOtpMsg.setText(textOTPMessage);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Sends the trimmed PIN with the current otpToken, which starts as the argument value and is
     * replaced by each resend answer.
     */
    public void validateOTP() {
        try {
            AdvisorLoginOTPVerified advisorLoginOTPVerified = new AdvisorLoginOTPVerified(activity, this);
            LoginOTPVerifyReq loginOTPVerifyReq = new LoginOTPVerifyReq();
            loginOTPVerifyReq.setOtp("" + pinView.getText().toString().trim());
            loginOTPVerifyReq.setOtpToken(otpToken);
            advisorLoginOTPVerified.advisorLoginValidateOTP(loginOTPVerifyReq);
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }
}

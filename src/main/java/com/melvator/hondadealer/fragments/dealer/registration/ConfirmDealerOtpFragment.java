/*
 * Confirms the one-time PIN sent to a dealer's mobile during registration and routes the dealer
 * onward from the server's reply. onCreate reads the dealer code, mobile, state, OTP token and an
 * optional prefilled PIN from the arguments; onCreateView starts a 30-second countdown that keeps
 * resend disabled. On submit in the "Registration" state the PIN is validated and sent with the
 * OTP token to DealerCheckOTPApi. onDealerCheckOTPSuccess stores the reply as JSON, then opens the
 * dashboard for an active authorized dealer, ApprovalAwaitedFragment for a known dealer not yet
 * active or authorized, or DealerSignup when no dealer record came back. The instance is retained,
 * and the activity fields are set in onActivityCreated, after the views exist.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerCheckOTPApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerCheckOTPCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerCodeCheckCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckResp;
import com.melvator.hondadealer.fragments.dealer.dashboard.ChangeMobileNo;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ConfirmDealerOtpFragment extends Fragment implements View.OnClickListener, DealerCheckOTPCallback, DealerCodeCheckCallback, RefreshTokenCallback {

    private Activity activity;
    private ActivityMessanger activityMessanger;
    private PinView edit_cnf_otp;
    private TextView txt_resend_otp;
    private Button btn_cnf_otp;
    /**
     * Filled from the arguments in onCreate; otp is later overwritten with the PIN actually
     * entered before it is sent.
     */
    private String code, mobile, state, otp;
    /**
     * Countdown length in seconds, kept as text and passed through GlobalValues, from which
     * startTimer parses it.
     */
    private String timerTime;
    private RelativeLayout rel;
    private TextView txtTimer;
    private DealerCheckResp resp;
    private String token;
    /**
     * The mobile with its first run of six digits masked, shown in the OTP message.
     */
    private String encodedPhone;
    private TextView tvOtpMsg;
    private TextView tvChangeNo;
    /**
     * Sent alongside the entered PIN to checkDealerValidateOTP.
     */
    private String otpToken;
    /**
     * Kept so onDestroyView can cancel it before the views it updates are discarded.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // activity is null only on the first call for this instance, so the PIN is prefilled
            // once, and only when the otp argument is present, non-empty and not the literal text
            // "otp".
            if (activity == null) {
                token = GlobalValues.token;
                if (otp != null && (!otp.isEmpty() || !otp.equals("")) && !otp.equals("otp")) {
                    edit_cnf_otp.setText(otp);
                }
            }
            // Re-read every time because a retained fragment is reattached to a new activity after
            // a configuration change.
            activity = getActivity();
            activityMessanger = (ActivityMessanger) activity;
            activityMessanger.setToolbarTitle("", false);
            // Done here rather than in onCreate because tvOtpMsg only exists once onCreateView has
            // run.
            String str = getString(R.string.str_otp_msg, encodedPhone);
            tvOtpMsg.setText(str);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        try {
            if (args != null) {
                code = args.getString("dealerCode");
                mobile = args.getString("mobile");
                // Example: "9876543210" matches "987654" first and becomes "XXXXXX-3210"; a
                // missing mobile throws here and is caught below.
                encodedPhone = mobile.replaceFirst("[0-9]{6}", "XXXXXX-");
                state = args.getString("state");
                otpToken = args.getString("otpToken");
                if (args.containsKey("otp")) {
                    otp = args.getString("otp");
                }
            }
            setRetainInstance(true);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.confirm_otp_fragment, container, false);
        try {
            edit_cnf_otp = (PinView) v.findViewById(R.id.edit_cnf_otp);
            btn_cnf_otp = (Button) v.findViewById(R.id.btn_cnf_otp_submit);
            txt_resend_otp = (TextView) v.findViewById(R.id.txt_cnf_otp_resend_otp);
            tvOtpMsg = (TextView) v.findViewById(R.id.tv_otp_msg);
            tvChangeNo = (TextView) v.findViewById(R.id.tv_change_no);
            rel = (RelativeLayout) v.findViewById(R.id.rel_cnf_otp);
            txtTimer = (TextView) v.findViewById(R.id.txt_timer);
            // Each new view restarts the countdown at 30 seconds, shared through GlobalValues with
            // startTimer.
            timerTime = "30";
            GlobalValues.setTimerTime(timerTime);

            startTimer();

        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here because the button fields are only assigned in onCreateView.
        btn_cnf_otp.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        tvChangeNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_cnf_otp_submit:
                    hideKeyboard();
                    // Only the "Registration" state acts on submit; any other state does nothing.
                    switch (state) {
                        case "Registration":
                            if (validate()) {
                                // GlobalValues.netState is the connectivity flag; when false no
                                // request is made and a snackbar explains why.
                                if (GlobalValues.netState) {
                                    dealerRegistrationOTP();
                                } else {
                                    Snackbar.make(rel, R.string.no_internet, Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                Snackbar.make(rel, R.string.invalid_otp, Snackbar.LENGTH_SHORT).show();
                            }
                            break;
                    }
                    break;
                case R.id.txt_cnf_otp_resend_otp:
                    // While the timer text is showing, a tap only hides it; otherwise the PIN box
                    // is cleared and a resend is tried when connected.
                    if (txtTimer.isShown()) {
                        txtTimer.setVisibility(View.GONE);
                    } else {
                        edit_cnf_otp.getText().clear();
                        if (GlobalValues.netState) {
                            txt_resend_otp.setAlpha(1f);
                            resendDealerOTP();
                        } else {
                            Snackbar.make(rel, "No Internet", Snackbar.LENGTH_LONG).show();
                        }
                    }
                    break;

                case R.id.tv_change_no:
                    changeNumberPop();
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    /**
     * Shows a one-button dialog telling the dealer to contact the helpdesk to change the number;
     * OK dismisses it.
     */
    private void changeNumberPop() {
        try {
            final AlertDialog a = new AlertDialog.Builder(getActivity()).create();
            View vv = this.getLayoutInflater().inflate(R.layout.alert_dialog_ok, null);
            TextView txt_alert = (TextView) vv.findViewById(R.id.txt_alert_ok);
            String ss = "To update/change your mobile number please contact Program Helpdesk at 18001234567, between Monday to Friday, 09: 30am to 06: 30pm.";
            txt_alert.setText(ss);
            Button btn_alert_ok = (Button) vv.findViewById(R.id.btn_alert_ok);
            btn_alert_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    a.dismiss();
                }
            });
            a.setView(vv);
            a.show();
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
            e.printStackTrace();
        }
    }

    /**
     * Passes when at least six characters are entered, clearing any error; "12345" fails and shows
     * the PinView error.
     */
    private boolean validate() {
        String num = edit_cnf_otp.getText().toString();
        if (!num.isEmpty() && num.length() != 0 && !num.equals("") && num.length() >= 6) {
            edit_cnf_otp.setError(null);
            return true;
        }
        edit_cnf_otp.setError("Please Enter OTP");
        return false;
    }

    private void startTimer() {
        try {
            // With "30": minutes 0, seconds 30, so the first text is "00:0:30" until the first
            // tick reformats it with two digits.
            int minutes = Integer.parseInt(GlobalValues.getTimerTime()) / 60;
            int seconds = Integer.parseInt(GlobalValues.getTimerTime()) % 60;
            txtTimer.setVisibility(View.VISIBLE);
            txtTimer.setText("00:" + minutes + ":" + seconds);
            txt_resend_otp.setAlpha(.4f);
            txt_resend_otp.setEnabled(false);

            long countDownTime = Long.parseLong(GlobalValues.getTimerTime());
            final long startTime = countDownTime * 1000;
            final long interval = 1 * 1000;

            // Ticks once a second for startTime ms; onFinish re-enables resend and hides the
            // timer.
            countDownTimer = new CountDownTimer(startTime, interval) {
                public void onTick(long millisUntilFinished) {
                    // Example: 29400 ms left gives 29, shown as "00:00:29".
                    long totalTime = millisUntilFinished / 1000;
                    String minutes = getFormattedMin(totalTime);
                    String sec = getFormattedSec(totalTime);
                    txtTimer.setText("00:" + minutes + ":" + sec);
                }

                public void onFinish() {
                    txt_resend_otp.setAlpha(1f);
                    txt_resend_otp.setEnabled(true);
                    txtTimer.setText("");
                    txtTimer.setVisibility(View.GONE);
                    Log.d("Tick ", " finish");
                }
            }.start();

        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }


    private String getFormattedMin(long totalTime) {
        // Two-digit minutes: 75 seconds gives "01".
        return totalTime / 60 < 10 ? "0" + totalTime / 60 : totalTime / 60 + "";
    }

    private String getFormattedSec(long totalTime) {
        // Two-digit seconds: 75 gives "15", 5 gives "05".
        return totalTime % 60 < 10 ? "0" + totalTime % 60 : totalTime % 60 + "";
    }

    private void resendDealerOTP() {
        try {
            if (code != null && code.isEmpty() && code.equals("")) {
                code.length();
            }
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    private void callChangeMobileNoFragment() {
        try {
            Fragment fragment = new ChangeMobileNo();
            Bundle bundle = new Bundle();
            bundle.putString("dealerCode", code);
            fragment.setArguments(bundle);
            activityMessanger.addFragment(fragment);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    private void onProfileRegistered(DealerCheckOTPResp resp) {
        try {
            // The access token is stored with the "Bearer " prefix and the user type set to
            // "Dealer" before the dashboard opens.
            SharedPrefManager pref = new SharedPrefManager(activity);
            pref.setAuthRefreshToken(resp.getData().getAuthorization().getRefresh_token());
            pref.setAuthToken("Bearer " + resp.getData().getAuthorization().getToken());
            pref.setUsertype("Dealer");
            Intent intent = new Intent(activity, DashBoardDealerActivity.class);
            // The wallet extra is added only when dealer info is present, with "XXXX" when its
            // minimum balance is null.
            if (resp.getData().getHondaDealerInfo() != null) {
                intent.putExtra("wallet", resp.getData().getHondaDealerInfo().getMinimumWalletBalance() != null ?
                        resp.getData().getHondaDealerInfo().getMinimumWalletBalance() : "XXXX");
            }
            startActivity(intent);
            // The host is finished so back does not return to the registration flow.
            activity.finish();
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    private void onNewProfileUpload(String resp, String flag) {
        try {
            Fragment fragment = new DealerSignup();
            Bundle bundle = new Bundle();
            // The whole OTP reply, as JSON, is passed to the signup screen under the
            // "Registration" key.
            bundle.putString("Registration", resp);
            fragment.setArguments(bundle);
            activityMessanger.addFragment(fragment);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onDealerCheckOTPSuccess(DealerCheckOTPResp resp) {
        try {
            SharedPrefManager pref = new SharedPrefManager(activity);
            // The full reply is saved under AppConstants.OTPDATA before routing, whichever branch
            // follows.
            String data = new Gson().toJson(resp, DealerCheckOTPResp.class);
            pref.setStringValue(activity, AppConstants.OTPDATA, data);
            DealerCheckOTPSuccess(resp);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    private void DealerCheckOTPSuccess(DealerCheckOTPResp resp) {
        try {
            Fragment fragment;
            String resd = new Gson().toJson(resp, DealerCheckOTPResp.class);

            // Routing: with authorization, an active dealer goes to the dashboard, an inactive one
            // to approval awaited, and a missing dealer to signup; without authorization, a known
            // dealer goes to approval awaited and an unknown one to signup.
            if (resp.getData().getAuthorization() != null) {
                if (resp.getData().getDealer() != null) {
                    if (resp.getData().getDealer().getUser() != null) {
                        new Gson().toJson(resp.getData().getDealer().getUser(), DealerCheckOTPResp.User.class);
                    }

                    if (resp.getData().getDealer().isActive()) {
                        try {
                            String user_id = resp.getData().getDealer().getId();
                            SharedPrefManager pref = new SharedPrefManager(activity);
                            // Push tags mark the dealer logged in and link the dealer id to the
                            // stored device id; errors here are caught locally, so the dashboard
                            // still opens.
                            JSONObject tags = new JSONObject();
                            tags.put("logout", false);
                            tags.put("userId", user_id);
                            tags.put("playerId", pref.getNewDeviceId());
                            OneSignal.sendTags(tags);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onProfileRegistered(resp);
                    } else {
                        fragment = new ApprovalAwaitedFragment();
                        activityMessanger.addFragment(fragment);
                    }
                } else {
                    onNewProfileUpload(resd, "");
                }
            } else {
                if (resp.getData().getDealer() != null) {
                    fragment = new ApprovalAwaitedFragment();
                    activityMessanger.addFragment(fragment);
                } else {
                    onNewProfileUpload(resd, "");
                }
            }
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onDealerCheckOTPFailed(String error) {
        // A failed check clears the PIN so it can be entered again.
        edit_cnf_otp.getText().clear();
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 resp) {
        // Stores refreshed tokens with the same "Bearer " prefix; no request is repeated
        // afterwards.
        if (resp != null) {
            SharedPrefManager pref = new SharedPrefManager(activity);
            pref.setAuthRefreshToken(resp.getRefresh_token());
            pref.setAuthToken("Bearer " + resp.getToken());
        }
    }

    @Override
    public void onRefreshTokenFailed(String error) {

    }

    @Override
    public void onDealerCodeCheckSuccess(DealerCheckOTPResp resp) {

    }

    private void dealerRegistrationOTP() {
        try {
            // The typed PIN replaces any prefilled otp and is sent with otpToken.
            otp = edit_cnf_otp.getText().toString();
            new DealerCheckOTPApi(activity, this).checkDealerValidateOTP(otpToken, otp);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token is null when the button is not attached, and then the keyboard is left
        // alone.
        if (imm != null && btn_cnf_otp.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(btn_cnf_otp.getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks touching the discarded views; nulling it lets the next
        // onCreateView start a fresh timer.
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}

/*
 * Removes an advisor through a two-step OTP exchange. onCreate reads the advisor ID and phone from
 * the Intent, shows a masked-number message and immediately requests an OTP. A success callback
 * stores an OTP token, which verifyRemoveAdvisorOTP later sends along with the PIN the user typed.
 * A successful verification closes the screen with the server's message, and the resend link
 * repeats the send. Every request reads the auth token from SharedPrefManager at call time, so
 * tokens saved by onRefreshTokenSuccess apply to the next request.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerRemoveAdvisorApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.RemoveAdvisorCheckCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerRemoveAdvisorCheckOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerRemoveAdvisorSendOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerRemoveAdvisorCheckOTPResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class RemoveAdvisor extends AppCompatActivity implements RefreshTokenCallback,RemoveAdvisorCheckCallback{
    @BindView(R.id.img_toolbar_icon)
    ImageView imgToolbarIcon;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.img_myadvisor_notify)
    ImageView imgMyadvisorNotify;
    @BindView(R.id.txt_remove_advisor_label)
    TextView txtRemoveAdvisorLabel;
    @BindView(R.id.etPinview_remove_advisor)
    PinView etPinviewRemoveAdvisor;
    @BindView(R.id.action_remove_advisor)
    Button actionRemoveAdvisor;
    @BindView(R.id.action_resend_otp)
    TextView actionResendOtp;
    private String advisorId;
    private String Id;
    private String otp;
    /**
     * Set by onRemoveAdvisorCheckSuccess and sent back with the entered PIN; it stays null until
     * that callback delivers a non-empty token.
     */
    private String otpToken;
    private ActivityMessanger activityMessanger;
    private Activity activity;
    private String advisorPhone;
    private String timeOut;
    @BindView(R.id.tv_otp_msg)
    TextView tvOtpMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_remove_advisor);
        try {
            // Fills the @BindView fields and the onViewClicked click handlers from the inflated
            // layout, so it must come after setContentView and before any bound field is used.
            ButterKnife.bind(this);
            if(getIntent() != null) {
                advisorId = getIntent().getStringExtra("AdvisorId");
                Id = getIntent().getStringExtra("Id");
                advisorPhone = getIntent().getStringExtra("AdvisorMobile");
            }
            imgToolbarIcon.setImageResource(R.drawable.backbtn);
            txtToolbarTitle.setText("Remove Advisor");
            // Only the message masks the first run of six digits: "9876543210" shows as
            // "XXXXXX-3210". The send request carries the number itself.
            String msg = String.format(getString(R.string.str_otp_msg), advisorPhone.replaceFirst("[0-9]{6}", "XXXXXX-"));
            tvOtpMsg.setText(msg);

            // This is reached only if the lines above did not throw; a missing AdvisorMobile extra
            // makes replaceFirst throw, and the catch then skips this first OTP request.
            sendRemoveAdvisorOTP();

        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }
    private String getFormattedMin(long millisUntilFinished) {
        // Takes whole seconds, as onTick passes them: 125 gives 2 minutes, padded to "02".
        long min = (millisUntilFinished / 60);

        if(min < 10){
            return  "0"+min;
        }else {
            return  min+"";
        }
    }

    private String getFormattedSec(long millisUntilFinished) {
        // Takes the remainder after whole minutes and pads it to two digits: 125 gives 5, returned
        // as "05".
        long seconds = millisUntilFinished % 60;

        if(seconds < 10){
            return  "0"+seconds;
        }else {
            return  seconds+"";
        }
    }

    private void sendRemoveAdvisorOTP() {
        try {
            String authToken = new SharedPrefManager(this).getAuthToken();
            DealerRemoveAdvisorApi dealerRemoveAdvisorApi = new DealerRemoveAdvisorApi(this,this,this);
            DealerRemoveAdvisorSendOTPRequest dealerRemoveAdvisorSendOTPRequest = new DealerRemoveAdvisorSendOTPRequest();
            dealerRemoveAdvisorSendOTPRequest.setAdvisorId(advisorId);
            dealerRemoveAdvisorSendOTPRequest.setPhone(advisorPhone);
            // The activity is passed for all three constructor arguments, so replies come back to
            // its callback methods.
            dealerRemoveAdvisorApi.sendRemoveAdvisorOTP(dealerRemoveAdvisorSendOTPRequest,authToken);
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    private void startTimer(int seconds) {
        try {
            // For 90, min is 1 and sec is 30, giving "00:1:30"; this first label is not
            // zero-padded, unlike the onTick labels built with the helpers.
            int min = seconds / 60;
            int sec = seconds % 60;
            actionResendOtp.setText("00:" + min + ":" + sec);
            actionResendOtp.setAlpha(.4f);
            // The resend link is dimmed and disabled while the countdown runs, and onFinish
            // restores full opacity and the "Resend OTP" text.
            actionResendOtp.setEnabled(false);

            new CountDownTimer(seconds, 1000) {

                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished is converted to whole seconds before the helpers split
                    // it into minutes and seconds.
                    String mm = getFormattedMin(millisUntilFinished / 1000);
                    String ss = getFormattedSec(millisUntilFinished / 1000);

                    actionResendOtp.setText("00:" + mm + ":" + ss);
                }

                public void onFinish() {
                    actionResendOtp.setAlpha(1f);
                    actionResendOtp.setText("Resend OTP");
                }
            }.start();
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    private void verifyRemoveAdvisorOTP() {
        try {
            String authToken = new SharedPrefManager(this).getAuthToken();
            DealerRemoveAdvisorCheckOTPRequest dealerRemoveAdvisorCheckOTPRequest = new DealerRemoveAdvisorCheckOTPRequest();
            // Sends exactly what the PinView holds, together with the token saved from the earlier
            // send.
            dealerRemoveAdvisorCheckOTPRequest.setOtp(etPinviewRemoveAdvisor.getText().toString());
            dealerRemoveAdvisorCheckOTPRequest.setOtpToken(otpToken);
            DealerRemoveAdvisorApi dealerRemoveAdvisorApi = new DealerRemoveAdvisorApi(this,this,this);
            dealerRemoveAdvisorApi.verifyRemoveAdvisorOTP(authToken,dealerRemoveAdvisorCheckOTPRequest);
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    /**
     * One handler serves three views: back, verify, and resend, which simply issues a new send
     * request.
     */
    @OnClick({R.id.img_toolbar_icon, R.id.action_remove_advisor, R.id.action_resend_otp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case  R.id.img_toolbar_icon:
                onBackPressed();
                break;
            case R.id.action_remove_advisor:
                verifyRemoveAdvisorOTP();
                break;
            case R.id.action_resend_otp:
                sendRemoveAdvisorOTP();
                break;
        }
    }

    @Override
    public void onRefreshTokenFailed(String msg) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
            sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
            // Only the stored tokens change here; no request is repeated, and the next send or
            // verify reads the new token from SharedPrefManager.
            sharedPrefManager.setAuthToken("Bearer " + response.getToken());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Forwards to the default handling, and any exception there is reported through
            // Utility.catchException instead of escaping.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveAdvisorCheckSuccess(DealerRemoveAdvisorCheckOTPResponse response, String message) {
       try {
           if(response != null && response.getData() != null) {
               // Only a non-empty token replaces the stored one, so an empty token leaves the
               // previous value in place for verification.
               if(response.getData().getOtpToken().length() > 0){
                   otpToken = response.getData().getOtpToken();
               }
           }
       } catch (Exception e) {
           Utility.catchException(e,this);
           e.printStackTrace();
       }
    }

    @Override
    public void onRemoveAdvisorVerifyOTPSuccess(DealerRemoveAdvisorCheckOTPResponse response) {
        if(response != null) {
            try {
                // finish schedules the close without ending this method, so the toast below still
                // runs with this activity's context.
                finish();
                Toast.makeText(this,""+response.getMessage(),Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Utility.catchException(e,this);
                e.printStackTrace();
            }
        }
    }
}

/*
 * Verifies the one-time code sent to a customer's mobile and routes to the next enrollment step.
 * onCreate reads the earlier verification response, phone, vehicle ID and an optional prefilled
 * code, then shows the masked phone. The verify button sends the pin and current OTP token to
 * VerifyCustomerOTPApi. The resend link asks VerifyCustomerMobileApi for a new code, whose token
 * replaces the original. lastApiRequest records the last call so a token refresh can repeat it. An
 * acknowledgement ID leads to the success screen; any other result leads to sign-up.
 */
package com.melvator.hondadealer.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VerifyCustomerMobileCallback;
import com.melvator.hondadealer.api.common.callbacks.VerifyCustomerOTPCallback;
import com.melvator.hondadealer.api.common.commonController.VerifyCustomerMobileApi;
import com.melvator.hondadealer.api.common.commonController.VerifyCustomerOTPApi;
import com.melvator.hondadealer.api.common.commonRequest.CustomerMobileVerificationRequest;
import com.melvator.hondadealer.api.common.commonRequest.CustomerOTPVerifyRequest;
import com.melvator.hondadealer.api.common.commonResponse.CustomerOTPVerificationResponse;
import com.melvator.hondadealer.api.common.commonResponse.MobileVerificationResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

public class OTPVerificationActivity extends AppCompatActivity implements View.OnClickListener, VerifyCustomerOTPCallback, VerifyCustomerMobileCallback, RefreshTokenCallback
{

    private TextView txtToolbarTitle;
    private ImageView imgToolbarBack;
    private TextView txt_timer_verify, txt_resend_verify_customer, txt_verify_mobile_label;
    private Button btn_verify_mobile;
    /**
     * JSON of the "Mobile" extra, parsed into response in onCreate.
     */
    private String bundledData;
    /**
     * The mobile verification that sent the first code. It supplies the phone for resends and the
     * OTP token until a resend replaces it. It stays null without the "Mobile" extra, which blocks
     * verification.
     */
    private MobileVerificationResponse response;
    /**
     * Token from the latest resend; it is null until one succeeds.
     */
    private String otpToken;
    private String otp;
    /**
     * Countdown length in whole seconds, held as a string that startTimer parses.
     */
    private String timer;
    private String vehicleId;
    private PinView pinView;
    private String phoneNumber;
    private String encodedPhone;
    private CountDownTimer countDownTimer;

    /**
     * Set just before each API call, so onRefreshTokenSuccess knows which request to repeat; it is
     * null before any call.
     */
    ApiRequets lastApiRequest;

    enum ApiRequets
    {
        VerifyCustomerMobileApi,
        VerifyCustomerOTPApi
    }


    /**
     * Despite the parameter name, it receives whole seconds from onTick. For example, 75 gives
     * "01", and one-digit results are padded with a zero.
     */
    private String getFormattedMin(long millis)
    {
        final long minutes = millis / 60;
        return (minutes < 10) ? "0" + minutes : minutes + "";
    }

    /**
     * Remainder after whole minutes: 75 seconds gives "15", and 5 gives "05".
     */
    private String getFormattedSec(long millis)
    {

        long seconds = millis % 60;
        return (seconds < 10) ? "0" + seconds : seconds + "";
    }


    private void startTimer()
    {

        // The first label is built without padding, so "30" shows as "00:0:30" until the first
        // tick reformats it.
        int min = Integer.parseInt(timer) / 60;
        int sec = Integer.parseInt(timer) % 60;

        txt_timer_verify.setVisibility(View.VISIBLE);
        txt_timer_verify.setText("00:" + min + ":" + sec + "");
        // The resend link stays dimmed and disabled for the whole countdown and is restored only
        // in onFinish.
        txt_resend_verify_customer.setAlpha(0.4f);
        txt_resend_verify_customer.setEnabled(false);
        long totalMsecInFuture = Long.parseLong(timer) * 1000;
        // Cancelling any earlier timer keeps two countdowns from writing to the same label after a
        // resend.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(totalMsecInFuture, 1000)
        {
            // 1000 means, onTick function will be called at every 1000
            // milliseconds

            @Override
            public void onTick(long leftTimeInMilliseconds) {
                // Whole seconds left, truncated: 29600 ms gives 29, shown as "00:00:29".
                long millis = leftTimeInMilliseconds / 1000;
                String minInLeft = getFormattedMin(millis);
                String secInLeft = getFormattedSec(millis);
                txt_timer_verify.setText("00:" + minInLeft + ":" + secInLeft);
            }

            @Override
            public void onFinish() {
                txt_resend_verify_customer.setAlpha(1f);
                txt_resend_verify_customer.setEnabled(true);
                txt_timer_verify.setText("");
                txt_timer_verify.setVisibility(View.GONE);
                Log.d("Tick ", " finish");
            }

        }.start();
    }

    /**
     * Returns true when the entry is rejected, after setting the pin error, and false when it
     * passes; callers proceed only on false. Passing needs a non-empty pin for which
     * ValidationUtils.isNotNull returns false.
     */
    private boolean validate()
    {
        String otp = pinView.getText().toString();
        if (!ValidationUtils.isNotNull(otp) && !otp.isEmpty() && otp.length() != 0 && !otp.equals(""))
        {
            return false;
        }
        pinView.setError("OTP can't be empty");
        return true;
    }

    private void viewBindings()
    {
        txtToolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
        imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
        pinView = (PinView) findViewById(R.id.otp_verify_customer);
        txt_resend_verify_customer = (TextView) findViewById(R.id.txt_resend_verify_customer);
        btn_verify_mobile = (Button) findViewById(R.id.btn_verify_mobile);
        btn_verify_mobile.setOnClickListener(this);
        txt_resend_verify_customer.setOnClickListener(this);
        txtToolbarTitle.setText("OTP Verification");
        imgToolbarBack.setImageResource(R.drawable.backbtn);
        imgToolbarBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_verify_mobile:
                // Verification also needs response, so without the "Mobile" extra this button does
                // nothing.
                if (!validate() && response != null)
                {
                    CustomerOTPVerifyRequest customerOTPVerifyRequeest = new CustomerOTPVerifyRequest();
                    // After a resend, its token (otpToken) belongs to the newest code.
                    customerOTPVerifyRequeest.setOtpToken(otpToken != null ? otpToken : response.getData().getOtp().getOtpToken());
                    customerOTPVerifyRequeest.setVehicleId(vehicleId);
                    customerOTPVerifyRequeest.setOtp(pinView.getText().toString());
                    // Recorded before the call, so a token refresh during it repeats verification
                    // rather than the resend.
                    lastApiRequest = ApiRequets.VerifyCustomerOTPApi;
                    VerifyCustomerOTPApi verifyCustomerOTPApi = new VerifyCustomerOTPApi(this, this);
                    verifyCustomerOTPApi.verifyCustomerOTP(customerOTPVerifyRequeest);
                }
                break;

            case R.id.img_toolbar_icon:
                onBackPressed();
                break;

            case R.id.txt_resend_verify_customer:
                CustomerMobileVerificationRequest customerMobileVerificationRequest = new CustomerMobileVerificationRequest();
                // The resend uses the phone from the original response, not the "Phone" extra.
                customerMobileVerificationRequest.setPhone(response.getData().getOtp().getPhone());
                lastApiRequest = ApiRequets.VerifyCustomerMobileApi;
                VerifyCustomerMobileApi verifyCustomerMobileApi = new VerifyCustomerMobileApi(this, this);
                verifyCustomerMobileApi.verifyCustomerMobile(customerMobileVerificationRequest);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_otpverification);
        viewBindings();
        Intent intent = getIntent();

        // The other extras are read only when "Mobile" is present. "OTP", when also given,
        // prefills the pin.
        if (intent.hasExtra("Mobile"))
        {
            if (intent.hasExtra("OTP"))
            {
                otp = intent.getStringExtra("OTP");
                pinView.setText(otp);
            }

            bundledData = intent.getStringExtra("Mobile");
            phoneNumber = intent.getStringExtra("Phone");
            // Masks the first run of six digits for display, so "9876543210" becomes
            // "XXXXXX-3210".
            encodedPhone = phoneNumber.replaceFirst("[0-9]{6}", "XXXXXX-");
            vehicleId = intent.getStringExtra("VehicleId");
            response = new Gson().fromJson(bundledData,
                    MobileVerificationResponse.class);
        }

        txt_timer_verify = (TextView) findViewById(R.id.txt_timer_verify);
        txt_verify_mobile_label = (TextView) findViewById(R.id.txt_verify_mobile_label);
        timer = "30"; //timer in sec
        // The pin is cleared and the countdown started only when ValidationUtils.isNotNull(timer)
        // returns false.
        if (!ValidationUtils.isNotNull(timer))
        {
            pinView.getText().clear();
            startTimer();
        }

        // The masked phone fills the placeholder in the str_otp_msg string resource.
        String label = getString(R.string.str_otp_msg, encodedPhone);
        txt_verify_mobile_label.setText(label);
    }

    @Override
    public void onCustomerMobileVerificationResponse(MobileVerificationResponse response)
    {
        // From here on, verification uses this new token instead of the one in the original
        // response.
        otpToken = response.getData().getOtp().getOtpToken();
        timer = "30"; //timer in sec
        if (!ValidationUtils.isNotNull(timer))
        {
            pinView.getText().clear();
            startTimer();
        }
    }

    @Override
    public void onCustomerOTPVerified(CustomerOTPVerificationResponse responseOTP)
    {
        try
        {
            Intent intent;
            // An acknowledgement ID in the response means registration is complete. Each check
            // guards a level of the response that may be absent.
            if (responseOTP != null && responseOTP.getData() != null
                    && responseOTP.getData().getAcknowledgement() != null &&
                    !TextUtils.isEmpty(responseOTP.getData().getAcknowledgement().getAcknowledgementId()))
            {
                intent = new Intent(this, SuccessfullRegistration.class); //SuccessfullRegistration(CustomerRegistered)
                intent.putExtra("CustomerRegistered", responseOTP.getData().getAcknowledgement().getAcknowledgementId());
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the
                // enrollment screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            else
            {
                intent = new Intent(this, CustomerSignUp.class);
                // The whole response goes as JSON for the sign-up screen to parse. The phone comes
                // from the original verification response, not the "Phone" extra.
                String customerOTPVerifyResponse = new Gson().toJson(responseOTP, CustomerOTPVerificationResponse.class);
                intent.putExtra("VehicleId", vehicleId);
                intent.putExtra("OTP", customerOTPVerifyResponse);
                intent.putExtra("Phone",this.response.getData().getOtp().getPhone());
            }
            startActivity(intent);
        }
        catch (Exception e)
        {
            Utility.catchException(e, this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse)
    {
        if (refreshTokenResponse != null)
        {
            try
            {
                SharedPrefManager prefManager = new SharedPrefManager(this);
                prefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                prefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
                // Repeat the request that was interrupted by the token refresh
                if (lastApiRequest == ApiRequets.VerifyCustomerOTPApi)
                {
                    onClick(btn_verify_mobile);
                }
                else if (lastApiRequest == ApiRequets.VerifyCustomerMobileApi)
                {
                    onClick(txt_resend_verify_customer);
                }
            }
            catch (Exception e)
            {
                Utility.catchException(e, this);
            }
        }
    }

    @Override
    public void onRefreshTokenFailed(String error)
    {

    }

    @Override
    protected void onDestroy()
    {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}

/*
 * Runs a two-stage check for a new customer on one screen: first the vehicle, then the mobile
 * number. A tap on verify validates and posts the engine and frame numbers. The success callback
 * either forwards an already enrolled vehicle or keeps vehicleId, locks the first stage and
 * reveals the mobile entry. The send-OTP tap proceeds only once vehicleId is set, and its reply
 * picks the next screen, handing the phone and vehicleId to the OTP step. Each request records
 * itself in lastApiRequest first, so a token refresh can rebuild and resend the same kind of
 * request from the current field text.
 */
package com.melvator.hondadealer.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VerifyCustomerMobileCallback;
import com.melvator.hondadealer.api.common.callbacks.VerifyVehicleCallback;
import com.melvator.hondadealer.api.common.commonController.VerifyCustomerMobileApi;
import com.melvator.hondadealer.api.common.commonController.VerifyVehicleApi;
import com.melvator.hondadealer.api.common.commonRequest.CustomerMobileVerificationRequest;
import com.melvator.hondadealer.api.common.commonRequest.VehicleVerificationRequest;
import com.melvator.hondadealer.api.common.commonResponse.CustomerOTPVerificationResponse;
import com.melvator.hondadealer.api.common.commonResponse.MobileVerificationResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.VehicleVerificationResponse;
import com.melvator.hondadealer.retrofit.ErrorUtils;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * First step of adding a customer. The engine and frame number are checked: a refused vehicle
 * goes to DeniedEnrollment, an enrolled one to EngineFrameOccupied. For a free vehicle the
 * customer's mobile is asked for and an OTP sent to it, then OTPVerificationActivity follows; a
 * mobile that is already registered goes to MobileAlreadyExisted.
 */
public class VerifyVehicleActivity extends BaseActivity implements View.OnClickListener, VerifyVehicleCallback,
        VerifyCustomerMobileCallback, RefreshTokenCallback {

    private ImageView imgToolbarBack;
    private TextView txtToolbarTitle;
    private TextInputEditText etEngineNumber, etFrameNumber, etCustomerMobile;
    private Button actionVerifyVehicle, actionSendOtp;
    /**
     * Container of the mobile entry, made visible only by onVerifyVehicleSuccess once a free
     * vehicle is found.
     */
    private LinearLayout lnrCustomerMobile;
    /**
     * Id of the free vehicle, set by the vehicle check and handed on to the OTP screen.
     */
    private String vehicleId;

    /**
     * Set before each request so that onRefreshTokenSuccess knows which one to repeat.
     */
    ApiRequets lastApiRequest;

    /**
     * One constant per request this screen can repeat after a token refresh; a new request type
     * needs a constant here and a matching branch in onRefreshTokenSuccess.
     */
    enum ApiRequets {
        VerifyVehicleApi,
        VerifyCustomerMobileApi
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated activity_verify_vehicle
     * layout; all three clickable views route their taps to onClick.
     */
    private void viewBindings() {
        txtToolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
        imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
        etEngineNumber = (TextInputEditText) findViewById(R.id.et_engine_number);
        etFrameNumber = (TextInputEditText) findViewById(R.id.et_frame_number);
        etCustomerMobile = (TextInputEditText) findViewById(R.id.et_customer_mobile);
        actionVerifyVehicle = (Button) findViewById(R.id.action_verify_vehicle);
        actionSendOtp = (Button) findViewById(R.id.action_send_otp);
        lnrCustomerMobile = (LinearLayout) findViewById(R.id.lnr_customer_mobile);

        imgToolbarBack.setImageResource(R.drawable.backbtn);
        txtToolbarTitle.setText("Verify Vehicle");

        imgToolbarBack.setOnClickListener(this);
        actionVerifyVehicle.setOnClickListener(this);
        actionSendOtp.setOnClickListener(this);
    }

    /**
     * Returns true when both numbers are filled in; otherwise the first empty field shows an
     * error.
     */
    private boolean validateVehicle() {
        // The branch is taken when ValidationUtils.isNotNull returns true for the trimmed text;
        // returning here leaves any old error on the frame field untouched.
        if (ValidationUtils.isNotNull(etEngineNumber.getText().toString().trim())) {
            etEngineNumber.setError("Engine number is Mandatory");
            etEngineNumber.requestFocus();
            return false;
        }
        // The error is cleared only after the check passes, which removes a message left by an
        // earlier failed tap.
        etEngineNumber.setError(null);
        if (ValidationUtils.isNotNull(etFrameNumber.getText().toString().trim())) {
            etFrameNumber.setError("Frame number is Mandatory");
            etFrameNumber.requestFocus();
            return false;
        }
        etFrameNumber.setError(null);
        return true;
    }

    /**
     * Returns true for a valid 10 digit mobile number; otherwise the field shows an error.
     */
    private boolean validateMobile() {
        // The checks run in order and stop at the first hit: the isNotNull result, then the
        // length, then ValidationUtils.mobilePattern returning true. A five-digit entry that
        // passes the first check stops at the length check. Unlike validateVehicle, focus is not
        // moved.
        String mobile = etCustomerMobile.getText().toString().trim();
        if (ValidationUtils.isNotNull(mobile)) {
            etCustomerMobile.setError(getString(R.string.mobile_empty));
            return false;
        } else if (mobile.length() != 10) {
            etCustomerMobile.setError(getString(R.string.mobile_less_than_10));
            return false;
        } else if (ValidationUtils.mobilePattern(mobile)) {
            etCustomerMobile.setError(getString(R.string.invalid_mobile));
            return false;
        }
        etCustomerMobile.setError(null);
        return true;
    }

    private void verifyVehicle() {
        VehicleVerificationRequest request = new VehicleVerificationRequest();
        // Both numbers are trimmed the same way as in validateVehicle, so the values sent are
        // exactly the ones that were checked.
        request.engineNumber = etEngineNumber.getText().toString().trim();
        request.frameNumber = etFrameNumber.getText().toString().trim();
        // Recorded before the call so that a refresh triggered by this request knows to resend it.
        lastApiRequest = ApiRequets.VerifyVehicleApi;
        new VerifyVehicleApi(this).verifyVehicle(request);
    }

    private void sendOtp() {
        CustomerMobileVerificationRequest request = new CustomerMobileVerificationRequest();
        // Only the trimmed phone is sent; vehicleId is not part of this request and reaches the
        // OTP screen through the intent instead.
        request.setPhone(etCustomerMobile.getText().toString().trim());
        lastApiRequest = ApiRequets.VerifyCustomerMobileApi;
        new VerifyCustomerMobileApi(this, this).verifyCustomerMobile(request);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;

                case R.id.action_verify_vehicle:
                    if (validateVehicle()) {
                        verifyVehicle();
                    }
                    break;

                case R.id.action_send_otp:
                    // vehicleId stays null until a free vehicle is found, so a tap before that
                    // does nothing and shows no error.
                    if (vehicleId != null && validateMobile()) {
                        sendOtp();
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception from validation or request setup is reported through
            // Utility.catchException instead of escaping the tap handler.
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        Utility.logCustomView(VerifyVehicleActivity.this, "Verify Vehicle");
        // setContentView must come before viewBindings, whose lookups would otherwise find no
        // views to bind.
        setContentView(R.layout.activity_verify_vehicle);
        try {
            viewBindings();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * A vehicle with a user is already enrolled. Otherwise it is free: its id is kept, the
     * numbers are locked and the mobile field is shown.
     */
    @Override
    public void onVerifyVehicleSuccess(VehicleVerificationResponse response) {
        try {
            // A missing response or data returns without feedback and leaves the form as it was,
            // so the user can tap verify again.
            if (response == null || response.getData() == null) {
                return;
            }
            if (response.getData().getUser() != null) {
                Intent intent = new Intent(this, EngineFrameOccupied.class);
                // The whole response travels as Gson JSON under "Vehicle" for EngineFrameOccupied
                // to read back; this screen is not finished and stays on the back stack.
                intent.putExtra("Vehicle", new Gson().toJson(response, VehicleVerificationResponse.class));
                startActivity(intent);
            } else {
                // Locking the numbers and the verify button keeps the kept id tied to the numbers
                // shown; nothing on this screen unlocks them again.
                vehicleId = response.getData().getId();
                etEngineNumber.setEnabled(false);
                etFrameNumber.setEnabled(false);
                actionVerifyVehicle.setEnabled(false);
                lnrCustomerMobile.setVisibility(View.VISIBLE);
                etCustomerMobile.requestFocus();
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /**
     * The server's message for the refused vehicle is shown on DeniedEnrollment.
     */
    @Override
    public void onVerifyVehicleDenied(Response<ResponseBody> response) {
        try {
            Intent intent = new Intent(this, DeniedEnrollment.class);
            // ErrorUtils.parseError turns the error body into an object whose message() becomes
            // the "Message" extra; an exception here lands in the catch, and no screen opens.
            intent.putExtra("Message", ErrorUtils.parseError(response).message());
            startActivity(intent);
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /**
     * A registered phone comes back with its user and goes to MobileAlreadyExisted; otherwise the
     * OTP went out and the OTP screen follows.
     */
    @Override
    public void onCustomerMobileVerificationResponse(MobileVerificationResponse response) {
        try {
            // A missing response or data leaves the user on this screen with no message.
            if (response == null || response.getData() == null) {
                return;
            }
            Intent intent;
            if (response.getData().getUser() != null) {
                intent = new Intent(this, MobileAlreadyExisted.class);
                intent.putExtra("Mobile", new Gson().toJson(response.getData().getUser(),
                        CustomerOTPVerificationResponse.DataBean.UserBean.class));
            } else {
                intent = new Intent(this, OTPVerificationActivity.class);
                intent.putExtra("Mobile", new Gson().toJson(response, MobileVerificationResponse.class));
                // The phone is read from the field again, and that field stays editable, so the
                // extra holds whatever the field contains when the reply arrives.
                intent.putExtra("Phone", etCustomerMobile.getText().toString().trim());
                // vehicleId is set here, because sendOtp is reached only from onClick after the
                // null check, or from a refresh repeat of that same request.
                intent.putExtra("VehicleId", vehicleId);
            }
            startActivity(intent);
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        if (refreshTokenResponse != null) {
            try {
                // The token is stored with the "Bearer " prefix.
                SharedPrefManager prefManager = new SharedPrefManager(this);
                prefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                prefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
                // Repeat the request that was interrupted by the token refresh
                if (lastApiRequest == ApiRequets.VerifyVehicleApi) {
                    verifyVehicle();
                } else if (lastApiRequest == ApiRequets.VerifyCustomerMobileApi) {
                    sendOtp();
                }
            } catch (Exception e) {
                Utility.catchException(e, this);
            }
        }
    }

    @Override
    public void onRefreshTokenFailed(String error) {

    }
}

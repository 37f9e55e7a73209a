/*
 * Requests an OTP for a customer's mobile number and delivers the parsed
 * MobileVerificationResponse to the hosting activity. The constructor casts the activity to
 * VerifyCustomerMobileCallback and builds a reusable, non-cancelable progress dialog.
 * verifyCustomerMobile checks the network flag, shows the dialog and sends the request with the
 * stored auth token and the tenantSlug string resource. A successful body is then read, trimmed,
 * decrypted and parsed. Error replies and transport failures go to RetrofitErrorHandler, and
 * hideProgress dismisses the dialog once a reply or failure has been handled.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VerifyCustomerMobileCallback;
import com.melvator.hondadealer.api.common.commonRequest.CustomerMobileVerificationRequest;
import com.melvator.hondadealer.api.common.commonResponse.MobileVerificationResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyCustomerMobileApi {

    private Activity activity;
    private Context context;
    private VerifyCustomerMobileCallback callback;
    private   RefreshTokenCallback refreshTokenCallback;
    private AlertDialog dialog;


    public VerifyCustomerMobileApi(Activity activity, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        // The cast throws ClassCastException if the activity does not implement
        // VerifyCustomerMobileCallback, so only implementing activities can construct this class.
        this.callback = (VerifyCustomerMobileCallback) activity;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * Builds the dialog once, assigning the field and returning it. requestWindowFeature comes
     * before any show call, as Android requires.
     */
    private AlertDialog getProgressDialog() {

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View v = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(v);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showProgress() {
        if (dialog != null) {
            dialog.show();
        }
    }


    /**
     * When netState is false, only a toast is shown and nothing is sent. Otherwise the method
     * returns right after enqueueing, and Retrofit delivers onResponse or onFailure later on the
     * main thread.
     */
    public void verifyCustomerMobile(CustomerMobileVerificationRequest customerMobileVerificationRequest){

        if(!GlobalValues.netState){
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }

        showProgress();
        SharedPrefManager session = new SharedPrefManager(context);
        String authToken = session.getAuthToken();
        RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
        // Unlike some sibling classes, this one reads the tenant from the tenantSlug string
        // resource.
        apiService.requestOTP(authToken, context.getString(R.string.tenantSlug), customerMobileVerificationRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    String encryptedResponse = null;
                    try {
                        // A null body on a successful reply throws here. The catch hides the
                        // dialog first and then reports through the failure handler.
                        encryptedResponse = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgress();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        return;
                    }
                    encryptedResponse = encryptedResponse.trim();
                    String jsonResponse = CryptoService.getDecrypted(encryptedResponse);
                    Gson gson = new Gson();
                    MobileVerificationResponse someObject = gson.fromJson(jsonResponse, MobileVerificationResponse.class);
                    // The callback runs before hideProgress below, so the dialog is still showing
                    // while the activity handles the result.
                    callback.onCustomerMobileVerificationResponse(someObject);
                } else {
                    RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);

                }
                hideProgress();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                // Transport errors, such as a missing connection or a timeout, arrive here instead
                // of in onResponse.
                hideProgress();
                RetrofitErrorHandler.responseOnFailure(context, t);
            }
        });
    }


}

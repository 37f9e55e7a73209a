/*
 * Verifies a customer's OTP with the server and passes the parsed CustomerOTPVerificationResponse
 * to the hosting activity. Unlike the classes that build their own dialog, it gets a loading
 * dialog from DialogFactory on each call and stores it in progressDialog. Both Retrofit callbacks
 * dismiss that dialog first through DismissDialog.dismissWithCheck. They then either decrypt and
 * parse a successful body or hand the error to RetrofitErrorHandler with the refresh-token
 * callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VerifyCustomerOTPCallback;
import com.melvator.hondadealer.api.common.commonRequest.CustomerOTPVerifyRequest;
import com.melvator.hondadealer.api.common.commonResponse.CustomerOTPVerificationResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyCustomerOTPApi {

    private Activity activity;
    private Context context;
    private VerifyCustomerOTPCallback callback;
    private Dialog progressDialog;
    private RefreshTokenCallback refreshTokenCallback;

    public VerifyCustomerOTPApi(Activity activity, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        // The activity must implement VerifyCustomerOTPCallback, or this cast throws
        // ClassCastException.
        this.callback = (VerifyCustomerOTPCallback) activity;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * When GlobalValues.netState is false, this returns with a toast and no request. No dialog
     * exists until this method runs, so progressDialog stays null before the first call.
     */
    public void verifyCustomerOTP(CustomerOTPVerifyRequest customerOTPVerifyRequest){

        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown before the request is enqueued and is dismissed in whichever
        // callback Retrofit invokes.
        progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");
        SharedPrefManager session = new SharedPrefManager(context);
        String authToken = session.getAuthToken();
        RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
        apiService.requestOtpVerify(authToken, context.getString(R.string.tenantSlug), customerOTPVerifyRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                // Because the dialog is dismissed before the success check, the early return after
                // a failed body read needs no dismissal of its own.
                DismissDialog.dismissWithCheck(progressDialog);
                if (response.isSuccessful()) {
                    String encryptedResponse = null;
                    try {
                        // A null body on a successful reply throws here and is reported through
                        // the failure handler.
                        encryptedResponse = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        return;
                    }
                    encryptedResponse = encryptedResponse.trim();
                    String jsonResponse = CryptoService.getDecrypted(encryptedResponse);
                    Gson gson = new Gson();
                    CustomerOTPVerificationResponse someObject = gson.fromJson(jsonResponse, CustomerOTPVerificationResponse.class);
                    callback.onCustomerOTPVerified(someObject);

                } else {
                    RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);

                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                DismissDialog.dismissWithCheck(progressDialog);
                RetrofitErrorHandler.responseOnFailure(context, t);
            }
        });


    }

}

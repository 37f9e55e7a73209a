/*
 * Submits a referred-customer request and returns the parsed ReferredCustomerResponse.
 * refferedCustomer checks the shared GlobalValues.netState flag, shows the progress dialog built
 * once in the constructor, reads the auth token from SharedPrefManager and enqueues an
 * asynchronous Retrofit call. On a successful status the body is trimmed, decrypted with
 * CryptoService and parsed with Gson for onReferalCustomerSuccess. Other statuses go to
 * RetrofitErrorHandler with the refresh-token callback, and transport failures go to its failure
 * handler.
 */
package com.melvator.hondadealer.api.dealer.dealerApiController;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.ReferralCustomerCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.ReferralCustomerRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.ReferredCustomerResponse;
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

public class RefferedCustomerApi {
    private Context context;
    private Activity activity;
    private ReferralCustomerCallback callback;
    /**
     * A single dialog shared by every call on this instance; showProgress and hideProgress both do
     * nothing while it is null.
     */
    private AlertDialog dialog;

    private RefreshTokenCallback refreshTokenCallback;

    public RefferedCustomerApi(Activity activity, ReferralCustomerCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        this.dialog = getProgressDialog();
    }

    /**
     * Stores the dialog in the field as well as returning it. Back presses and outside touches
     * cannot close it, so it stays up until a handler calls hideProgress.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;

    }

    private void hideProgress() {
        if (dialog != null) dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null) dialog.show();
    }

    /**
     * When offline, only a toast appears: no dialog is shown and the callback is not called.
     */
    public void refferedCustomer(final ReferralCustomerRequest request) {

        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            // The token is read at call time, so the latest stored token is sent.
            String authToken = sharedPrefManager.getAuthToken();
            RestEngine mService = RestEngineGenerator.createEngine(RestEngine.class);
            // This local named response is the Call; inside onResponse, the parameter with the
            // same name shadows it and refers to the HTTP response.
            Call<ResponseBody> response = mService.referredCustomer(authToken, "hmsi", request);
            response.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseString = null;
                        try {
                            responseString = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            // The dialog is dismissed before the early return, because that return
                            // skips the hideProgress at the end of onResponse.
                            hideProgress();
                            return;
                        }
                        String decryptData = CryptoService.getDecrypted(responseString.trim());
                        Gson gson = new Gson();
                        ReferredCustomerResponse referredCustomerResponse = gson.fromJson(decryptData, ReferredCustomerResponse.class);
                        callback.onReferalCustomerSuccess(referredCustomerResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    // Runs after both the success and error-status branches, so the dialog closes
                    // once the result has been handed on.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures are reported before the dialog is dismissed, and the
                    // callback is not called.
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });

        }


    }
}

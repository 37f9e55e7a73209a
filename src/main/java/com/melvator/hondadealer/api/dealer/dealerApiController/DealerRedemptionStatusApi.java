/*
 * Fetches the redemption status for the signed-in user and hands the parsed
 * RedemptionStatusResponse to RedemptionStatusCallback. The constructor takes the status callback
 * directly but casts the activity to RefreshTokenCallback, so the activity must implement that
 * interface. getRedemptionStatusApi() checks the global network flag, shows a blocking progress
 * dialog, reads the auth token and user type from SharedPrefManager, and enqueues the request.
 * Successful replies are trimmed, decrypted and parsed with Gson. Transport and status failures go
 * to RetrofitErrorHandler, and each branch dismisses the dialog.
 */
package com.melvator.hondadealer.api.dealer.dealerApiController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.RedemptionStatusCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.RedemptionStatusResponse;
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

public class DealerRedemptionStatusApi {

    private Activity activity;
    private Context context;
    private AlertDialog dialog;
    private RedemptionStatusCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public DealerRedemptionStatusApi(Activity activity, RedemptionStatusCallback callback) {

        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        // The cast runs at construction, so a host activity without RefreshTokenCallback fails
        // with ClassCastException here rather than when an error reply arrives.
        this.refreshTokenCallback = (RefreshTokenCallback) activity;
        // The dialog is built once and reused by every status request made through this instance.
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        // The dialog cannot be cancelled by a back press or an outside tap, so it stays up until a
        // request callback calls hideProgress.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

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

    //REDEMPTION STATUS REQUEST
    public void getRedemptionStatusApi() {
        // When offline, only a short toast is shown. No dialog appears and the status callback is
        // not called.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();

        // The token and user type are read fresh on each call, so a token stored after
        // construction is still picked up.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        String auth_Token = sharedPrefManager.getAuthToken();

        // The stored user type is lower-cased and sent as the user argument, so a stored "Dealer"
        // is sent as "dealer". If the stored value is null, toLowerCase throws before any request
        // is made.
        String user_id = sharedPrefManager.getUserType().toLowerCase();

        // The request carries the stored token, a fixed value and the lower-cased user type.
        Call<ResponseBody> responseBodyCall = RestEngineGenerator.createEngine(RestEngine.class).redemptionStatus(auth_Token, "hmsi", user_id);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RetrofitErrorHandler.responseOnFailure(context, t);
                hideProgress();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String body = null;
                    try {
                        // string() consumes the body. A read failure is reported like a transport
                        // failure and returns before decryption.
                        body = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        hideProgress();
                        return;
                    }
                    // The body is trimmed before decryption, and only the decrypted text is parsed
                    // by Gson.
                    String decryptedData = CryptoService.getDecrypted(body.trim());

                    RedemptionStatusResponse redemptionStatusResponse = new Gson().fromJson(decryptedData, RedemptionStatusResponse.class);

                    callback.onRedemptionStatusSuccess(redemptionStatusResponse);
                } else {
                    // Non-success statuses go to the shared handler with the refresh-token
                    // callback taken from the activity. The status callback is not called.
                    RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                }
                // Both the success and error branches end here. The read-failure path returns
                // early after dismissing the dialog itself.
                hideProgress();
            }
        });
    }
}

/*
 * Submits a new advisor on behalf of a dealer and returns the parsed reply to the hosting
 * activity. The constructor takes only an Activity and casts it to both AddNewAdvisorCallback and
 * RefreshTokenCallback, so the activity must implement both interfaces. addAdvisorDealer() checks
 * the global network flag, shows a blocking progress dialog and enqueues a request with the
 * caller's token and DealerAddAdvisor body. A successful reply is trimmed, decrypted and parsed
 * into DealerAddAdvisorResp. Failures go to RetrofitErrorHandler, and each branch dismisses the
 * dialog.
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
import com.melvator.hondadealer.api.dealer.dealerCallbacks.AddNewAdvisorCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerAddAdvisor;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerAddAdvisorResp;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerAddAdvisorApi {

    private AlertDialog dialog;

    private Context context;
    private Activity activity;
    private RefreshTokenCallback refreshTokenCallback;
    private AddNewAdvisorCallback callback;

    public DealerAddAdvisorApi(Activity activity) {
        this.activity = activity;
        this.context = activity;
        // Both casts happen here, so a host activity missing either interface fails with
        // ClassCastException at construction rather than when the reply arrives.
        this.callback = (AddNewAdvisorCallback) activity;
        this.refreshTokenCallback = (RefreshTokenCallback) activity;
        // The dialog is built once and reused for every submission made through this instance.
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        // The dialog cannot be cancelled by a back press or an outside tap, so it stays up until
        // hideProgress runs from a callback.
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

    public void addAdvisorDealer(String authToken, DealerAddAdvisor addAdvisor) {
        // When offline, only a toast is shown. No dialog appears and the callback is not called.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // The token comes from the caller rather than from shared preferences, so it is sent
        // exactly as given.
        Call<ResponseBody> call = RestEngineGenerator.createEngine(RestEngine.class).dealerAddAdvisor(authToken, "hmsi", addAdvisor);
        call.enqueue(new Callback<ResponseBody>() {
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
                        // Reading the body consumes it. A read failure is routed like a transport
                        // failure and returns before decryption.
                        body = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        hideProgress();
                        return;
                    }
                    // The reply is decrypted after trimming, and only the decrypted text goes to
                    // Gson.
                    String decryptedData = CryptoService.getDecrypted(body.trim());

                    DealerAddAdvisorResp addNewAdvisorResp = new Gson().fromJson(decryptedData, DealerAddAdvisorResp.class);

                    callback.onAddNewAdvisorSuccess(addNewAdvisorResp);
                } else {
                    // The refresh-token callback taken from the activity is handed to the shared
                    // handler for non-success statuses. The success callback is skipped.
                    RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                }
                hideProgress();
            }
        });
    }
}

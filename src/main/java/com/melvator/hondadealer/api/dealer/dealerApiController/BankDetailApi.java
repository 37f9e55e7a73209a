/*
 * Fetches bank details for the signed-in dealer and hands them to a callback supplied by the
 * caller. The constructor builds one blocking progress dialog up front. bankDetail() checks the
 * global network flag, shows that dialog, reads the stored auth token and enqueues an asynchronous
 * request. A successful reply body is read as text, trimmed, decrypted through CryptoService and
 * parsed by Gson into a BankDetailResponse before the callback runs. Transport failures and
 * non-success statuses go to RetrofitErrorHandler instead, and the failure, error and success
 * branches each dismiss the dialog.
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
import com.melvator.hondadealer.api.dealer.dealerCallbacks.BankDetailCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.BankDetailResponse;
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

public class BankDetailApi {

    private Activity activity;
    private Context context;
    private AlertDialog dialog;
    private BankDetailCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public BankDetailApi(Activity activity, BankDetailCallback callback, RefreshTokenCallback refreshTokenCallback) {

        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // The dialog is created once and reused, so every call to bankDetail shows and dismisses
        // this same instance.
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        // The dialog is built from the progress_dialog layout with a transparent, centred window.
        // Because it cannot be cancelled by a back press or an outside tap, only hideProgress
        // closes it.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        // The no-title feature is requested before the dialog is first shown, which Android
        // requires for window features.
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

    public void bankDetail() {
        // Being offline is judged only by the shared GlobalValues.netState flag. When it is false,
        // a short toast appears and neither the dialog nor the request is started.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
        String authToken = sharedPrefManager.getAuthToken();
        // The request carries the stored token plus three fixed values. Retrofit runs it off the
        // main thread and delivers the callbacks on Android's main thread, so the dialog stays up
        // until one of them fires.
        Call<ResponseBody> call = RestEngineGenerator.createEngine(RestEngine.class).getBankDetail(authToken, "hmsi", "self", "REIMBURSEMENT");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RetrofitErrorHandler.responseOnFailure(context, t);
                hideProgress();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                BankDetailResponse bankDetailResponse;
                if (response.isSuccessful()) {
                    String body = null;
                    try {
                        // string() consumes the one-shot body. If the read fails, it is reported
                        // like a transport failure and the early return skips decryption.
                        body = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        hideProgress();
                        return;
                    }
                    // The body is an encrypted payload. Gson parses the decrypted text, not the
                    // raw body, after surrounding whitespace is trimmed.
                    String decryptedData = CryptoService.getDecrypted(body.trim());
                    bankDetailResponse = new Gson().fromJson(decryptedData, BankDetailResponse.class);
                    callback.onBankDetailSuccess(bankDetailResponse);
                } else {
                    // Non-2xx replies go to the shared error handler together with the
                    // refresh-token callback. The success callback is not invoked on this path.
                    RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                }
                hideProgress();
            }
        });
    }
}

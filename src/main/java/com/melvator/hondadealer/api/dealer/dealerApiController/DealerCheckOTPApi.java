/*
 * Verifies a one-time password against an OTP token and reports both success and failure to
 * DealerCheckOTPCallback. checkDealerValidateOTP() builds a DealerVerifyOTPRequest from the two
 * values, shows a blocking progress dialog and enqueues an unauthenticated call. Only a 200 reply
 * is decrypted and parsed, and the parsed DealerCheckOTPResp then picks success or failure. Every
 * other status goes to the shared error handler and then to the failure callback with the HTTP
 * reason phrase; a 404 also shows a toast. A transport failure reaches only the error handler, not
 * the failure callback.
 */
package com.melvator.hondadealer.api.dealer.dealerApiController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerCheckOTPCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerVerifyOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerCheckOTPApi {

    private Activity activity;
    private Context context;
    private AlertDialog dialog;
    private DealerCheckOTPCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    /**
     * The refresh-token callback is never assigned, so the error path hands the shared handler
     * null.
     */
    public DealerCheckOTPApi(Activity activity, DealerCheckOTPCallback callback) {

        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        // The dialog is built once here and reused for every check made through this instance.
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        // The dialog cannot be cancelled by a back press or an outside tap, so only hideProgress,
        // called from the request callbacks, dismisses it.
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

    public void checkDealerValidateOTP(String otpToken, String otp) {
        // When offline, only a toast is shown. Neither the success nor the failure callback is
        // called.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();

        // The OTP and its token travel together in the request body.
        DealerVerifyOTPRequest dealerVerifyOTPRequest = new DealerVerifyOTPRequest();
        dealerVerifyOTPRequest.setOtp(otp);
        dealerVerifyOTPRequest.setOtpToken(otpToken);

        // The call carries only a fixed value and the body, with no auth token.
        Call<ResponseBody> call = RestEngineGenerator.createEngine(RestEngine.class).dealerCheckOTP("hmsi", dealerVerifyOTPRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The exception is logged with toString, so its class name appears even when its
                // message is null.
                Log.e("Error", "" + t.toString());
                hideProgress();
                RetrofitErrorHandler.responseOnFailure(context, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful accepts any status from 200 to 299, and the extra check narrows
                // success to exactly 200. A 201 or 204 reply therefore falls into the error
                // branch.
                if (response.isSuccessful() && response.code() == 200) {

                    String body = null;
                    try {
                        body = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideProgress();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        // Unlike the other read-failure paths, this one also notifies the failure
                        // callback, passing the exception message, which may be null.
                        callback.onDealerCheckOTPFailed(e.getMessage());
                        return;
                    }

                    // The trimmed, encrypted body is decrypted first, and Gson parses the
                    // decrypted JSON.
                    String decryptedData = CryptoService.getDecrypted(body.trim());

                    DealerCheckOTPResp dealerCheckOTPResp = new Gson().fromJson(decryptedData, DealerCheckOTPResp.class);
                    // A 200 reply whose data is null is treated as a failed check.
                    if (dealerCheckOTPResp.getData() != null) {
                        callback.onDealerCheckOTPSuccess(dealerCheckOTPResp);
                    } else {
                        callback.onDealerCheckOTPFailed(dealerCheckOTPResp.getMessage());
                    }

                } else {
                    // For example, a 404 shows the long toast and then still passes through the
                    // error handler and the failure callback below.
                    if (response.code() == 404) {
                        Toast.makeText(activity, "OTP Entered is Incorrect", Toast.LENGTH_LONG).show();
                    }
                    Log.d("Response ", response.errorBody().toString());
                    RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    // response.message() is the HTTP reason phrase, for example "Not Found" for a
                    // 404, not text taken from the error body.
                    callback.onDealerCheckOTPFailed(response.message());
                }
                // Both branches reach this line. The read-failure return does not, because it
                // dismissed the dialog itself.
                hideProgress();
            }
        });
    }
}

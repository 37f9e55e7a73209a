/*
 * Sends a post-OTP password reset request through Retrofit and reports the decrypted, parsed reply
 * to a ResetPasswordCallback. The constructor builds one modal progress dialog, which is shown
 * before the call and dismissed in the response and failure handlers. getResetpassword checks
 * GlobalValues.netState, reads the auth token from SharedPrefManager and enqueues getResetOtpPin.
 * A successful body is trimmed, decrypted by CryptoService and mapped by Gson into
 * ResetPasswordResponse. Non-success responses and transport failures go to RetrofitErrorHandler
 * instead, and the callback is not invoked for them.
 */
package com.melvator.hondadealer.api.advisor.advisorControllerApi;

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
import com.melvator.hondadealer.api.common.callbacks.ResetPasswordCallback;
import com.melvator.hondadealer.api.common.commonRequest.ResetPasswordRequest;
import com.melvator.hondadealer.api.common.commonResponse.ResetPasswordResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordFromOtpApi {
    private AlertDialog dialog;
    private Context context;
    private ResetPasswordCallback callback;
    private Activity activity;
    private RefreshTokenCallback refreshTokenCallback;

    public ResetPasswordFromOtpApi(Activity activity, ResetPasswordCallback callback,
                                   RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        // context and activity point to the same object: context serves the dialog builder,
        // preferences, toasts and error handler, and activity serves layout inflation and
        // exception reporting.
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // The dialog is built once here and reused for every call, so the activity must be live
        // when this object is constructed.
        this.dialog = getProgressDialog();
    }

    /**
     * Assigns the field as well as returning it, and marks the dialog non-cancelable so neither
     * back presses nor outside taps dismiss it while a request is running.
     */
    private AlertDialog getProgressDialog() {

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View dialogView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        // Requested before the dialog is first shown, because window features must be requested
        // before its content is installed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null)
            dialog.show();
    }
    /**
     * Returns nothing; the result arrives later through callback. When offline it only shows a
     * toast, so no request is made and no callback is fired.
     */
    public void getResetpassword(ResetPasswordRequest resetPasswordRequest){
        try {
            if (GlobalValues.netState) {
                showProgress();

                String accessToken = new SharedPrefManager(context).getAuthToken();
                RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);

                // The auth token and the literal "hmsi" are passed as the first two arguments
                // together with the caller's request.
                Call<ResponseBody> resetpassword = restEngine.getResetOtpPin(accessToken,"hmsi",resetPasswordRequest);

                // enqueue runs the call in the background; on Android, Retrofit delivers these
                // callbacks on the main thread, where dismissing the dialog is allowed.
                resetpassword.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            String jsonStr = null;
                            try {
                                // Reading the body can throw. In that case the failure handler
                                // runs, the dialog is hidden and the method returns early without
                                // calling the callback.
                                jsonStr = response.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                                RetrofitErrorHandler.responseOnFailure(context, e);
                                hideProgress();
                                return;
                            }
                            // Trimmed before decryption so that surrounding whitespace or a
                            // trailing newline does not reach CryptoService.
                            String responseDecry = CryptoService.getDecrypted(jsonStr.trim());
                            ResetPasswordResponse resetPasswordResponse = new Gson().fromJson(responseDecry, ResetPasswordResponse.class);

                            // Gson returns null for empty input, so the callback can receive null
                            // if decryption yields an empty string.
                            callback.onResetPasswordCallback(resetPasswordResponse);
                        } else {
                            // The refresh-token callback is passed along so the error handler, not
                            // this class, decides how to react to the failed status.
                            RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                        }
                        hideProgress();

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        RetrofitErrorHandler.responseOnFailure(context, t);
                        hideProgress();

                    }
                });
            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }
}

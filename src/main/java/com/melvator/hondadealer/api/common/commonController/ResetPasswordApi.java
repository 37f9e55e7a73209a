/*
 * Sends a password-reset request to the server and hands the parsed reply to a
 * ResetPasswordCallback. The constructor builds one non-cancellable progress dialog.
 * getResetpassword shows that dialog before the call and hides it when the call finishes, whatever
 * the outcome. The request is sent asynchronously with the saved auth token. A successful body is
 * trimmed, decrypted by CryptoService and parsed with Gson, while HTTP errors go to
 * RetrofitErrorHandler along with the RefreshTokenCallback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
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

public class ResetPasswordApi {
    private ResetPasswordCallback callback;
    private Activity activity;
    private Context context;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * The activity is both the context and the source of the layout inflater. Both fields must be
     * assigned before getProgressDialog runs, because that method reads them.
     */
    public ResetPasswordApi(Activity activity, ResetPasswordCallback callback,RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context =activity;
        this.callback = callback;
        this.refreshTokenCallback=refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * Stores the new dialog in the dialog field as well as returning it. Back-press and
     * outside-touch dismissal are turned off, so the user cannot close the spinner while a request
     * is running. The transparent window background leaves only the inflated progress layout
     * visible, centred on screen.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    /**
     * The null checks make both helpers no-ops if the dialog field was never set.
     */
    private void hideProgress() {
        if (dialog != null) dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null) dialog.show();
    }

    /**
     * When GlobalValues.netState is false it only shows a short no-internet toast and returns, so
     * the callback is never invoked in that case.
     */
    public void getResetpassword(ResetPasswordRequest resetPasswordRequest) {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            showProgress();
            String token = new SharedPrefManager(context).getAuthToken();
            RestEngine userEngine = RestEngineGenerator.createEngine(RestEngine.class);

            // Sends the saved auth token and the fixed literal "hmsi" together with the caller's
            // request object.
            Call<ResponseBody> call = userEngine.getResetPassword(token,"hmsi",resetPasswordRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String res = null;
                        try {
                            // A response body can be read only once. If reading fails, the error
                            // is reported as a failure and the dialog is hidden here, because the
                            // return skips the hideProgress call at the end of onResponse.
                            res =  response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            hideProgress();
                            return;
                        }

                        // The body is encrypted text. Surrounding whitespace is trimmed before
                        // CryptoService turns it into the JSON that Gson parses.
                        String  json = CryptoService.getDecrypted(res.trim());
                        ResetPasswordResponse resetPasswordResponse = new Gson().fromJson(json, ResetPasswordResponse.class);
                        callback.onResetPasswordCallback(resetPasswordResponse);

                    } else {
                        // Non-2xx responses go to the shared error handler with the refresh-token
                        // callback, and the reset callback is not called.
                        RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);

                    }
                    // Runs after both the success and error branches, so the spinner closes once
                    // per response.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    RetrofitErrorHandler.responseOnFailure(context, throwable);
                    hideProgress();
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while preparing and enqueuing the call. Exceptions
            // inside onResponse or onFailure happen later, on callback delivery, and never reach
            // this block.
            Utility.catchException(e, activity);
        }

    }
}

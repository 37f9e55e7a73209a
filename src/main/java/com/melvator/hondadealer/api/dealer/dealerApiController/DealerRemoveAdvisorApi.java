/*
 * Runs the two network steps for removing an advisor: sending an OTP and then verifying it. Each
 * public method first checks the shared GlobalValues.netState flag and, when it is false, only
 * shows a toast. Otherwise it shows the one progress dialog built in the constructor and enqueues
 * an asynchronous Retrofit call. On a successful status, the body is read, trimmed, decrypted with
 * CryptoService and parsed with Gson into a DealerRemoveAdvisorCheckOTPResponse for the callback.
 * Error statuses go to RetrofitErrorHandler along with the refresh-token callback, and transport
 * failures go to its failure handler.
 */
package com.melvator.hondadealer.api.dealer.dealerApiController;

import android.app.Activity;
import android.content.Context;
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
import com.melvator.hondadealer.api.dealer.dealerCallbacks.RemoveAdvisorCheckCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerRemoveAdvisorCheckOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerRemoveAdvisorSendOTPRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerRemoveAdvisorCheckOTPResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerRemoveAdvisorApi {


    private Context context;
    private Activity activity;
    private RemoveAdvisorCheckCallback callback;
    /**
     * Built once by getProgressDialog and reused by both requests, so overlapping requests share
     * one dialog and whichever finishes first dismisses it for both.
     */
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;

    /**
     * The dialog is built here eagerly, so the activity must already be able to inflate layouts;
     * it also serves as the Context for toasts, the dialog and the error handler.
     */
    public DealerRemoveAdvisorApi(Activity activity, RefreshTokenCallback refreshTokenCallback, RemoveAdvisorCheckCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        this.callback = callback;
        this.dialog = getProgressDialog();
    }

    /**
     * Stores the new dialog in the field as well as returning it, so the constructor's assignment
     * keeps the same object. Back presses and outside touches cannot close it, so only
     * hideProgress removes it.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        // Window features must be requested before the dialog's content is first shown, so this
        // runs during construction rather than in showProgress.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A colour int of 0 is fully transparent, so only the inflated layout shows and the
        // default dialog frame does not.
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
     * Asks the server to send an OTP for the advisor in request, with authToken as the first
     * service argument. On success the parsed response is passed on together with
     * request.getAdvisorId(), which tells the caller which advisor the OTP belongs to.
     */
    public void sendRemoveAdvisorOTP(final DealerRemoveAdvisorSendOTPRequest request, String authToken) {
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            RestEngine mService = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> resonseCall = mService.removeAdvisorSendOTP(authToken, "hmsi", request);
            resonseCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseString = null;
                        try {
                            // OkHttp's ResponseBody.string() reads the whole body and can be
                            // consumed only once. If the read fails, the dialog is dismissed, the
                            // error is reported as a failure, and the early return skips the
                            // callback.
                            responseString = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgress();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            return;
                        }

                        // Trimming removes surrounding whitespace such as a trailing newline, so
                        // it does not reach the decryption.
                        String decryptData = CryptoService.getDecrypted(responseString.trim());
                        Gson gson = new Gson();
                        // The send and verify steps both parse into this same response type.
                        DealerRemoveAdvisorCheckOTPResponse advisorresponse = gson.fromJson(decryptData, DealerRemoveAdvisorCheckOTPResponse.class);
                        callback.onRemoveAdvisorCheckSuccess(advisorresponse, request.getAdvisorId());
                    } else {
                        Log.d("Response", response.errorBody().toString());
                        // refreshTokenCallback is handed to the handler so it can report back to
                        // the caller; how each status is treated is decided there.
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgress();
                    Log.d("Error", t.getMessage() + " ");
                    RetrofitErrorHandler.responseOnFailure(context, t);
                }
            });

        }


    }

    /**
     * Takes the token first and the request second, the reverse of sendRemoveAdvisorOTP. On
     * success only the parsed response reaches onRemoveAdvisorVerifyOTPSuccess, with no advisor id
     * added.
     */
    public void verifyRemoveAdvisorOTP(String authToken, final DealerRemoveAdvisorCheckOTPRequest request) {

        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            // This catches only exceptions thrown while building or enqueuing the call. The
            // handlers below run later, on a different call stack, so their exceptions do not come
            // here.
            try {
                RestEngine mService = RestEngineGenerator.createEngine(RestEngine.class);
                Call<ResponseBody> resonseCall = mService.removeAdvisorVerifyOTP(authToken, "hmsi", request);
                resonseCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            String responseString = null;
                            try {
                                responseString = response.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                                RetrofitErrorHandler.responseOnFailure(context, e);
                                return;
                            }

                            String decryptData = CryptoService.getDecrypted(responseString.trim());
                            Gson gson = new Gson();
                            DealerRemoveAdvisorCheckOTPResponse advisorresponse = gson.fromJson(decryptData, DealerRemoveAdvisorCheckOTPResponse.class);
                            callback.onRemoveAdvisorVerifyOTPSuccess(advisorresponse);
                        } else {
                            Log.d("Response", response.errorBody().toString());
                            RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                        }
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgress();
                        Log.d("Error", t.getMessage() + " ");
                        RetrofitErrorHandler.responseOnFailure(context, t);
                    }
                });

            } catch (Exception exception) {
                // Prefixing "" turns a null message into the text "null" instead of throwing.
                Toast.makeText(activity, "" + exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }


    }


}

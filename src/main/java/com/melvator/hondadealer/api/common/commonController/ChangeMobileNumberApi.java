/*
 * Requests a change of the user's mobile number and returns the decrypted ChangePhoneResponse
 * through ChangeMobileCallback.onChangeMobileNumberSuccess. A non-cancelable progress dialog is
 * built in the constructor, shown before the request is enqueued, and hidden in each asynchronous
 * branch. The tenant slug comes from a string resource rather than a literal, and no auth token is
 * sent. The current mobile number travels as its own argument beside the request body. Failures
 * reach only RetrofitErrorHandler, never the ChangeMobileCallback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.ChangeMobileCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.ChangeMobileNumberRequest;
import com.melvator.hondadealer.api.common.commonResponse.ChangePhoneResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeMobileNumberApi {
    private Context context;
    private Activity activity;
    private ChangeMobileCallback callback;
    /**
     * This callback is passed to RetrofitErrorHandler only for non-2xx responses; this class never
     * calls it directly.
     */
    private RefreshTokenCallback refreshTokenCallback;
    private AlertDialog dialog;

    public ChangeMobileNumberApi(Activity activity, ChangeMobileCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // The dialog is built once here and reused across calls, so a second call while the first
        // is pending reshows the same window.
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        // This assigns the field and returns it, so the field already holds the dialog before the
        // constructor's own assignment.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        // The no-title feature has to be requested before the dialog is shown, so it is set during
        // construction.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
     * mobileNumber is sent as a separate argument from the request object, and nothing here checks
     * it for null or format.
     */
    public void changeUserMobileNumber(String mobileNumber, ChangeMobileNumberRequest request) {
        try {
            if (GlobalValues.netState) {
                // The dialog is shown only once the network flag is true, so the offline toast
                // path never leaves a dialog open.
                showProgress();
                RestEngine apiInterface = RestEngineGenerator.createEngine(RestEngine.class);
                // The tenant slug is resolved from resources on each call, and no auth token is
                // attached to this request.
                apiInterface.changeMobileNumber(context.getString(R.string.tenantSlug), mobileNumber, request).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            String output = null;
                            try {
                                output = response.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                                RetrofitErrorHandler.responseOnFailure(activity, e);
                                // This return skips the hideProgress at the end of onResponse,
                                // which is why the dialog is hidden inside the catch.
                                return;
                            }
                            // Decryption and parsing are unguarded, so an exception here leaves
                            // onResponse before onChangeMobileNumberSuccess and the final
                            // hideProgress run.
                            String plainText = CryptoService.getDecrypted(output.trim());
                            final Gson gson = new Gson();
                            ChangePhoneResponse result = gson.fromJson(plainText, ChangePhoneResponse.class);
                            callback.onChangeMobileNumberSuccess(result);
                        } else {
                            // Non-2xx responses go only to the shared handler with the
                            // refresh-token callback; no ChangeMobileCallback method is called.
                            RetrofitErrorHandler.responseOnError(activity, response, refreshTokenCallback);

                        }
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the dialog is dismissed before the error is
                        // reported, and the caller receives no callback.
                        hideProgress();
                        RetrofitErrorHandler.responseOnFailure(activity, t);

                    }
                });

            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the request are caught here; if
            // one occurs after showProgress, the dialog is not dismissed on this path.
            Utility.catchException(e, activity);
        }
    }
}

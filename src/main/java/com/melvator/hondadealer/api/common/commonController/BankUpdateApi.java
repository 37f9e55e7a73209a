/*
 * Submits the user's bank details and returns the decrypted BankCallbackResponse through
 * GSTUpdateCallback.onBANKUpdate. The constructor builds a non-cancelable progress dialog.
 * getBankUpdate shows that dialog, reads the stored auth token, and enqueues the request with
 * fixed "hmsi" and "self" values. Each asynchronous branch hides the dialog, but only success
 * reaches the callback. HTTP errors, network failures and body-read errors go only to
 * RetrofitErrorHandler. When the network flag is off, the method shows a toast and never opens the
 * dialog.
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
import com.melvator.hondadealer.api.common.callbacks.GSTUpdateCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.BankRequest;
import com.melvator.hondadealer.api.common.commonResponse.BankCallbackResponse;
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

public class BankUpdateApi {
    private Context context;
    private Activity activity;
    /**
     * This callback type is shared with other update flows, and this class calls only its
     * onBANKUpdate method.
     */
    private GSTUpdateCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    private AlertDialog dialog;

    public BankUpdateApi(Activity activity, GSTUpdateCallback callback,RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback=callback;
        this.refreshTokenCallback=refreshTokenCallback;
        // The dialog is created once per instance; repeated getBankUpdate calls reuse it, showing
        // and dismissing the same window.
        dialog=getProgressDialog();

    }
    private AlertDialog getProgressDialog() {
        // This assigns the field directly and returns it, so the constructor's assignment stores
        // the same dialog.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        // The title feature must be requested before the dialog is first shown, which happens
        // later in showProgress.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    /**
     * The null check guards against calls made before the constructor's assignment has completed.
     */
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
    public void getBankUpdate(BankRequest bankRequest) {
        try {
            if (GlobalValues.netState) {
                // The dialog is shown before the preferences read, so if the outer catch fires
                // afterwards, the dialog stays visible because that path does not hide it.
                showProgress();
                SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
                String authToken = sharedPrefManager.getAuthToken();
                RestEngine apiInterface = RestEngineGenerator.createEngine(RestEngine.class);
                // "self" and "hmsi" are fixed arguments; only the token and the BankRequest body
                // vary between calls.
                apiInterface.getBankUpdate(authToken, "hmsi", "self",bankRequest).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            String output=null;
                            try {
                                output = response.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                                RetrofitErrorHandler.responseOnFailure(context, e);
                                hideProgress();
                                // The return skips the shared hideProgress at the end of
                                // onResponse, so the dialog is hidden just above.
                                return;
                            }
                            // Decryption and parsing run outside the try, so an exception here
                            // propagates out of onResponse before the dialog is hidden.
                            String plainText = CryptoService.getDecrypted(output.trim());
                            final Gson gson = new Gson();
                            BankCallbackResponse result = gson.fromJson(plainText, BankCallbackResponse.class);
                            callback.onBANKUpdate(result);
                        } else {
                            // The refresh-token callback goes to the shared handler; onBANKUpdate
                            // is not called for non-2xx responses.
                            RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);

                        }
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the error is reported first and the dialog is then
                        // dismissed; the GSTUpdateCallback hears nothing.
                        RetrofitErrorHandler.responseOnFailure(context, t);
                        hideProgress();

                    }
                });
            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Utility.catchException(exception, activity);
        }
    }


}

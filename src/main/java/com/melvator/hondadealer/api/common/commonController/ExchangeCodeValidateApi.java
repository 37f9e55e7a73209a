/*
 * Sends an exchange-code request and delivers the decrypted, parsed result to
 * ExchangeCodeValidateCallback. exchangeCode checks the global network flag, shows a progress
 * dialog built once in the constructor, and enqueues the request with the stored auth token. On a
 * successful response the body text is decrypted with CryptoService, turned into
 * ExchangeCodeValidateResponse by Gson and passed to onExchangeCodeCallback. Error responses go to
 * the shared Retrofit error handler together with the refresh-token callback. The dialog is hidden
 * at the end of every callback path.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.ExchangeCodeValidateCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.ExchangeCodeRequest;
import com.melvator.hondadealer.api.common.commonResponse.ExchangeCodeValidateResponse;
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

public class ExchangeCodeValidateApi {

    /**
     * activity and context refer to the same instance. activity supplies the layout inflater and
     * is used for exception reporting, while context serves everything else.
     */
    private Activity activity;
    private Context context;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Built once in the constructor and toggled by showProgress and hideProgress, which both do
     * nothing if it is null.
     */
    private AlertDialog dialog;
    private ExchangeCodeValidateCallback callback;


    public ExchangeCodeValidateApi(Activity activity, RefreshTokenCallback refreshTokenCallback, ExchangeCodeValidateCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.refreshTokenCallback = refreshTokenCallback;
        this.callback = callback;
        dialog = getProgressDialog();
    }

    /**
     * Builds a dialog that ignores back presses and outside touches, has no title, and sits
     * centred over a transparent background, so only the progress layout is shown.
     */
    private AlertDialog getProgressDialog() {

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);

        dialog.setView(dialogView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;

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


    public void exchangeCode(ExchangeCodeRequest exchangeCodeRequest) {

        try {

            // When offline, the method stops after a toast, before the dialog is shown.
            if (!GlobalValues.netState) {

                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            showProgress();

            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            String token = sharedPrefManager.getAuthToken();
            sharedPrefManager.getUserType();

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            // Callbacks run later on the main thread, outside the enclosing try, so that try only
            // covers the setup and enqueue.
            restEngine.getExchangeCodeVerify(token, "hmsi", exchangeCodeRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {



                    if (response.isSuccessful()) {

                        String resp = null;
                        try {
                            // The body is read once as a string. A read failure is treated like a
                            // transport failure: it is reported, the dialog is hidden, and the
                            // early return skips the callback and the trailing hideProgress.
                            resp = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            hideProgress();
                            return;
                        }

                        // The body is trimmed before decryption, and the result is parsed straight
                        // into the response type with no other step between.
                        String decryptionString = CryptoService.getDecrypted(resp.trim());
                        Gson gson = new Gson();
                        ExchangeCodeValidateResponse exchangeCodeValidateResponse = gson.fromJson(decryptionString, ExchangeCodeValidateResponse.class);
                        // The callback runs while the dialog is still visible; the dialog is
                        // hidden only after the callback returns.
                        callback.onExchangeCodeCallback(exchangeCodeValidateResponse);

                    } else {

                        // A non-2xx response skips parsing, and the shared handler is given the
                        // refresh-token callback.
                        RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                    }

                    // Reached after both the success and the error branch, so the dialog closes
                    // once per completed response.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // The failure is reported before the dialog is hidden.
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });
        } catch (Exception e) {

            Utility.catchException(e, activity);
        }
    }

}

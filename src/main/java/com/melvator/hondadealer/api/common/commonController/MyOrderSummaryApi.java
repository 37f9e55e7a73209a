/*
 * Fetches one order's summary with the auth token and tells the screen either the result or a
 * failure message. The constructor stores the activity, both callbacks and a modal progress
 * dialog. getOrderSummary shows the dialog, enqueues the call and dismisses the dialog in both
 * Retrofit callbacks. Unlike the other request classes here, every path that gets a response or a
 * transport failure calls onOrderSummaryFailed unless parsing succeeds. Only the offline check
 * calls neither callback method.
 */
package com.melvator.hondadealer.api.common.commonController;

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
import com.melvator.hondadealer.api.common.callbacks.MyOrderSummaryCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.MyOrderSummaryResponse;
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

/**
 * Loads one order with its items, by order id, with the stored auth token. Errors and transport
 * failures are also reported to the callback so the screen can stop waiting.
 */
public class MyOrderSummaryApi {

    private Context context;
    private Activity activity;
    private MyOrderSummaryCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Built once in the constructor and reused, so one instance shows one dialog however many
     * summaries it loads.
     */
    private AlertDialog dialog;

    public MyOrderSummaryApi(Activity context, MyOrderSummaryCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = context;
        this.context = context;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * The dialog can't be cancelled by back or an outside touch, so it stays until hideProgress
     * runs. The title feature is requested before the first show.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    private void showProgress() {
        if (null != dialog) {
            dialog.show();
        }
    }

    /**
     * orderId is passed through unchecked. When offline, the method shows a toast and calls
     * neither onOrderSummaryCallback nor onOrderSummaryFailed.
     */
    public void getOrderSummary(String orderId) {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            showProgress();

            // The token is read for each request, so a refreshed token is picked up.
            String token = new SharedPrefManager(context).getAuthToken();
            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getOrderSummary(token, "hmsi", orderId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A success with no body throws here and reaches onOrderSummaryFailed
                            // through the catch.
                            String responseData = response.body().string();
                            responseData = CryptoService.getDecrypted(responseData.trim());
                            // Gson returns null for empty decrypted text, and
                            // onOrderSummaryCallback then receives null.
                            MyOrderSummaryResponse myOrderSummaryResponse = new Gson().fromJson(responseData, MyOrderSummaryResponse.class);
                            callback.onOrderSummaryCallback(myOrderSummaryResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utility.catchException(e, context);
                            // Runs after catchException. If onOrderSummaryCallback itself threw,
                            // this runs too, so a screen can see both calls. The message may be
                            // null.
                            callback.onOrderSummaryFailed(e.getMessage());
                        }
                    } else {
                        // Called before the error handler, with the HTTP reason phrase, which can
                        // be empty. For example, a 401 gives whatever reason text the server sent.
                        callback.onOrderSummaryFailed(response.message());
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    // Placed after both branches, so the dialog closes on success, on a caught
                    // failure and on an HTTP error.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The throwable's message may be null, so the screen should not rely on the
                    // text.
                    callback.onOrderSummaryFailed(t.getMessage());
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });
        } catch (Exception e) {
            // Catches failures raised synchronously before the call is enqueued. No failure
            // callback is sent for these.
            Utility.catchException(e, activity);
        }
    }
}

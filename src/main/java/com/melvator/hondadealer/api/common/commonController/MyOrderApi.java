/*
 * Fetches the signed-in user's order list and passes it to MyOrderCallback. The constructor stores
 * the activity, both callbacks and a modal progress dialog. getMyOrder returns early when offline;
 * otherwise it shows the dialog, reads the auth token and enqueues one fixed query. A success is
 * decrypted and parsed into MyOrderResponse. An HTTP error goes to RetrofitErrorHandler with the
 * refresh callback, and both outcomes dismiss the dialog.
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
import com.melvator.hondadealer.api.common.callbacks.MyOrderCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.MyOrderResponse;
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
 * Loads the current user's reward orders (the DEBIT orders, first 100) with the stored auth
 * token. Both callbacks are fixed at construction.
 */
public class MyOrderApi {

    private Context context;
    private Activity activity;
    private MyOrderCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Created in the constructor through getProgressDialog, which also assigns it, and reused for
     * every request.
     */
    private AlertDialog dialog;

    public MyOrderApi(Activity context, MyOrderCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = context;
        this.context = context;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * The dialog can't be cancelled by back or an outside touch, so only hideProgress closes it.
     * The title feature is dropped before the dialog is first shown.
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
     * Takes no arguments, so every call asks for the same list. When offline, the method only
     * shows a toast and the callback is not called.
     */
    public void getMyOrder() {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            showProgress();

            // Read from shared preferences on every call, so a refreshed token is used by the next
            // request.
            String token = new SharedPrefManager(context).getAuthToken();
            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            // Only the literal arguments choose the query: DEBIT orders for "self", and 1 and 100
            // for the first 100 orders.
            Call<ResponseBody> call = restEngine.getTrackOrderList(token, "hmsi", "DEBIT", "self", 1, 100);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A success with no body throws here and ends in the catch.
                            String responseData = response.body().string();
                            responseData = CryptoService.getDecrypted(responseData.trim());
                            // Gson returns null when the decrypted text is empty, and
                            // onMyOrderCallback then receives null.
                            MyOrderResponse myOrderResponse = new Gson().fromJson(responseData, MyOrderResponse.class);
                            callback.onMyOrderCallback(myOrderResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A read, decrypt or parse failure is reported here and skips
                            // onMyOrderCallback.
                            Utility.catchException(e, context);
                        }
                    } else {
                        // The refresh callback goes to the error handler because this request
                        // carried the auth token.
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    // Runs on every response path, so the dialog closes once any response is
                    // handled.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    // A transport failure closes the dialog, and MyOrderCallback is not called.
                    hideProgress();
                }
            });
        } catch (Exception e) {
            // Catches failures raised synchronously while reading the token or building and
            // enqueuing the call.
            Utility.catchException(e, activity);
        }
    }
}

/*
 * Places an order for the signed-in user's cart and reports the parsed OrderCartResponse to the
 * host activity. The constructor casts that activity to both OrderCartCallback and
 * RefreshTokenCallback, so the activity must implement both or construction throws
 * ClassCastException. getOrderCart shows a progress dialog that the user cannot dismiss. It builds
 * an OrderCartRequest from the stored user id with payment method "free" and queues it
 * asynchronously. A 2xx body is trimmed, decrypted and parsed. The dialog is closed after a
 * transport failure, after an unreadable body and after either branch of onResponse.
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
import com.melvator.hondadealer.api.common.callbacks.OrderCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.OrderCartRequest;
import com.melvator.hondadealer.api.common.commonResponse.OrderCartResponse;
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

public class OrderCartApi {

    private Activity activity;
    private AlertDialog dialog;
    private Context context;
    private OrderCartCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public OrderCartApi(Activity activity) {
        this.activity = activity;
        context = activity;
        // Both casts happen at construction, so an activity that lacks either interface fails
        // here, before any request is made.
        callback = (OrderCartCallback) activity;
        refreshTokenCallback = (RefreshTokenCallback) activity;
        // This must run after activity and context are assigned, because getProgressDialog builds
        // the dialog with context and inflates the layout with activity.
        dialog = getProgressDialog();
    }

    /**
     * Neither the back key nor an outside tap closes this dialog, so every response or failure
     * path has to call hideProgress.
     */
    private android.support.v7.app.AlertDialog getProgressDialog() {
        dialog = new android.support.v7.app.AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogLayout);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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


    public void getOrderCart() {

        // The connectivity check comes before showProgress, so going offline never leaves the
        // dialog open.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        String accessToken = sharedPrefManager.getAuthToken();
        // The user id is read from preferences under the key "id" and goes into the request body
        // together with the fixed payment method.
        String userId = sharedPrefManager.getStringvalue(context, "id");
        RestEngine api = RestEngineGenerator.createEngine(RestEngine.class);

        OrderCartRequest oderCartRequest = new OrderCartRequest();
        oderCartRequest.userId = userId;
        oderCartRequest.paymentMethod = "free";
        Call<ResponseBody> cartApi = api.orderCart(accessToken,"hmsi",oderCartRequest);

        cartApi.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RetrofitErrorHandler.responseOnFailure(context, t);
                // The error is reported first, then the dialog is closed.
                hideProgress();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        // The early return skips the hideProgress call at the end of onResponse,
                        // so the dialog is dismissed here.
                        hideProgress();
                        return;
                    }
                    // The body is trimmed, decrypted, then parsed into OrderCartResponse before
                    // onOrderCart receives it.
                    responseData = CryptoService.getDecrypted(responseData.trim());
                    Gson gson = new Gson();
                    OrderCartResponse data = gson.fromJson(responseData, OrderCartResponse.class);
                    callback.onOrderCart(data);
                }else {
                    // For statuses other than 2xx, the refresh-token callback (the same activity)
                    // goes to responseOnError, and onOrderCart is not called.
                    RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                }
                // Runs after both the success branch and the error branch.
                hideProgress();
            }
        });
    }
}

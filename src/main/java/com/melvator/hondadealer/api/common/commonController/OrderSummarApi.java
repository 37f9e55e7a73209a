/*
 * Loads the current user's cart and delivers it as an AddToCartResponse through the
 * onAddToCartUpdate method of an AddCartCallback. Unlike OrderCartApi, both callbacks arrive as
 * constructor arguments, so the activity does not have to implement them itself. getOrderSummary
 * checks connectivity, shows the progress dialog, reads the auth token and the user id stored
 * under "id", then queues getCart. A 2xx body is trimmed, decrypted and parsed. Other outcomes go
 * to RetrofitErrorHandler. The dialog is closed after a failure, after an unreadable body and
 * after both branches of onResponse.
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
import com.melvator.hondadealer.api.common.callbacks.AddCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.AddToCartResponse;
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

public class OrderSummarApi {

    private Activity activity;
    private AlertDialog dialog;
    private Context context;
    private AddCartCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public OrderSummarApi(Activity activity, AddCartCallback addCartCallback, RefreshTokenCallback refreshTokenCallback) {

        this.activity = activity;
        context = activity;
        callback = addCartCallback;
        this.refreshTokenCallback = refreshTokenCallback;
        // The dialog is built last; getProgressDialog needs the activity for its inflater and the
        // context for the builder, and both are set above.
        dialog = getProgressDialog();

    }

    /**
     * Neither the back key nor an outside tap closes this dialog, so the request handlers are the
     * only place it is dismissed.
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

    public void getOrderSummary() {

        // The offline check returns before showProgress, so no dialog is left on screen when there
        // is no network.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        String accessToken = sharedPrefManager.getAuthToken();
        // The user id comes from preferences under the key "id" and becomes getCart's third
        // argument, after the token and the fixed string "hmsi".
        String userId = sharedPrefManager.getStringvalue(context, "id");

        RestEngine api = RestEngineGenerator.createEngine(RestEngine.class);
        Call<ResponseBody> cartApi = api.getCart(accessToken,"hmsi",userId);

        cartApi.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The failure is reported before the dialog closes.
                RetrofitErrorHandler.responseOnFailure(context, t);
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
                        // Needed here because the return skips the hideProgress at the end of
                        // onResponse.
                        hideProgress();
                        return;
                    }
                    // The body is trimmed and decrypted first; Gson then maps the decrypted JSON
                    // onto AddToCartResponse.
                    responseData = CryptoService.getDecrypted(responseData.trim());
                    Gson gson = new Gson();
                    AddToCartResponse data = gson.fromJson(responseData, AddToCartResponse.class);
                    callback.onAddToCartUpdate(data);
                }else {
                    // For statuses other than 2xx, the refresh-token callback supplied by the
                    // caller goes to responseOnError, and onAddToCartUpdate is not called.
                    RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                }

                // Reached after both the success branch and the error branch.
                hideProgress();
            }
        });
    }
}

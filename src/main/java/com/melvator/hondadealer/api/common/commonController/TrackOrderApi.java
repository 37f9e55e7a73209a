/*
 * Loads an order list for the stored auth token and passes it to a TrackOrderCallback supplied at
 * construction. getTrackOrder checks the shared connectivity flag, shows a blocking progress
 * dialog and sends the token with fixed query arguments. On success it trims the body, decrypts it
 * and parses it with Gson into TrackOrderResponse. Non-2xx responses go to RetrofitErrorHandler
 * together with the RefreshTokenCallback, and transport failures go there too. Every response path
 * ends by dismissing the dialog.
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
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.TrackOrderCallback;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse;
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

public class TrackOrderApi {

    private Context context;
    private Activity activity;
    private TrackOrderCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Built once in the constructor. Each getTrackOrder call shows and later hides this same
     * instance.
     */
    private AlertDialog dialog;

    public TrackOrderApi(Activity context, TrackOrderCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = context;
        this.context = context;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * Creates the non-cancelable, untitled, transparent, centered progress dialog. It stores the
     * dialog in the field as well as returning it.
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

    /**
     * Hide Progress Dialog
     */
    private void hideProgress() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Show Progress Dialog
     */
    private void showProgress() {
        if (null != dialog) {
            dialog.show();
        }
    }


    public void getTrackOrder() {
        // This try covers only the synchronous setup. enqueue returns at once, so exceptions
        // thrown later inside the callbacks are not caught here.
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            showProgress();

            SharedPrefManager manager = new SharedPrefManager(context);
            // The token is read from shared preferences at call time, so a token stored after
            // construction is still picked up.
            String token = manager.getAuthToken();
            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getOrderList(token, "hmsi", "self", 1, 100);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseData = null;
                        try {
                            responseData = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A read failure is reported like a transport error. The dialog is
                            // hidden here because the return skips the hideProgress at the end of
                            // onResponse.
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            hideProgress();
                            return;
                        }
                        // Trimmed before decryption. The decrypted JSON is mapped to
                        // TrackOrderResponse and passed to the callback while the dialog is still
                        // shown.
                        responseData = CryptoService.getDecrypted(responseData.trim());
                        Gson gson = new Gson();
                        TrackOrderResponse trackOrderResponse = gson.fromJson(responseData, TrackOrderResponse.class);
                        callback.onTrackOrderSuccess(trackOrderResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    // Shared by the success and error branches, so both dismiss the dialog after
                    // the callback or the error handler has run.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }
}

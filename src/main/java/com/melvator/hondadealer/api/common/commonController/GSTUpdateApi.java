/*
 * Submits a GST update for the signed-in user and returns the decrypted result through
 * GSTUpdateCallback. getGSTUpdate reads the auth token from SharedPrefManager, shows the progress
 * dialog built in the constructor, and enqueues the request. On success the raw body is read,
 * decrypted with CryptoService and parsed into GSTCallbackResponse with Gson. Error replies go to
 * RetrofitErrorHandler together with refreshTokenCallback.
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
import com.melvator.hondadealer.api.common.callbacks.GSTUpdateCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.GSTRequest;
import com.melvator.hondadealer.api.common.commonResponse.GSTCallbackResponse;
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

public class GSTUpdateApi {

    private Context context;
    private Activity activity;
    private AlertDialog dialog;
    private GSTUpdateCallback callback;
    /**
     * Handed to RetrofitErrorHandler only for unsuccessful HTTP replies; what it triggers is
     * decided inside that handler.
     */
    private RefreshTokenCallback refreshTokenCallback;

    public GSTUpdateApi(Activity activity, GSTUpdateCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // activity must already be set at this point, because the dialog inflates its layout
        // through it.
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view_progress = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view_progress);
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

    /**
     * When offline, the method returns after a toast, without showing the dialog or calling either
     * callback.
     */
    public void getGSTUpdate(GSTRequest gstRequest) {

        try {

            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            showProgress();

            // The token is read from preferences on every call, so the next request picks up
            // whatever token is stored at that moment.
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            String userToken = sharedPrefManager.getAuthToken();

            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            // Besides the token and the request, the call sends the fixed values "hmsi" and
            // "self".
            apiService.getUpdateGST(userToken, "hmsi", "self", gstRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        String responseStr = null;
                        // The body can be consumed only once. If reading it fails, the error is
                        // reported as a network failure and the method returns after dismissing
                        // the dialog, skipping the shared dismissal that follows the branch.
                        try {
                            responseStr = response.body().string();

                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            hideProgress();
                            return;
                        }
                        // trim removes surrounding whitespace from the payload before it is
                        // decrypted; a body with stray newlines would otherwise reach getDecrypted
                        // unchanged.
                        String dec = CryptoService.getDecrypted(responseStr.trim());

                        Gson gson = new Gson();
                        GSTCallbackResponse gstCallbackResponse = gson.fromJson(dec, GSTCallbackResponse.class);
                        callback.onGSTUpdate(gstCallbackResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    // On a transport failure onGSTUpdate is not called, so the caller learns of
                    // the failure only through what RetrofitErrorHandler shows.
                    hideProgress();
                }
            });

        } catch (Exception e) {
            Utility.catchException(e, activity);
        }

    }

}

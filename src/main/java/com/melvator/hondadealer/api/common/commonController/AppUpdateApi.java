/*
 * Sends an app-version request to the backend and returns the decrypted AppUpdateResponse through
 * AppUpdateCallback.onUpdateSuccess. The constructor builds a non-cancelable progress dialog,
 * which updateApp shows before enqueueing and hides in each response or failure branch. The
 * request carries no auth token and passes a null refresh callback to the error handler. Errors
 * are reported only through RetrofitErrorHandler; the AppUpdateCallback is never told about
 * failures.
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
import com.melvator.hondadealer.api.common.callbacks.AppUpdateCallback;
import com.melvator.hondadealer.api.common.commonRequest.AppUpdateRequest;
import com.melvator.hondadealer.api.common.commonResponse.AppUpdateResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUpdateApi {
    private Context context;
    private Activity activity;
    private AppUpdateCallback appUpdateCallback;
    private AlertDialog dialog;

    public AppUpdateApi(Activity activity, AppUpdateCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.appUpdateCallback=callback;
        // The dialog is built once per instance and reused by every updateApp call made on it.
        dialog=getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        // This method assigns the field and also returns it; the constructor stores the same
        // object again.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        // Window features must be requested before the dialog is shown, which is why this is set
        // here at build time.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background leaves only the inflated progress_dialog view visible,
        // centered by the gravity set on the next line.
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


    public void updateApp(AppUpdateRequest request) {

        if (GlobalValues.netState) {
            // The progress dialog is shown only after the network check passes; offline calls show
            // just a toast and never show the dialog.
            showProgress();


            RestEngine apiInterface = RestEngineGenerator.createEngine(RestEngine.class);
            apiInterface.updateAppVersion("hmsi", request).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                       String output=null;
                        // Only the body read is guarded here; decryption, parsing and
                        // onUpdateSuccess below run outside this try.
                        try {
                            output = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgress();
                            RetrofitErrorHandler.responseOnFailure(activity, e);
                            // The return skips the hideProgress at the end of onResponse, which is
                            // why the dialog is hidden inside this catch first.
                            return;
                        }
                        String plainText = CryptoService.getDecrypted(output.trim());
                        final Gson gson = new Gson();
                        AppUpdateResponse result = gson.fromJson(plainText, AppUpdateResponse.class);
                        appUpdateCallback.onUpdateSuccess(result);
                    } else {
                        // Null is passed for the refresh callback because this request carries no
                        // auth token; the AppUpdateCallback is not notified.
                        RetrofitErrorHandler.responseOnError(activity, response,null);
                    }

                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgress();
                    RetrofitErrorHandler.responseOnFailure(activity, t);

                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }


    }
}

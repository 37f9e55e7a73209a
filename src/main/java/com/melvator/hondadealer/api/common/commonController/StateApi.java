/*
 * Fetches the list of states and passes the parsed StateResponse to a StateCallBack. Two overloads
 * issue the same getAllState request with the fixed arguments "100" and "name" and no auth token.
 * The no-argument form shows no progress indicator, while the other shows and hides a ProgressBar
 * supplied by the caller. Successful bodies are decrypted and parsed with Gson. Error responses
 * and failures go to RetrofitErrorHandler, with a null refresh-token callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.StateCallBack;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateApi {
    private StateCallBack callBack;
    private Context context;
    private AlertDialog dialog;
    private Activity activity;
    private RefreshTokenCallback refreshTokenCallback;

    /**
     * activity and context are set before the dialog is built, because getProgressDialog reads
     * both fields.
     */
    public StateApi(Activity activity, StateCallBack callBack) {
        this.callBack = callBack;
        this.activity = activity;
        this.context = activity;
        dialog = getProgressDialog();
    }

    /**
     * Also assigns the dialog field. The dialog is non-cancellable, and its transparent background
     * shows only the centred progress layout.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);

        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
    }

    private void hideProgress() {
        if (dialog != null) dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null) dialog.show();
    }

    /**
     * When GlobalValues.netState is false it shows a toast and returns, and the callback never
     * fires. This overload shows no progress UI at all, so the caller sees nothing until
     * onStateSuccess arrives.
     */
    public void getStateList() {
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }

        RestEngine userEngine = RestEngineGenerator.createEngine(RestEngine.class);

        // This request carries no auth token, unlike the other calls in this package.
        Call<ResponseBody> call = userEngine.getAllState("100","name");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String res = null;
                    try {
                        // The body can be read only once. A read failure is reported to the
                        // failure handler and onStateSuccess is not called.
                        res =  response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(activity, e);
                        return;
                    }

                    // The trimmed encrypted body is decrypted into JSON and mapped onto
                    // StateResponse.
                    String  json = CryptoService.getDecrypted(res.trim());
                    StateResponse stateResponse = new Gson().fromJson(json, StateResponse.class);
                    callBack.onStateSuccess(stateResponse);

                } else {
                        // A null refresh-token callback is passed, so the error handler receives
                        // no refresh hook from this class.
                        RetrofitErrorHandler.responseOnError(activity, response, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Failures are only reported; there is no progress UI here to reset.
                RetrofitErrorHandler.responseOnFailure(activity, throwable);
            }
        });

    }
    /**
     * The caller's ProgressBar must be non-null. It is made visible before the request and set to
     * GONE in both onResponse and onFailure. Because the anonymous callback captures the
     * parameter, it must stay effectively final.
     */
    public void getStateList(ProgressBar progressBar) {
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        RestEngine userEngine = RestEngineGenerator.createEngine(RestEngine.class);

        Call<ResponseBody> call = userEngine.getAllState("100","name");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hidden at the top of onResponse, so the bar is also gone after the early return
                // on a body-read error.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    String res = null;
                    try {
                        res =  response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(activity, e);
                        return;
                    }

                    // Same decryption and parsing as the no-argument overload, so both overloads
                    // deliver the same StateResponse type.
                    String  json = CryptoService.getDecrypted(res.trim());
                    StateResponse stateResponse = new Gson().fromJson(json, StateResponse.class);
                    callBack.onStateSuccess(stateResponse);

                } else {
                    // Error responses get the same null refresh-token callback as in the other
                    // overload.
                    RetrofitErrorHandler.responseOnError(activity, response, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Hiding the bar here keeps it from staying visible when the request fails in
                // transport.
                progressBar.setVisibility(View.GONE);
                RetrofitErrorHandler.responseOnFailure(activity, throwable);
            }
        });

    }
}

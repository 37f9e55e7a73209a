/*
 * Looks up a place for a pincode over the network and hands the decrypted, Gson-parsed result to a
 * PincodeCallback. getPincodeResponse checks the global network flag, shows the caller's progress
 * bar and enqueues an asynchronous call. The Retrofit callback hides the bar again, sends a parsed
 * body to onPinCodeSuccess, and sends HTTP errors to onPinCodeFailed as well as
 * RetrofitErrorHandler. The stored Activity serves both as the Context for toasts and as the
 * target passed to the error handler.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.PincodeCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.PincodeResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PincodeApi {
    private Context context;
    private PincodeCallback callback;
    private RefreshTokenCallback refreshTokenCallback;


    private Activity activity;

    /**
     * Casts the Activity itself to PincodeCallback, so the activity must implement that interface
     * or construction fails with a ClassCastException.
     */
    public PincodeApi(Activity activity) {
        this.activity = activity;
        context = activity;
        callback = (PincodeCallback) activity;
    }

    /**
     * Use this form when the listener is a separate object from the activity.
     */
    public PincodeApi(Activity activity, PincodeCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
    }

    public void getPincodeResponse(String pincode, final ProgressBar progressBar) {
        // When offline only a toast is shown: no request is made, the callback is never called and
        // the progress bar is left untouched.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getPlaceByPincode(pincode);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        ResponseBody result = response.body();
                        String body = null;
                        // A read failure reports the same message as an HTTP error and returns
                        // before decryption, so onPinCodeSuccess is not reached.
                        try {
                            body = result.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onPinCodeFailed("PinCode not Found");
                            RetrofitErrorHandler.responseOnFailure(PincodeApi.this.activity, e);
                            return;
                        }
                        // The body is trimmed so surrounding whitespace or line breaks don't reach
                        // CryptoService, and the decrypted text is then parsed as JSON.
                        body = body.trim();
                        body = CryptoService.getDecrypted(body);
                        Gson gson = new Gson();
                        PincodeResponse pincodeResponse = gson.fromJson(body, PincodeResponse.class);
                        callback.onPinCodeSuccess(pincodeResponse);
                    } else {
                        callback.onPinCodeFailed("PinCode not Found");
                        RetrofitErrorHandler.responseOnError(PincodeApi.this.activity, response, refreshTokenCallback);

                    }
                }

                // Transport failures hide the bar and go to the error handler only;
                // onPinCodeFailed is not called here, unlike the error-response and read-failure
                // paths.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    RetrofitErrorHandler.responseOnFailure(PincodeApi.this.activity, t);

                }
            });
        }

    }


}

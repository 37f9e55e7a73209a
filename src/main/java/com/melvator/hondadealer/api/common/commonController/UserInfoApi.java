/*
 * Fetches a user's details by id and tenant slug, without an auth token, and reports the outcome
 * to a UserInfoCallback. Every failure reaches the listener through onUserInfoFailed in addition
 * to RetrofitErrorHandler. As a result, each request that is actually sent produces exactly one
 * success or failure call. A DialogFactory loading dialog covers the request and is dismissed
 * first in each callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.UserInfoCallback;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.GlobalValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoApi {
    private Context context;
    private Activity activity;
    private UserInfoCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    private Dialog progressDialog;

    public UserInfoApi(Activity context, UserInfoCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = context;
        this.context = context;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * When offline, only a toast appears, and the listener gets neither success nor failure.
     */
    public void getUserInfo(String userId) {

        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");
        RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
        Call<ResponseBody> call = restEngine.getUserDetails(userId, context.getString(R.string.tenantSlug));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                DismissDialog.dismissWithCheck(progressDialog);
                if (response.isSuccessful()) {
                    String responseData = null;
                    // Declared outside the try so the success call can sit after it. Exceptions
                    // thrown by onUserInfoSuccess are therefore not turned into onUserInfoFailed.
                    UserInfoResponse userInfoResponse;
                    try {
                        responseData = response.body().string();
                        responseData = CryptoService.getDecrypted(responseData.trim());
                        Gson gson = new Gson();
                        userInfoResponse = gson.fromJson(responseData, UserInfoResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failures in reading, decrypting or parsing report the exception message,
                        // which can be null, before the generic handler runs.
                        callback.onUserInfoFailed(e.getLocalizedMessage());
                        RetrofitErrorHandler.responseOnFailure(activity, e);
                        return;
                    }
                    callback.onUserInfoSuccess(userInfoResponse);
                } else {
                    RetrofitErrorHandler.responseOnError(activity, response, refreshTokenCallback);
                    // Passes the HTTP reason phrase. The listener is told only after the handler
                    // has processed the error response.
                    callback.onUserInfoFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DismissDialog.dismissWithCheck(progressDialog);
                callback.onUserInfoFailed(t.getLocalizedMessage());
                RetrofitErrorHandler.responseOnFailure(activity, t);
            }
        });
    }


}

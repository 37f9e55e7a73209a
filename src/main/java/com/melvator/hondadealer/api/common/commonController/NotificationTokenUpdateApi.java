/*
 * Sends a device identifier to the server and, once the server answers with a 2xx status, stores
 * that identifier locally through SharedPrefManager.setDeviceId. Nothing is shown to the user:
 * there is no dialog, and when offline the method returns silently. Errors go to
 * RetrofitErrorHandler, and the context doubles as the refresh-token callback when it implements
 * RefreshTokenCallback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.content.Context;

import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.models.UpdateDeviceIdRequest;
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

public class NotificationTokenUpdateApi {
    private final Context mContext;
    private RefreshTokenCallback refreshTokenCallback;

    public NotificationTokenUpdateApi(Context context) {
        this.mContext = context;
        // Any Context is accepted; if it does not implement RefreshTokenCallback, null is what
        // responseOnError receives later.
        this.refreshTokenCallback = context instanceof RefreshTokenCallback ? (RefreshTokenCallback) context : null;
    }

    public void updatePlayerId(UpdateDeviceIdRequest request) {
        if (!GlobalValues.netState) {
            return;
        }
        // This local is effectively final, so the anonymous callback below captures it and uses it
        // to save the device id after the response arrives.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
        String accessToken = sharedPrefManager.getAuthToken();
        RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);

        Call<ResponseBody> finalNotificationTokenUpdateApi = apiService.setUpPlayerId(accessToken,"hmsi",request);

        finalNotificationTokenUpdateApi.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RetrofitErrorHandler.responseOnFailure(mContext, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null response is sent to the else branch along with statuses other than 2xx.
                if (response != null && response.isSuccessful()) {
                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the body could not be read, responseData stays null and decryption is
                    // skipped. setDeviceId still runs, so a 2xx status alone is enough to store
                    // the id.
                    if (responseData != null) {
                        responseData = CryptoService.getDecrypted(responseData.trim());
                    }
                    sharedPrefManager.setDeviceId(request.getDeviceId());

                }else {
                    RetrofitErrorHandler.responseOnError(mContext, response, refreshTokenCallback);
                }
            }
        });
    }
}

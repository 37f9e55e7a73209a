/*
 * Fetches one page of notifications for a date range and delivers the parsed result to a
 * NotificationCallback. getAllNotifications checks the global network flag, reads the stored auth
 * token, builds a RestEngine and enqueues the request. The anonymous Retrofit Callback then trims
 * the encrypted body, decrypts it with CryptoService and parses it with Gson into a
 * NotificationResponse. Once the request is enqueued, every outcome ends in a callback call:
 * success goes to onNotificationCallback, and failures go to onNotificationFailed with an empty
 * string.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.NotificationCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.NotificationResponse;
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

public class AllNotificationApi {
    private Context context;
    private Activity activity;
    private NotificationCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public AllNotificationApi(Activity activity, NotificationCallback callback,RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        // Both fields hold the same Activity: context serves preferences, toasts and error
        // handling, while activity is used only for reporting exceptions caught in the outer try.
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    public void getAllNotifications(String fromDate, String toDate, int pageNo){
        try {
            // When offline, only a toast is shown and the callback is never invoked, so a caller
            // showing a loading state gets no signal on this path.
            if (GlobalValues.netState) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
                String authToken = sharedPrefManager.getAuthToken();
                RestEngine apiInterface = RestEngineGenerator.createEngine(RestEngine.class);
                // Only the dates and pageNo vary between calls; "hmsi" and 10 are passed unchanged
                // every time. The callbacks run after this method has returned.
                apiInterface.getAllNotifications(authToken, "hmsi", fromDate, toDate, pageNo, 10).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                String output = response.body().string().trim();
                                String plainText = CryptoService.getDecrypted(output);
                                final Gson gson = new Gson();
                                NotificationResponse result = gson.fromJson(plainText, NotificationResponse.class);
                                callback.onNotificationCallback(result);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Utility.catchException(ex, context);
                                callback.onNotificationFailed("");
                            }
                        } else {
                            // Non-2xx responses go to the shared handler along with the refresh
                            // callback, and the caller is still told of the failure afterwards.
                            RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                            callback.onNotificationFailed("");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        RetrofitErrorHandler.responseOnFailure(context, t);
                        callback.onNotificationFailed("");
                    }
                });
            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Utility.catchException(exception, activity);
        }
    }
}

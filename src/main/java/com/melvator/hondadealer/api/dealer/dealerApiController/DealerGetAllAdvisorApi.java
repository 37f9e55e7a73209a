/*
 * Loads one page of the dealer's advisors and reports the result through GetAllAdvisorsCallback,
 * without any progress dialog. getAllAdvisor() sends the caller's token, fixed filter values and
 * the given offset and limit. It then decrypts and parses a successful reply into AllAdvisorResp.
 * Every path after the request is enqueued that does not succeed calls onGetAllAdvisorFailed with
 * an empty message. These paths are a transport failure, an unreadable body and a non-success
 * status.
 */
package com.melvator.hondadealer.api.dealer.dealerApiController;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.GetAllAdvisorsCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorResp;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerGetAllAdvisorApi {

    private AlertDialog dialog;
    private GetAllAdvisorsCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    private Activity activity;
    private Context context;

    public DealerGetAllAdvisorApi(Activity activity, GetAllAdvisorsCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        // No dialog is built here, so unlike the sibling controllers this one shows no progress
        // indicator while loading.
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * The endpoint receives offset before limit, the reverse of this method's parameter order. For
     * example, getAllAdvisor(token, 10, 20) sends offset 20 and limit 10.
     */
    public void getAllAdvisor(String authToken, int limit, int offset) {

        // When offline, only a toast appears. The failure callback is not called, so a caller
        // waiting on it gets no answer.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet,
                    Toast.LENGTH_SHORT).show();
            return;
        }


        Call<ResponseBody> call = RestEngineGenerator.createEngine(RestEngine.class).dealerAllAdvisor(authToken, "hmsi", "self", "all", offset, limit);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // The shared handler reports the transport error. The callback then gets an empty
                // message, so the caller learns of the failure without any text to show.
                RetrofitErrorHandler.responseOnFailure(context, t);
                callback.onGetAllAdvisorFailed("");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    String body = null;
                    try {
                        // Reading consumes the body. If the read fails, it is reported like a
                        // transport failure and the failure callback is called before returning.
                        body = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        callback.onGetAllAdvisorFailed("");
                        return;
                    }
                    // The encrypted body is trimmed and decrypted before Gson parses it into one
                    // page of advisors.
                    String decryptedData = CryptoService.getDecrypted(body.trim());

                    AllAdvisorResp allAdvisorResp = new Gson().fromJson(decryptedData, AllAdvisorResp.class);

                    callback.onGetAllAdvisorSuccess(allAdvisorResp);
                } else {
                    // Non-success statuses reach the error handler with the refresh-token
                    // callback, then the failure callback with an empty message.
                    RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    callback.onGetAllAdvisorFailed("");
                }

            }
        });
    }
}

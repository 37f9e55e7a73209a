/*
 * Loads one page of all transactions and delivers it as an
 * AllTransactionHistoryCreditDebitResponse. Unlike the type-switching variant, getAllTransaction
 * always calls the all-transactions endpoint with the stored auth token, "hmsi", pageNo and 10. It
 * reports through the same AllTransactionCallback interface, but success goes to
 * allTransactionCreditDebitCallBacks. Every failure after enqueueing (HTTP error, network failure,
 * or read/decrypt/parse error) ends in allTransactionFailed(""). When offline, only a toast is
 * shown.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.AllTransactionCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.AllTransactionHistoryCreditDebitResponse;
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

public class AllTransactionHistoryCreditDebitApi {
    private Context context;
    private Activity activity;
    /**
     * This callback interface is shared with AllTransactionHistoryApi, so a caller can tell the
     * two results apart by which success method fires, but failures from both arrive at the same
     * allTransactionFailed.
     */
    private AllTransactionCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public AllTransactionHistoryCreditDebitApi(Activity activity, AllTransactionCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    public void getAllTransaction(int pageNo){
        try {
            // The network flag is read once at call time; if it is false, nothing is requested and
            // no callback method runs.
            if (GlobalValues.netState) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
                String authToken = sharedPrefManager.getAuthToken();
                RestEngine apiInterface = RestEngineGenerator.createEngine(RestEngine.class);
                // A new RestEngine is created for each call. Only pageNo varies, and callbacks run
                // after this method has returned.
                apiInterface.getAllTransaction(authToken, "hmsi", pageNo, 10).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {

                            String outPut=null;
                            AllTransactionHistoryCreditDebitResponse result;
                            try {
                                // The body read, decrypt and parse steps are guarded; any failure
                                // is reported to the caller through allTransactionFailed.
                                outPut= response.body().string();
                                String output = outPut.trim();
                                String plainText = CryptoService.getDecrypted(output);
                                final Gson gson = new Gson();
                                result = gson.fromJson(plainText, AllTransactionHistoryCreditDebitResponse.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                RetrofitErrorHandler.responseOnFailure(context, e);
                                // The early return stops allTransactionCreditDebitCallBacks from
                                // running after a failure has already been reported.
                                callback.allTransactionFailed("");
                                return;
                            }
                            // An exception thrown by this success callback is outside the try and
                            // is not converted into allTransactionFailed.
                            callback.allTransactionCreditDebitCallBacks(result);
                        } else {
                            // Non-2xx responses go to the shared handler with the refresh-token
                            // callback, and then the caller is told of the failure.
                            RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                            callback.allTransactionFailed("");

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        RetrofitErrorHandler.responseOnFailure(context, t);
                        callback.allTransactionFailed("");

                    }
                });
            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            // Only synchronous errors from reading preferences, building the engine or enqueueing
            // are caught here, and the callback is not informed of them.
            Utility.catchException(exception, activity);
        }
    }
}

/*
 * Fetches one page of history between two dates from one of three RestEngine endpoints: getEarn,
 * getEarnSpent or getSpent. Each result is delivered as an AllEarnBurnResponse to the same
 * AllEarnBurnCallback. All three methods follow one path: check the network flag, read the auth
 * token, enqueue, then decrypt and parse a successful body. No progress dialog is shown. Instead,
 * a body-read error, a non-success status and a transport failure each end in allEarnBurnFailed
 * with an empty message.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.AllEarnBurnCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.AllEarnBurnResponse;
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

public class AllEarningBurningApi {
    private Context context;
    private Activity activity;
    private AllEarnBurnCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public AllEarningBurningApi(Activity activity, AllEarnBurnCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * pageIndex is passed through unchanged with a fixed page size of 10, so successive indexes
     * step through the range in pages of ten records. The dates are sent as the given strings
     * without parsing.
     */
    public void getAllEarn(String startDate, String endDate, int pageIndex) {
        try {
            // Offline, only a toast appears and neither callback method runs, so the caller gets
            // no completion signal for this request.
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            String authorization = new SharedPrefManager(context).getAuthToken();
            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            final Call<ResponseBody> call = apiService.getEarn(authorization, "hmsi", startDate, endDate, pageIndex, 10);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseTemp = null;
                        try {
                            responseTemp = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The error is shown through RetrofitErrorHandler and also reported to
                            // the callback; the return then skips decryption and parsing.
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            callback.allEarnBurnFailed("");
                            return;
                        }
                        responseTemp = responseTemp.trim();
                        String jsonBody = CryptoService.getDecrypted(responseTemp);
                        AllEarnBurnResponse earnBurnResponse = new Gson().fromJson(jsonBody, AllEarnBurnResponse.class);
                        callback.allEarnBurnCallBacks(earnBurnResponse);
                    } else {
                        // The callback is told of the failure as well as the error handler, so a
                        // caller listening only to the callback still learns the request ended.
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                        callback.allEarnBurnFailed("");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    callback.allEarnBurnFailed("");
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while setting up and enqueuing reach this catch. The handlers
            // run after enqueue returns.
            Utility.catchException(e, activity);
        }
    }

    /**
     * Like the other two methods, this reports failure to the callback: allEarnBurnFailed runs on
     * both HTTP errors and transport failures.
     */
    public void getAllEarnBurn(String startDate, String endDate, int pageIndex) {
        // Same flow and arguments as getAllEarn, differing only in the endpoint. Results from all
        // three methods share one callback method and response type, so the callback cannot tell
        // which method produced a result.
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            String authorization = new SharedPrefManager(context).getAuthToken();
            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            // The page size is fixed at 10 here too, so paging lines up across the three methods.
            final Call<ResponseBody> call = apiService.getEarnSpent(authorization, "hmsi", startDate, endDate, pageIndex, 10);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseTemp = null;
                        try {
                            responseTemp = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            callback.allEarnBurnFailed("");
                            return;
                        }
                        responseTemp = responseTemp.trim();
                        String jsonBody = CryptoService.getDecrypted(responseTemp);
                        AllEarnBurnResponse earnBurnResponse = new Gson().fromJson(jsonBody, AllEarnBurnResponse.class);
                        callback.allEarnBurnCallBacks(earnBurnResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                        callback.allEarnBurnFailed("");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    callback.allEarnBurnFailed("");
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    /**
     * Queries getSpent with the same arguments and page size as the other two methods. Its reply
     * is also parsed into AllEarnBurnResponse and delivered through allEarnBurnCallBacks.
     */
    public void getAllSpent(String startDate, String endDate, int pageIndex) {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            String authorization = new SharedPrefManager(context).getAuthToken();
            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            final Call<ResponseBody> call = apiService.getSpent(authorization, "hmsi", startDate, endDate, pageIndex, 10);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseTemp = null;
                        try {
                            responseTemp = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            callback.allEarnBurnFailed("");
                            return;
                        }
                        responseTemp = responseTemp.trim();
                        String jsonBody = CryptoService.getDecrypted(responseTemp);
                        AllEarnBurnResponse spentResponse = new Gson().fromJson(jsonBody, AllEarnBurnResponse.class);
                        callback.allEarnBurnCallBacks(spentResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                        callback.allEarnBurnFailed("");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    callback.allEarnBurnFailed("");
                }
            });
        } catch (Exception e) {
            // As in the other two methods, exceptions thrown later inside the response handlers do
            // not reach this catch.
            Utility.catchException(e, activity);
        }
    }
}

/*
 * Loads the cities belonging to one state and passes them to a CityByStateCallback.
 * getCityListState checks the network flag, shows the caller's progress bar and enqueues a
 * RestEngine request keyed by the state id. When the reply arrives, the bar is hidden on every
 * outcome. A successful body is read, trimmed, decrypted and parsed with Gson into StateResponse,
 * the same type used for the district lookup. Error statuses are only logged, and transport
 * failures go to RetrofitErrorHandler.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.CityByStateCallback;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
import com.melvator.hondadealer.retrofit.APIError;
import com.melvator.hondadealer.retrofit.ErrorUtils;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityByStateApi {

    private Activity context;

    /**
     * Receives only successful, parsed results; nothing in this class reports errors through it.
     */
    private CityByStateCallback callback;

    public CityByStateApi(Activity context, CityByStateCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    public void getCityListState(String stateId, final ProgressBar progressBarCities) {

        try
        {
            // Offline: show a toast and return before touching the progress bar or starting a
            // request.
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            // Made visible here and hidden again in both onResponse and onFailure, so the bar
            // marks exactly the time the request is in flight.
            progressBarCities.setVisibility(View.VISIBLE);

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getAllCityByState(stateId,"100");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Runs before the status check, so a read failure that returns early still
                    // leaves the bar hidden.
                    progressBarCities.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        String data = null;
                        try {
                            // The body can be consumed only once; if reading it throws, the error
                            // is reported as a failure and decryption is skipped.
                            data = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            return;
                        }
                        // Trimming removes whitespace around the encrypted text before
                        // CryptoService decrypts it into JSON.
                        String resultResponse = CryptoService.getDecrypted(data.trim());

                        StateResponse cityListResponse = new Gson().fromJson(resultResponse, StateResponse.class);

                        // The callback runs on the main thread, so the receiver may update views
                        // directly.
                        callback.onCityByStateIdSuccess(cityListResponse);

                    } else {
                        // A non-2xx reply is parsed into an APIError and logged together with its
                        // HTTP status; the callback is not called.
                        APIError error = ErrorUtils.parseError(response);
                        int resCode = response.code();
                        Log.e("error message", error.message() + " resCode: " + resCode);
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network-level failures such as timeouts are logged, then the bar is hidden
                    // and the Activity is notified through RetrofitErrorHandler.
                    Log.e("Error", "" + t.toString());
                    progressBarCities.setVisibility(View.GONE);
                    RetrofitErrorHandler.responseOnFailure(context, t);
                }
            });
        } catch (Exception e) {
            // Only synchronous setup errors land here, for example while creating the engine or
            // enqueueing the call.
            Utility.catchException(e,context);
        }
    }

}

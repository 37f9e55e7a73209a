/*
 * Fetches the cities of one district from the server and hands the parsed list to a callback
 * supplied by the caller. getCityListDistrict first checks the global network flag, then shows the
 * given progress bar, builds a RestEngine and enqueues an asynchronous request. The rest happens
 * in the Retrofit callback: it hides the bar, reads the body as text, decrypts it with
 * CryptoService and maps the JSON onto StateResponse with Gson. Only a successful status whose
 * body reads cleanly reaches the callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.CityByDistrictCallback;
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

public class CityByDistrictApi {

    /**
     * Activity used for toasts and passed to the error handlers; the anonymous Retrofit callback
     * keeps a reference to this object until the request completes.
     */
    private Activity context;

    private CityByDistrictCallback callback;

    public CityByDistrictApi(Activity context, CityByDistrictCallback callback) {
        this.callback = callback;
        this.context = context;
    }


    public void getCityListDistrict(String districtId,final ProgressBar progressBarCities) {
        try{
            // When the flag reports no connection, the user gets a short toast and nothing else
            // happens: the bar stays hidden and the callback is never called.
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            // Shown before enqueueing; every path through onResponse and onFailure sets it back to
            // GONE.
            progressBarCities.setVisibility(View.VISIBLE);

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getAllCityByDistrict(districtId,"100");

            call.enqueue(new Callback<ResponseBody>() {
                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // the progress bar can be changed directly here.
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Hidden first, so the spinner also stops when reading the body fails and the
                    // method returns early.
                    progressBarCities.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        String data = null;
                        try {
                            // string() consumes the body stream, so it can be read only once; a
                            // read failure goes to the failure handler and the return skips
                            // decryption.
                            data = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            return;
                        }
                        // The payload arrives encrypted; surrounding whitespace is trimmed before
                        // decryption, and the plain text is then parsed as JSON.
                        String resultResponse = CryptoService.getDecrypted(data.trim());

                        StateResponse cityListResponse = new Gson().fromJson(resultResponse, StateResponse.class);

                        callback.onCityByDistrictSuccess(cityListResponse);


                    } else {
                        // For non-2xx statuses the error body is parsed and logged with the status
                        // code; the callback is not invoked, so the caller gets no result on this
                        // path.
                        APIError error = ErrorUtils.parseError(response);
                        int resCode = response.code();
                        Log.e("error message", error.message() + " resCode: " + resCode);
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressBarCities.setVisibility(View.GONE);

                    Log.e("Error", "" + t.toString());
                    RetrofitErrorHandler.responseOnFailure(context, t);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while setting up and enqueueing the call; anything thrown
            // later inside the asynchronous callbacks does not reach this block.
            Utility.catchException(e,context);
        }
    }

}

/*
 * Loads the districts of one state and returns them through a DistrictCallback as a StateResponse.
 * getDistrictList checks the network flag and shows the caller's ProgressBar. It then enqueues an
 * asynchronous RestEngine request keyed by the state id, and hides the bar again in whichever
 * Retrofit callback runs. A successful body is read once, trimmed, decrypted with CryptoService
 * and parsed with Gson before it reaches the callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.DistrictCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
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

public class DistrictApi {
    private Activity context;
    /**
     * Receives the parsed district list; it is called only when the status is successful and the
     * body could be read.
     */
    private DistrictCallback callback;
    private AlertDialog dialog;

    private RefreshTokenCallback refreshTokenCallback;

    public DistrictApi(Activity context, DistrictCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.context = context;
        this.callback = callback;
        dialog = getProgressDialog();
        this.refreshTokenCallback = refreshTokenCallback;
    }

    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(this.context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View convertView = context.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(convertView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        return dialog;
    }

    private void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showProgress() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void getDistrictList(String stateId, final ProgressBar progressBarCities) {
        try {
            // When the network flag is false, only a toast appears; the progress bar is left
            // untouched and no request is made.
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            // Made visible before the request starts; onResponse and onFailure both set it back to
            // GONE.
            progressBarCities.setVisibility(View.VISIBLE);

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getAllDistrict(stateId, "100");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Hidden before the status check, so it also disappears when reading the body
                    // fails and the method returns early.
                    progressBarCities.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        String data = null;
                        try {
                            // The response body can be consumed only once; a read error is
                            // reported as a failure and the return skips decryption and parsing.
                            data = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            return;
                        }
                        // The server's payload is encrypted text; it is trimmed, decrypted to JSON
                        // and then parsed.
                        String resultResponse = CryptoService.getDecrypted(data.trim());

                        // District data is parsed with the same StateResponse type used for the
                        // city lookups.
                        StateResponse districtResponse = new Gson().fromJson(resultResponse, StateResponse.class);

                        callback.onDistrictSuccess(districtResponse);
                    } else {
                        // Error statuses are handled with the application context and a null
                        // refresh-token callback, so the refreshTokenCallback stored by the
                        // constructor is not used on this path.
                        RetrofitErrorHandler.responseOnError(context.getApplicationContext(), response, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures hide the bar, are logged, and are then reported to the
                    // Activity through RetrofitErrorHandler.
                    progressBarCities.setVisibility(View.GONE);
                    Log.e("Error", "" + t.toString());
                    RetrofitErrorHandler.responseOnFailure(context, t);
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while setting up and enqueueing the call; errors
            // inside the callbacks occur later and are handled within them.
            Utility.catchException(e, context);
        }
    }
}

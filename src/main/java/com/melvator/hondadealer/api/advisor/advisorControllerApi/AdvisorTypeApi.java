/*
 * Sends the signed-in advisor's chosen type and hands the decrypted reply to an
 * AdvisorTypeCallback. Unlike the login calls, it attaches the auth token read from
 * SharedPrefManager at call time; onRefreshTokenSuccess in VerifyVehicleActivity stores that token
 * with its "Bearer " prefix. A blocking progress dialog built in the constructor is shown before
 * the request. It is hidden after success, an error reply or a failure. Only a 2xx body that
 * decrypts and parses reaches the callback.
 */
package com.melvator.hondadealer.api.advisor.advisorControllerApi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.advisor.advisorCallbacks.AdvisorTypeCallback;
import com.melvator.hondadealer.api.advisor.advisorRequest.AdvisorTypeRequest;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorTypeResponse;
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

/**
 * Stores the signed-in advisor's type with the stored auth token. The decrypted reply, the
 * advisor record with its new type, goes to the callback.
 */
public class AdvisorTypeApi {
    private AlertDialog dialog;
    private Context context;
    private AdvisorTypeCallback callback;
    private Activity activity;

    public AdvisorTypeApi(Activity activity, AdvisorTypeCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.dialog = getProgressDialog();
    }

    /**
     * Reassigns the field and returns it; the user cannot dismiss this dialog, so hideProgress is
     * its only exit.
     */
    private AlertDialog getProgressDialog() {

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View dialogView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null)
            dialog.show();
    }

    /**
     * Returns after enqueueing. When GlobalValues.netState reports no network, only a toast shows
     * and no request is made.
     */
    public void getAdvisorType(String advisorType) {
        try {
            if (GlobalValues.netState) {
                showProgress();

                AdvisorTypeRequest advisorTypeRequest = new AdvisorTypeRequest();
                advisorTypeRequest.setAdvisorType(advisorType);
                // The token is read fresh on each call, so a token refreshed before this call is
                // picked up; it is passed exactly as stored, prefix included.
                String accessToken = new SharedPrefManager(context).getAuthToken();

                RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
                // The token comes first, then the fixed "hmsi" argument, then the request body, in
                // the order RestEngine.advisorType takes them.
                Call<ResponseBody> call = restEngine.advisorType(accessToken, "hmsi", advisorTypeRequest);

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The body text is trimmed before CryptoService decrypts it; Gson
                                // then maps the resulting plain JSON.
                                String jsonStr = response.body().string();
                                String responseDecry = CryptoService.getDecrypted(jsonStr.trim());
                                AdvisorTypeResponse advisorTypeResponse = new Gson().fromJson(responseDecry, AdvisorTypeResponse.class);
                                // Exceptions from reading, decrypting, parsing or the callback
                                // itself are caught below, so the dialog is still hidden.
                                callback.onAdvisorTypeCallback(advisorTypeResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utility.catchException(e, context);
                            }
                        } else {
                            // Any non-2xx status goes to the shared handler; this class neither
                            // refreshes the token nor retries the request.
                            RetrofitErrorHandler.responseOnError(context, response, null);
                        }
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failures close the dialog too, and the callback hears nothing.
                        RetrofitErrorHandler.responseOnFailure(context, t);
                        hideProgress();
                    }
                });
            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }
}

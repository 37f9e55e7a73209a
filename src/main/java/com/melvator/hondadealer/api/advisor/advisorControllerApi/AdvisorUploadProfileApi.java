/*
 * Sends one authenticated profile update and reports the outcome on the calling screen. The
 * constructor builds a modal progress dialog once. reqAdvisorUpdateProfile shows that dialog,
 * reads the auth token from shared preferences and enqueues the call, and each Retrofit callback
 * dismisses the dialog when the call ends. A successful body is decrypted, parsed and handed to
 * the callback. An HTTP error goes to RetrofitErrorHandler together with the refresh-token
 * callback, and a transport failure goes to its failure path.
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
import com.melvator.hondadealer.api.advisor.advisorCallbacks.AdvisorUploadProfileCallback;
import com.melvator.hondadealer.api.advisor.advisorRequest.UpdateAdvisorRequest;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorUploadProfileResponse;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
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
 * Updates an advisor profile ("self" for the signed-in advisor, or an advisor id for a dealer)
 * with the stored auth token. The decrypted reply and its message go to the callback.
 */
public class AdvisorUploadProfileApi {
    /**
     * Holds the only dialog of this instance; getProgressDialog also writes this field, so the
     * constructor's assignment stores the same object again.
     */
    private AlertDialog dialog;
    private Context context;
    private AdvisorUploadProfileCallback callback;
    private Activity activity;
    private RefreshTokenCallback refreshTokenCallback;

    public AdvisorUploadProfileApi(Activity activity, AdvisorUploadProfileCallback callback,
                                   RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // Built here rather than per request because it inflates a layout through the activity, so
        // each instance stays tied to the activity it was made with.
        this.dialog = getProgressDialog();
    }

    /**
     * The dialog can't be dismissed by back or an outside touch, so it stays until hideProgress
     * runs. The no-title feature is requested before the first show, while Android still accepts
     * it, and the transparent background leaves only the inflated layout visible.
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
     * Returns at once and the outcome arrives later through the callbacks. When
     * GlobalValues.netState is false it only shows a toast, with no dialog and no request.
     */
    public void reqAdvisorUpdateProfile(String id, UpdateAdvisorRequest updateAdvisorRequest) {
        try {
            if (GlobalValues.netState) {
                showProgress();

                // Read on every call, so a token saved after construction is used by the next
                // request.
                String accessToken = new SharedPrefManager(context).getAuthToken();

                RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
                // The fixed string argument is the same literal every request class in this
                // document passes.
                Call<ResponseBody> call = restEngine.updateProfileAdvisor(accessToken, "hmsi", id, updateAdvisorRequest);

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            try {
                                // string() consumes the body stream, so it can be read only once.
                                // A success code with no body throws here and ends in the catch
                                // below.
                                String jsonStr = response.body().string();
                                String responseDecry = CryptoService.getDecrypted(jsonStr.trim());
                                // Gson returns null when the decrypted text is empty, which is why
                                // the message argument is guarded and may be null.
                                AdvisorUploadProfileResponse advisorUploadProfileResponse = new Gson().fromJson(responseDecry, AdvisorUploadProfileResponse.class);
                                callback.onAdvisorUploadProfileSuccess(advisorUploadProfileResponse,
                                        advisorUploadProfileResponse != null ? advisorUploadProfileResponse.getMessage() : null);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failure while reading, decrypting or parsing skips the success
                                // callback, so the screen gets no result for this request.
                                Utility.catchException(e, context);
                            }
                        } else {
                            // This is the only path that receives refreshTokenCallback, so the
                            // error handler has it for a failed authenticated call.
                            RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                        }
                        // Placed after both branches, so the dialog is dismissed even when the
                        // success branch caught an exception.
                        hideProgress();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        RetrofitErrorHandler.responseOnFailure(context, t);
                        hideProgress();
                    }
                });
            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Catches failures raised synchronously while reading the token or building and
            // enqueuing the call.
            Utility.catchException(e, activity);
        }
    }
}

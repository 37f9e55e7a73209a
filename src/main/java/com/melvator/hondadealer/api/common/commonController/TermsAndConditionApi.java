/*
 * Fetches terms-and-conditions text from the REST service in two ways. getTermsandConditions shows
 * a blocking progress dialog and hands the parsed response to the listener set through
 * setCallbackListner. getTermsandConditionsOffline runs without a dialog and stores only the
 * description in shared preferences. Both skip the request with a toast when GlobalValues.netState
 * is false; otherwise they read the raw body, trim and decrypt it with CryptoService, and map the
 * JSON to TermsandConditionsResponse with Gson. Transport failures and non-2xx responses go to
 * RetrofitErrorHandler. The listener must be set before the first online response arrives, because
 * onResponse calls it without a null check.
 */
package com.melvator.hondadealer.api.common.commonController;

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
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.TermsAndConditionCallback;
import com.melvator.hondadealer.api.common.commonResponse.TermsandConditionsResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionApi {
    private Context context;
    private Activity activity;
    private TermsAndConditionCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Single progress dialog built once in the constructor and reused by showProgress and
     * hideProgress for every online request.
     */
    private AlertDialog dialog;

    public TermsAndConditionApi(Activity context) {
        this.activity = context;
        this.context = context;
        // The dialog is built here, so the constructor needs a live Activity whose layout inflater
        // can inflate progress_dialog.
        dialog = getProgressDialog();
    }

    /**
     * Builds a non-cancelable dialog around the progress_dialog layout. It also assigns the field
     * itself, so the constructor's assignment stores the same instance.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        // Removing the title and making the window transparent and centered leaves only the
        // inflated layout visible. requestWindowFeature has to run before the dialog is first
        // shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    /**
     * Hide Progress Dialog
     */
    private void hideProgress() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Show Progress Dialog
     */
    private void showProgress() {
        if (null != dialog) {
            dialog.show();
        }
    }

    public void getTermsandConditions(String termsConditions) {

        // Reads a shared connectivity flag rather than probing the network. When the flag is false
        // nothing is sent, no dialog appears and the listener is never called.
        if (!GlobalValues.netState) {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
        Call<ResponseBody> call = restEngine.getTermsandConditions(context.getString(R.string.tenantSlug), termsConditions);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first so that every response path clears the dialog, including the
                // early return on a read failure.
                hideProgress();
                if (response.isSuccessful()) {

                    String responseData = null;
                    try {
                        // The body can be read only once. An IOException here is reported like a
                        // transport failure, and the listener is not called.
                        responseData = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(activity, e);
                        return;
                    }
                    Gson gson = new Gson();
                    // Trimmed before decrypting so surrounding whitespace does not reach
                    // CryptoService. Gson then parses the decrypted JSON.
                    responseData = CryptoService.getDecrypted(responseData.trim());

                    TermsandConditionsResponse termsandConditionsResponse = gson.fromJson(responseData, TermsandConditionsResponse.class);
                    callback.onTermsAndConditionSuccess(termsandConditionsResponse);
                } else {
                    // Non-2xx responses are delegated without a refresh-token callback.
                    RetrofitErrorHandler.responseOnError(activity, response, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgress();
                RetrofitErrorHandler.responseOnFailure(activity, t);
            }
        });
    }

    /**
     * Sends the same request without a progress dialog or listener. The outcome is visible only
     * through the stored preference value or through the error handler.
     */
    public void getTermsandConditionsOffline(String termsConditions) {

        if (!GlobalValues.netState) {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
        Call<ResponseBody> call = restEngine.getTermsandConditions(context.getString(R.string.tenantSlug), termsConditions);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(activity, e);
                        return;
                    }
                    Gson gson = new Gson();
                    responseData = CryptoService.getDecrypted(responseData.trim());
                    TermsandConditionsResponse termsandConditionsResponse = gson.fromJson(responseData, TermsandConditionsResponse.class);
                    // Only the description is kept. getData() must be non-null, or this line
                    // throws on the callback thread.
                    String description = termsandConditionsResponse.getData().getDescription();
                    SharedPrefManager manager = new SharedPrefManager(context);
                    manager.setTandC(description);
                } else {
                    RetrofitErrorHandler.responseOnError(activity, response, refreshTokenCallback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RetrofitErrorHandler.responseOnFailure(activity, t);
            }
        });
    }
    /**
     * Sets the listener used by getTermsandConditions. A later call replaces it, and it must be
     * set before an online response arrives.
     */
    public void setCallbackListner(TermsAndConditionCallback callback) {
        this.callback = callback;
    }
}

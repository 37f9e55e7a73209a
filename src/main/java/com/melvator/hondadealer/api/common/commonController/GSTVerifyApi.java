/*
 * Verifies a GSTIN against a remote service and reports either parsed details or a fixed failure
 * message. getGSTVerify shows the progress dialog and builds a bearer header from the token the
 * caller passes. It then enqueues a call whose body Retrofit returns as a Gson JsonObject. That
 * body is parsed again with org.json to check its "error" flag, and on success its "data" member
 * is mapped to GSTVerifyResponse with Gson.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.GSTVerifyCallback;
import com.melvator.hondadealer.api.common.commonResponse.GSTVerifyResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GSTVerifyApi {

    private Context context;
    private Activity activity;
    private GSTVerifyCallback callback;
    private AlertDialog dialog;
    /**
     * Holds the last "data" string read. It stays on the instance between calls and is written to
     * the log after each response, so a reply without data logs whatever an earlier call left
     * there.
     */
    private String strObject;

    public GSTVerifyApi(Activity activity, GSTVerifyCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view_progress = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view_progress);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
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

    /**
     * gst_token must be the bare token, because the "Bearer " prefix is added here.
     */
    public void getGSTVerify( String gst_token,String gst_number) {

        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            showProgress();
            // For example, a gst_token of abc gives the header value "Bearer abc".
            String bearer_token = "Bearer " +gst_token;
            String resellerId = "YOUR_RESELLER_ID";

            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            apiService.getGstVerify(bearer_token, resellerId, gst_number).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Unsuccessful replies and empty bodies are dealt with before any parsing: the
                    // dialog is dismissed, the error handler runs, and the method returns.
                    if (!response.isSuccessful() || response.body() == null) {
                        hideProgress();
                        RetrofitErrorHandler.responseOnError(context, response, null);
                        return;
                    }
                    // JsonObject.toString turns the body back into JSON text so that org.json's
                    // JSONObject can read it.
                    String jsonString = response.body().toString();

                    try {
                        JSONObject job = new JSONObject(jsonString);
                        // getBoolean throws JSONException if "error" is missing or not a boolean,
                        // and both callbacks are then skipped.
                        boolean error_status = job.getBoolean("error");

                        if (!error_status) {

                            // getString gives the "data" value as text. When that value is a
                            // nested object, the text is its JSON, which Gson then maps.
                            strObject = job.getString("data");

                            Gson gson = new Gson();
                            GSTVerifyResponse gstVerifyResponse = gson.fromJson(strObject, GSTVerifyResponse.class);

                            // error_status is always false on this branch and always true on the
                            // failure branch, so the flag each callback receives matches the
                            // branch taken.
                            callback.onGSTVerifyCallback(error_status, gstVerifyResponse);

                        }
                        else {

                            // A true error flag leads to this fixed user-facing message rather
                            // than any message taken from the reply.
                            callback.onGSTFailure(error_status, "Please enter a valid GSTIN Number.");
                        }

                    }
                    catch (JSONException e) {
                        // After a parse error neither callback runs, but execution carries on to
                        // the logging and the dialog dismissal below.
                        e.printStackTrace();
                    }
                    String responseString = "response structure" + strObject;
                    Log.e("api response", responseString);
                    hideProgress();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });

        } catch (Exception e) {
            Utility.catchException(e, activity);
        }

    }

}

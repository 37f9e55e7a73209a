/*
 * Sends a forgot-PIN request and hands the decrypted, parsed reply to the caller's callback. The
 * constructor builds one progress dialog that the user cannot cancel. getForgotPin shows that
 * dialog before the asynchronous Retrofit call, and each outcome path in the callback dismisses
 * it. A successful body is read as raw text, decrypted through CryptoService and mapped to
 * ForgotPinResponse with Gson. HTTP errors and transport failures go to RetrofitErrorHandler with
 * no refresh-token callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.ForgotPinCallback;
import com.melvator.hondadealer.api.common.commonRequest.ForgotPinRequest;
import com.melvator.hondadealer.api.common.commonResponse.ForgotPinResponse;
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

public class ForgotPinApi {

    /**
     * context and activity hold the same object: context is used for the dialog builder, toasts
     * and error handling, and activity for the layout inflater and exception reporting.
     */
    private Context context;
    private Activity activity;
    private AlertDialog dialog;
    private ForgotPinCallback callback;

    public ForgotPinApi(Activity activity,ForgotPinCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback=callback;
        // activity must be assigned before this call, because getProgressDialog inflates the
        // layout through it.
        dialog = getProgressDialog();
    }

    /**
     * Assigns the field as well as returning it. With both cancel flags off, the user cannot
     * dismiss the spinner, so only hideProgress closes it.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view_progress = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view_progress);
        // requestWindowFeature must run before the dialog is first shown, because Android rejects
        // window features once content is added.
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
     * When GlobalValues.netState is false, the method returns right after a toast, so no dialog
     * appears and the callback is not called. Otherwise the result arrives later, either through
     * the callback or through RetrofitErrorHandler.
     */
    public void getForgotPin(ForgotPinRequest forgotPinRequest) {

        try{

            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            showProgress();
            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            // The fixed value "hmsi" is passed to forgotPin as its first argument, ahead of the
            // request object.
            apiService.forgotPin("hmsi", forgotPinRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {

                        // ResponseBody.string() reads the stream once and can throw while doing
                        // so. A failure here is reported as a network failure and returns early,
                        // so this branch dismisses the dialog itself instead of reaching the
                        // shared dismissal below.
                        String responseStr = null;
                        try {
                            responseStr = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            hideProgress();
                            return;
                        }
                        // Response body arrives encrypted
                        String dec = CryptoService.getDecrypted(responseStr.trim());
                        Gson gson = new Gson();
                        ForgotPinResponse otpResponse = gson.fromJson(dec, ForgotPinResponse.class);
                        callback.onForgotCallback(otpResponse);
                        }



                   else {
                        // Passing null means no token-refresh callback is offered for error
                        // replies from this endpoint.
                        RetrofitErrorHandler.responseOnError(context, response, null);
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while checking the network, building the engine or enqueuing
            // the call land here. Exceptions inside the asynchronous callbacks do not reach this
            // catch.
            Utility.catchException(e, activity);
        }

    }

}

/*
 * Checks a voucher code with the server and passes the parsed result to a callback, showing a
 * progress dialog that cannot be cancelled while the request runs. The dialog is built once in the
 * constructor and reused. validateVoucher checks the global network flag, reads the auth token and
 * enqueues the Retrofit call. In the response handler, one try block covers reading, decrypting
 * and parsing the body and calling the callback. Any exception thrown there goes to
 * RetrofitErrorHandler.responseOnFailure, and the dialog is dismissed afterwards in all handled
 * cases.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VoucherValidateCallback;
import com.melvator.hondadealer.api.common.commonResponse.VoucherValidateResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherValidateApi {

    private Activity activity;
    /**
     * Holds the same object as activity, stored as a Context for the toast and the error handler.
     */
    private Context context;
    private VoucherValidateCallback callback;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;

    public VoucherValidateApi(Activity activity, VoucherValidateCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity=activity;
        this.context=activity;
        this.callback=callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // The builder method assigns the dialog field and also returns it, so this assignment
        // repeats that work.
        this.dialog=getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false); // This blocks the 'BACK' button
        dialog.setCanceledOnTouchOutside(false); //To make dialog can't cancel by outside clicking
        LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        // Calls dismiss whenever a dialog exists, whether or not it is currently showing.
        if (dialog != null)
            dialog.dismiss();
    }

    private void showProgress() {
        // Only a null check guards this; the activity's finishing state is not checked.
        if (dialog != null) {
            dialog.show();
        }
    }

    public void validateVoucher(String voucherCode){
        // With the network flag false, a toast is shown and no request is sent.
        if (!GlobalValues.netState){
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        } else showProgress();
        String key = new SharedPrefManager(context).getAuthToken();

        RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
        // The voucher code is passed directly as the third argument, together with the token and a
        // fixed string.
        Call<ResponseBody> call = restEngine.getVoucherValidate(key,"hmsi",voucherCode);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Because this try block wraps the whole success path, exceptions from decryption,
                // Gson parsing or the callback are also caught below.
                try {
                    if (response.isSuccessful()) {


                        // The body is read, trimmed and decrypted in one expression before
                        // parsing.
                        String responseString = CryptoService.getDecrypted(response.body().string().trim());


                        VoucherValidateResponse voucherValidateResponse = new Gson().fromJson(responseString, VoucherValidateResponse.class);

                        callback.onVoucherValidateSuccess(voucherValidateResponse);

                    } else {
                        RetrofitErrorHandler.responseOnError(context,response,refreshTokenCallback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors caught here are reported through the same failure handler used for
                    // transport errors in onFailure.
                    RetrofitErrorHandler.responseOnFailure(context, e);
                }
                // Runs after both the try and the catch, so the dialog is dismissed whether
                // parsing succeeded or failed.
                hideProgress();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RetrofitErrorHandler.responseOnFailure(context, t);
                hideProgress();
            }
        });
    }
}

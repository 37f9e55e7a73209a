/*
 * Asks the server to generate an OTP for a voucher and hands the parsed OtpGenerateVoucherResponse
 * to a callback supplied by the caller. The constructor takes the activity (used for the dialog),
 * the result callback and a refresh-token callback, then builds a progress dialog that the user
 * cannot dismiss. otpGeneratedVoucher checks connectivity, shows the dialog, reads the stored auth
 * token and queues getVoucherGenerateOTP with the voucher code and request body. A 2xx body is
 * trimmed, decrypted and Gson-parsed before otpGenerateVoucherCallback runs. Failures and other
 * statuses go to RetrofitErrorHandler. The dialog is closed after a failure, after an unreadable
 * body and after both branches of onResponse.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.VoucherGenerateOTPRequest;
import com.melvator.hondadealer.api.common.commonResponse.OtpGenerateVoucherResponse;
import com.melvator.hondadealer.models.interfaces.OtpGenerateVoucherCallback;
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

public class OtpGenerateForVoucherApi {

    private Activity activity;
    private AlertDialog dialog;
    private Context context;
    private OtpGenerateVoucherCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public OtpGenerateForVoucherApi(Activity activity, OtpGenerateVoucherCallback callback, RefreshTokenCallback refreshTokenCallback) {

        this.activity = activity;
        context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // getProgressDialog needs activity and context to be assigned first, so this line comes
        // after them.
        dialog = getProgressDialog();
    }

    /**
     * setCancelable(false) and setCanceledOnTouchOutside(false) mean the user cannot close the
     * dialog, so each handler below has to call hideProgress.
     */
    private android.support.v7.app.AlertDialog getProgressDialog() {
        dialog = new android.support.v7.app.AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogLayout);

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
     * voucherCode is passed as its own argument to the call, separate from the request body, and
     * the body object is handed on unchanged.
     */
    public void otpGeneratedVoucher(String voucherCode, VoucherGenerateOTPRequest voucherGenerateOTPRequest) {

        // When offline, the method shows a toast and returns before the dialog appears; the
        // callback is never called in that case.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        String accessToken = sharedPrefManager.getAuthToken();

        RestEngine api = RestEngineGenerator.createEngine(RestEngine.class);
        // Argument order is the token, the fixed string "hmsi", voucherCode, then the request
        // body.
        Call<ResponseBody> call = api.getVoucherGenerateOTP(accessToken,"hmsi",voucherCode, voucherGenerateOTPRequest);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The error is reported first, then the dialog is closed.
                RetrofitErrorHandler.responseOnFailure(context, t);
                hideProgress();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        // The early return skips the hideProgress at the end of onResponse, so the
                        // dialog is dismissed here instead.
                        hideProgress();
                        return;
                    }
                    // Only the trimmed and decrypted text is parsed; the result goes to
                    // otpGenerateVoucherCallback.
                    responseData = CryptoService.getDecrypted(responseData.trim());
                    Gson gson = new Gson();
                    OtpGenerateVoucherResponse data = gson.fromJson(responseData, OtpGenerateVoucherResponse.class);
                    callback.otpGenerateVoucherCallback(data);
                }else {
                    // Statuses other than 2xx are handed to responseOnError with the refresh-token
                    // callback supplied by the caller; the result callback is not called.
                    RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                }

                // Closes the dialog after both the success branch and the error branch.
                hideProgress();
            }
        });

    }
}

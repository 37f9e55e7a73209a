/*
 * Sends a voucher OTP verification request and reports the parsed result to a caller-supplied
 * callback, showing a progress dialog that cannot be cancelled while the call runs. The
 * constructor builds the dialog once, and every later call to validateVoucherOTP reuses it. That
 * method checks the global network flag, reads the auth token from shared preferences and enqueues
 * the Retrofit call. A successful body is decrypted, parsed with Gson and passed to the callback.
 * HTTP errors and transport failures go to RetrofitErrorHandler instead, and the dialog is
 * dismissed after each of these outcomes.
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
import com.melvator.hondadealer.api.common.callbacks.VoucherOTPVerifyCallback;
import com.melvator.hondadealer.api.common.commonRequest.VoucherVerifyOTPRequest;
import com.melvator.hondadealer.api.common.commonResponse.VoucherOtpVerifyResponse;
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

public class VoucherOTPVerifyApi {

    private Activity activity;
    /**
     * Points at the same object as activity; showProgress casts it back to Activity to check
     * whether it is finishing.
     */
    private Context context;
    private VoucherOTPVerifyCallback callback;
    /**
     * Created once in the constructor and shown or dismissed again for each request made through
     * this instance.
     */
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;

    public VoucherOTPVerifyApi(Activity activity, VoucherOTPVerifyCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity=activity;
        this.context=activity;
        this.callback=callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // getProgressDialog already assigns the field itself, so this assignment stores the same
        // dialog a second time.
        this.dialog=getProgressDialog();
    }

    /**
     * Uses both activity and context, so it must run after the constructor has set them.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false); // This blocks the 'BACK' button
        dialog.setCanceledOnTouchOutside(false); //To make dialog can't cancel by outside clicking
        LayoutInflater inflater = activity.getLayoutInflater();
        final View view = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        // A window feature has to be requested before the dialog is first shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        // The isShowing check means dismiss is only called on a dialog that is actually on screen.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private void showProgress() {
        // Skips showing the dialog once the activity is finishing, because its window can no
        // longer host a new dialog.
        if (dialog != null && !((Activity) context).isFinishing()) {

            dialog.show();
        }
    }

    public void validateVoucherOTP(VoucherVerifyOTPRequest request){
        // When the network flag is false, the method shows a toast and returns before any dialog
        // or request is created.
        if (!GlobalValues.netState){
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        } else showProgress();
        // The token is read on each call, so a token saved after this object was built is still
        // used.
        String key = new SharedPrefManager(context).getAuthToken();

        RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
        Call<ResponseBody> call = restEngine.getVoucherVerifyOTP(key,"hmsi",request);
        // The request runs asynchronously, and the Retrofit callbacks below report its outcome.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    String string = null;
                    try {
                        string = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        hideProgress();
                        return;
                    }
                    // The response body is encrypted text; it is trimmed before decryption so
                    // surrounding whitespace does not reach the decrypter.
                    String responseString = CryptoService.getDecrypted(string.trim());

                    VoucherOtpVerifyResponse voucherOtpVerifyResponse = new Gson().fromJson(responseString, VoucherOtpVerifyResponse.class);

                    callback.onVoucherOtpVerifySuccess(voucherOtpVerifyResponse);

                } else {
                    // A non-2xx response is handed to the error handler along with the
                    // refresh-token callback.
                    RetrofitErrorHandler.responseOnError(context,response,refreshTokenCallback);
                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers transport-level failures such as no connection or a timeout, where no
                // HTTP response exists.
                RetrofitErrorHandler.responseOnFailure(context, t);
                hideProgress();
            }
        });
    }
}

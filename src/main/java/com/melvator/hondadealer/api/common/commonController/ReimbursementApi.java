/*
 * Loads voucher reimbursement data for the user id stored in preferences and reports it to a
 * ReibursementCallback. The constructor prepares a non-cancelable, transparent progress dialog
 * once. getReimbursementData shows it, sends the auth token, a fixed literal and the stored id,
 * and hides it when the reply or failure arrives. A successful body is trimmed, decrypted and
 * parsed into VoucherReimbursementResponse, while error responses are handed to
 * RetrofitErrorHandler together with the RefreshTokenCallback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.ReibursementCallback;
import com.melvator.hondadealer.api.common.commonResponse.VoucherReimbursementResponse;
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

public class ReimbursementApi {
    private final Context mContext;
    private final ReibursementCallback reibursementcallback;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;



    /**
     * Needs an Activity because getProgressDialog casts the context back to reach its
     * LayoutInflater; the dialog built here is reused for every request.
     */
    public ReimbursementApi(Activity context, ReibursementCallback reibursementcallback, RefreshTokenCallback refreshTokenCallback) {
        this.mContext = context;
        this.reibursementcallback = reibursementcallback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();

    }


    /**
     * The dialog ignores back presses and outside taps, so hideProgress is what closes it; the
     * title is removed and the background made transparent so only the inflated progress_dialog
     * view shows, centered.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

        View view = inflater.inflate(R.layout.progress_dialog, null);

        dialog.setView(view);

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


    public void getReimbursementData() {

        if (!GlobalValues.netState) {
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {

            // Shown only after the offline check passes, so no dialog appears when there is no
            // network.
            showProgress();

            SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
            String auth_token = sharedPrefManager.getAuthToken();
            // The value stored under the "id" key is sent unchanged as the third request argument.
            String stringvalue = sharedPrefManager.getStringvalue(mContext, "id");

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);


            Call<ResponseBody> call = restEngine.getVoucherReimbursements(auth_token, "hmsi", stringvalue);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Hidden before branching, so every response, successful or not, closes the
                    // dialog.
                    hideProgress();

                    if (response.isSuccessful()) {
                        ResponseBody result = response.body();


                        // Reading, decrypting and parsing share one try; any exception is printed
                        // and passed to the failure callback.
                        try {
                            String body = result.string();

                            body = body.trim();
                            body = CryptoService.getDecrypted(body);


                            Gson gson = new Gson();


                            VoucherReimbursementResponse voucherHistoryResponse = gson.fromJson(body, VoucherReimbursementResponse.class);
                            reibursementcallback.onReimbursementSuccess(voucherHistoryResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The listener receives the exception's toString, which is its class
                            // name followed by its message.
                            reibursementcallback.onReimbursementFailure(e.toString());
                        }

                    } else {

                        RetrofitErrorHandler.responseOnError(mContext, response, refreshTokenCallback);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("Error", t.toString() + "");
                    // Error codes go to RetrofitErrorHandler instead of onReimbursementFailure.
                    reibursementcallback.onReimbursementFailure(t.toString());
                    // Here the dialog is hidden after the callback, the reverse of onResponse, so
                    // the listener runs while the dialog is still showing.
                    hideProgress();
                }
            });
        }
    }
}

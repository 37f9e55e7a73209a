/*
 * Fetches one batch of the user's voucher reimbursement bills and passes the parsed result to a
 * VoucherBillinvoiceCallback. The constructor builds a non-cancelable, transparent progress
 * dialog. getReimbursementData takes an offset, sends it with the auth token, a fixed literal and
 * the value 10, and enqueues the call. A successful body is trimmed, decrypted and parsed into
 * VoucherBillResponse. HTTP errors, body read errors and transport failures all go to
 * RetrofitErrorHandler instead of the bill callback.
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
import com.melvator.hondadealer.api.common.callbacks.VoucherBillinvoiceCallback;
import com.melvator.hondadealer.api.common.commonResponse.VoucherBillResponse;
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

public class ReimbursementInvoiceApi {
    private final Context mContext;
    private final VoucherBillinvoiceCallback voucherbillinvoicecallback;


    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;



    /**
     * Requires an Activity, since getProgressDialog casts the context to reach its LayoutInflater.
     */
    public ReimbursementInvoiceApi(Activity context, VoucherBillinvoiceCallback voucherbillinvoicecallback, RefreshTokenCallback refreshTokenCallback) {
        this.mContext = context;
        this.voucherbillinvoicecallback = voucherbillinvoicecallback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();

    }


    /**
     * Assigns the field as a side effect and returns the same dialog; it can't be cancelled by
     * back press or outside touch, and its title-less, transparent window leaves only the
     * progress_dialog layout visible, centered.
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



    /**
     * offset is forwarded unchanged with the fixed value 10 to getMyVoucherReimbursements; this
     * class keeps no paging state, so the caller chooses each offset.
     */
    public void getReimbursementData(int offset) {

        // Offline, only a toast is shown and the callback is never invoked.
        if (!GlobalValues.netState) {
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {

            SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
            String auth_token = sharedPrefManager.getAuthToken();
            sharedPrefManager.getStringvalue(mContext, "id");

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);


            Call<ResponseBody> call = restEngine.getMyVoucherReimbursements(auth_token, "hmsi", offset, 10);


            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        ResponseBody result = response.body();
                        String body = null;

                        // If the body can't be read, the failure handler is told and the method
                        // returns before decryption, so the bill callback is not called.
                        try {
                            body = result.string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(mContext, e);
                            return;
                        }

                        // Whitespace is trimmed before decryption, and the decrypted text is then
                        // parsed as JSON.
                        body = body.trim();
                        body = CryptoService.getDecrypted(body);


                        Gson gson = new Gson();


                        VoucherBillResponse voucherHistoryResponse = gson.fromJson(body, VoucherBillResponse.class);
                        voucherbillinvoicecallback.onBillinvoiceCallback(voucherHistoryResponse);

                    } else {
                        // The RefreshTokenCallback is passed to the handler together with the
                        // error response.
                        RetrofitErrorHandler.responseOnError(mContext, response, refreshTokenCallback);
                    }
                }

                // Transport failures are logged and handed to the handler; the bill callback
                // receives nothing in this case.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("Error", t.toString() + "");
                    RetrofitErrorHandler.responseOnFailure(mContext, t);

                }
            });
        }
    }
}

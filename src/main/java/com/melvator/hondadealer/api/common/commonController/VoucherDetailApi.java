/*
 * Fetches one voucher's details by id and hands the parsed VoucherDetailResponse to a
 * VoucherDetailCallback supplied by the caller. getVoucherDetail checks the network flag, shows a
 * DialogFactory loading dialog and enqueues the request with the stored auth token. onResponse
 * dismisses the dialog first, then reads, decrypts and parses a successful body inside a single
 * try. Error replies go to RetrofitErrorHandler with the refresh-token callback, and transport
 * failures go to its failure handler.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VoucherDetailCallback;
import com.melvator.hondadealer.api.common.commonResponse.VoucherDetailResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherDetailApi {

    private Activity activity;
    private Context context;
    private RefreshTokenCallback refreshTokenCallback;
    private VoucherDetailCallback callback;
    private Dialog progressDialog;

    /**
     * No dialog is built here; progressDialog is set on each getVoucherDetail call.
     */
    public VoucherDetailApi(Activity activity, VoucherDetailCallback callback, RefreshTokenCallback refreshTokenCallback){
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * voucherId is sent as given, with no checks. The outer try covers only the setup before
     * enqueueing, and errors in the callbacks are handled inside onResponse.
     */
    public void getVoucherDetail(String voucherId){

        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");
            SharedPrefManager session = new SharedPrefManager(context);
            String authToken = session.getAuthToken();
            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);

            // The tenant argument is the literal "hmsi" rather than the tenantSlug resource.
            apiService.getVoucherDetail(authToken, "hmsi", voucherId)
                    .enqueue(new Callback<ResponseBody>() {

                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            // The dialog is dismissed before branching, so every reply leaves it
                            // closed.
                            DismissDialog.dismissWithCheck(progressDialog);
                            if (response.isSuccessful()) {

                                // Unlike the other request classes here, reading, decryption,
                                // parsing and the callback itself share one try. A null body, a
                                // parse error or an exception thrown by the callback therefore all
                                // end in Utility.catchException instead of the failure handler.
                                try {
                                    String encryptedResponse = response.body().string();
                                    encryptedResponse = encryptedResponse.trim();
                                    String jsonResponse = CryptoService.getDecrypted(encryptedResponse);
                                    Gson gson = new Gson();
                                    VoucherDetailResponse voucherDetailResponse = gson.fromJson(jsonResponse, VoucherDetailResponse.class);
                                    callback.onVoucherDetailSuccess(voucherDetailResponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Utility.catchException(e, context);
                                }

                            } else {
                                RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            // The failure is reported before the dialog is dismissed.
                            RetrofitErrorHandler.responseOnFailure(context, t);
                            DismissDialog.dismissWithCheck(progressDialog);
                        }
                    });
        } catch (Exception e){
            Utility.catchException(e, activity);
        }
    }
}

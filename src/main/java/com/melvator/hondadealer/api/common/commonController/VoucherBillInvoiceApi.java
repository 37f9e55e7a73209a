/*
 * Uploads a voucher bill and returns the parsed BillInvoiceResponse to a
 * VoucherBillinvoiceCallback supplied by the caller. The constructor stores both callbacks and
 * builds one transparent, non-cancelable progress dialog that every upload reuses.
 * voucherBillUpload checks the network flag, shows the dialog and enqueues the request with the
 * stored auth token. A successful body is read, trimmed, decrypted and parsed. Error replies go to
 * RetrofitErrorHandler with the refresh-token callback and transport failures go to its failure
 * handler, with hideProgress run after each.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VoucherBillinvoiceCallback;
import com.melvator.hondadealer.api.common.commonRequest.VoucherBillRequest;
import com.melvator.hondadealer.api.common.commonResponse.BillInvoiceResponse;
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

public class VoucherBillInvoiceApi {

    private Activity activity;
    private Context context;
    private RefreshTokenCallback refreshTokenCallback;
    private VoucherBillinvoiceCallback callback;
    private AlertDialog dialog;

    /**
     * The callbacks are passed in rather than cast from the activity, so any object that
     * implements them can receive results, not only the activity.
     */
    public VoucherBillInvoiceApi(Activity activity, VoucherBillinvoiceCallback callback, RefreshTokenCallback refreshTokenCallback){

        this.activity = activity;
        this.context= activity;
        this.callback= callback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * Assigns the field and returns it. requestWindowFeature comes before the first show, as
     * Android requires, and the layout is centered on a transparent background.
     */
    private AlertDialog getProgressDialog(){

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View v = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(v);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress(){
        if (dialog != null){
            dialog.dismiss();
        }
    }

    private void showProgress(){
        if (dialog != null){
            dialog.show();
        }
    }

    /**
     * When netState is false, only a toast appears and no request is made. Otherwise the method
     * returns once the call is enqueued. There is no outer try here, so setup exceptions propagate
     * to the caller.
     */
    public void voucherBillUpload(VoucherBillRequest voucherBillRequest){

        if(!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        SharedPrefManager session = new SharedPrefManager(context);
        String authToken = session.getAuthToken();
        RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
        // The tenant argument is the fixed literal "hmsi", not the tenantSlug resource.
        apiService.dealerRaise_Bill(authToken, "hmsi", voucherBillRequest)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        if (response.isSuccessful()) {

                            String encryptedResponse = null;
                            try {
                                // A null body on a successful reply throws here. The catch reports
                                // it, hides the dialog and returns before reaching the shared
                                // hideProgress below.
                                encryptedResponse = response.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                                RetrofitErrorHandler.responseOnFailure(context, e);
                                hideProgress();
                                return;
                            }
                            encryptedResponse = encryptedResponse.trim();
                            String jsonResponse = CryptoService.getDecrypted(encryptedResponse);

                            Gson gson = new Gson();
                            BillInvoiceResponse someObject = gson.fromJson(jsonResponse, BillInvoiceResponse.class);
                            // The callback fires while the dialog is still shown; the dialog is
                            // dismissed just after.
                            callback.onBillingInvoiceCallback(someObject);

                        } else {

                            // The status message is logged first; a 401 then starts a token refresh.
                            Log.d("response", response.message());
                            RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                        }
                        hideProgress();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                        // The failure is reported before the dialog is hidden.
                        RetrofitErrorHandler.responseOnFailure(context, t);
                        hideProgress();
                    }
                });
    }

}

/*
 * Searches customers by one field and returns the parsed matches through SearchCustomerCallback.
 * searchCustomers puts the field name and value into a single-entry map. It sends that map with
 * the saved auth token and the tenantSlug string resource, and keeps the constructor-built
 * progress dialog up until the call ends. A successful body is decrypted and parsed with Gson,
 * while errors and failures go to RetrofitErrorHandler.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.SearchCustomerCallback;
import com.melvator.hondadealer.api.common.commonResponse.SearchCustomerResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCustomerApi {
    private Context context;
    private AlertDialog dialog;
    private SearchCustomerCallback callback;
    private Activity activity;
    private RefreshTokenCallback refreshTokenCallback;

    /**
     * activity and context are assigned before getProgressDialog runs, because that method reads
     * both fields to build and inflate the dialog.
     */
    public SearchCustomerApi(Activity activity, SearchCustomerCallback callback,RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.dialog = getProgressDialog();
        this.callback = callback;
        this.refreshTokenCallback=refreshTokenCallback;
    }

    /**
     * Also stores the dialog in the field. Cancel and outside-touch dismissal are disabled so the
     * spinner stays up during the request, and the transparent background shows only the centred
     * layout.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);

        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
    }

    private void hideProgress() {
        if (dialog != null) dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null) dialog.show();
    }

    /**
     * key names the search field and searchValue gives its value. For example, key "name" with
     * value "abc" sends the map {name=abc}. When GlobalValues.netState is false it only shows a
     * toast and returns.
     */
    public void searchCustomers(String key,String searchValue) {
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        HashMap<String,String>hashMap=new HashMap<>();
        // HashMap accepts a null key or value, so neither is rejected before the request is built.
        hashMap.put(key,searchValue);
        String token = new SharedPrefManager(context).getAuthToken();
        RestEngine userEngine = RestEngineGenerator.createEngine(RestEngine.class);

        // Unlike the literal used by other requests, the tenant slug here is read from string
        // resources.
        Call<ResponseBody> call = userEngine.findCustomers(token,context.getString(R.string.tenantSlug),hashMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String res = null;
                    try {
                        res =  response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Hidden here because the return below skips the hideProgress call at the
                        // end of onResponse.
                        hideProgress();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        return;
                    }

                    String  json = CryptoService.getDecrypted(res.trim());
                    SearchCustomerResponse searchCustomerResponse = new Gson().fromJson(json, SearchCustomerResponse.class);
                    callback.onSearchCustomerSuccesss(searchCustomerResponse);

                } else {
                    // Non-2xx responses go to the shared handler with the refresh-token callback,
                    // and no search result is delivered.
                    RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                }
                // Reached after both the success and error branches, so the dialog closes once per
                // response.
                hideProgress();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Transport failures close the spinner before the failure is reported.
                hideProgress();
                RetrofitErrorHandler.responseOnFailure(context, throwable);
            }
        });

    }
}

/*
 * Fetches one page of news and event content and hands the parsed result to a callback supplied by
 * the caller. The constructor builds a progress dialog up front. getNews checks the shared
 * connectivity flag, reads the stored auth token and queues an asynchronous Retrofit call. A 2xx
 * body is read as text, trimmed, passed through CryptoService.getDecrypted and parsed by Gson into
 * NewsEventsResponse before onNewsSuccess runs. Transport failures go to
 * RetrofitErrorHandler.responseOnFailure, and statuses other than 2xx go to responseOnError.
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
import com.melvator.hondadealer.api.common.commonResponse.NewsEventsResponse;
import com.melvator.hondadealer.models.interfaces.NewsAndEventCallback;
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

public class NewsAndEventsApi {
    /**
     * Stored as a Context, but the constructor only accepts an Activity, and getProgressDialog
     * casts it back to Activity to get a LayoutInflater; that cast depends on the constructor's
     * parameter type.
     */
    private final Context mContext;
    private final NewsAndEventCallback cartCallback;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;

    public NewsAndEventsApi(Activity context, NewsAndEventCallback cartCallback, RefreshTokenCallback refreshTokenCallback) {
        this.mContext = context;
        this.cartCallback = cartCallback;
        // getProgressDialog assigns the dialog field itself and also returns it, so this
        // assignment stores the same object twice.
        dialog = getProgressDialog();
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * The dialog uses the shared progress layout, has no title and a transparent background, and
     * is centred. setCancelable(false) and setCanceledOnTouchOutside(false) stop the back key and
     * outside taps from closing it, so only hideProgress can dismiss it.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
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

    public void getNews(String role, String startDate, String endDate, int pageNo, int pageSize) {
        // When offline, the method shows a toast and returns before any request is built, so
        // neither the success callback nor the error handler is called.
        if (!GlobalValues.netState) {
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }

        String accessToken = new SharedPrefManager(mContext).getAuthToken();
        RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
        // pageSize is passed before pageNo, following the RestEngine method's argument order
        // rather than this method's own parameter order; the fixed string "hmsi" sits in the
        // second slot.
        Call<ResponseBody> call = apiService.getNewsAndEventContent(accessToken, "hmsi", role, startDate, endDate, pageSize, pageNo);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Error", "" + t.toString());
                RetrofitErrorHandler.responseOnFailure(mContext, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    String responseData = null;
                    // If reading the body throws, the error is reported the same way as a
                    // transport failure and onNewsSuccess is skipped.
                    try {
                        responseData = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(mContext, e);
                        return;
                    }

                    // Only the trimmed and decrypted text reaches Gson; the raw body is never
                    // parsed directly.
                    responseData = CryptoService.getDecrypted(responseData.trim());

                    Gson gson = new Gson();
                    NewsEventsResponse data = gson.fromJson(responseData, NewsEventsResponse.class);
                    cartCallback.onNewsSuccess(data);
                } else {

                    // A status such as 401 or 500 ends here with the refresh-token callback, and
                    // onNewsSuccess is not called.
                    RetrofitErrorHandler.responseOnError(mContext, response, refreshTokenCallback);

                }
            }
        });

    }
}

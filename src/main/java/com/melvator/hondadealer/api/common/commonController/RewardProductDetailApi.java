/*
 * Loads the detail record of one reward product by id and delivers it to
 * ProductCatalogCallback.onProductCatalogDetailUpdate. The flow starts with a no-internet check
 * and a blocking progress dialog created in the constructor. It then makes an asynchronous call
 * that carries the saved auth token, and finishes by decrypting and Gson-parsing a successful
 * body. Error responses go to RetrofitErrorHandler, with the activity itself acting as the
 * RefreshTokenCallback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogDetailResponse;
import com.melvator.hondadealer.models.interfaces.ProductCatalogCallback;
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

public class RewardProductDetailApi {
    private final Context mContext;
    private final ProductCatalogCallback cartCallback;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;



    /**
     * The activity must implement RefreshTokenCallback, or this cast throws ClassCastException
     * during construction. The dialog is built last because getProgressDialog reads mContext.
     */
    public RewardProductDetailApi(Activity activity, ProductCatalogCallback cartCallback) {
        this.mContext = activity;
        this.cartCallback = cartCallback;
        this.refreshTokenCallback=(RefreshTokenCallback) activity;
        dialog = getProgressDialog();
    }

    /**
     * Also assigns the dialog field. The dialog cannot be cancelled by back press or outside
     * touch, and its transparent background leaves only the centred progress layout.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.progress_dialog, null);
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
     * Uses the dealer detail endpoint whatever the user type, passing productId unchanged. When
     * GlobalValues.netState is false it returns after a toast, and no callback fires.
     */
    public void getProductCatalogsDetail(String productId) {
        if (!GlobalValues.netState) {
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        String token = new SharedPrefManager(mContext).getAuthToken();
        RestEngine userEngine = RestEngineGenerator.createEngine(RestEngine.class);

        Call<ResponseBody> call = userEngine.getDealerProductsDetail(token,"hmsi",productId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before any branching, so the early return on a body-read error still
                // leaves no spinner behind.
                hideProgress();
                if (response.isSuccessful()) {
                    String res = null;
                    try {
                        // The body can be read only once. A read failure is reported and ends the
                        // callback without calling cartCallback.
                        res =  response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(mContext, e);
                        return;
                    }

                    // The trimmed encrypted body is decrypted into JSON and then mapped onto
                    // ProductCatalogDetailResponse.
                    String  json = CryptoService.getDecrypted(res.trim());
                    ProductCatalogDetailResponse cartResponse = new Gson().fromJson(json, ProductCatalogDetailResponse.class);
                    cartCallback.onProductCatalogDetailUpdate(cartResponse);

                } else {
                        // Non-2xx responses are handed to the shared handler with the activity as
                        // refresh-token callback.
                        RetrofitErrorHandler.responseOnError(mContext, response,refreshTokenCallback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // The throwable text is logged under the tag "Error" before the shared failure
                // handling.
                Log.e("Error", "" + throwable.toString());
                RetrofitErrorHandler.responseOnFailure(mContext, throwable);
                hideProgress();
            }
        });

    }
}

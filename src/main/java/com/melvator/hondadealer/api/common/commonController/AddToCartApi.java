/*
 * Adds a product to the signed-in user's cart and hands the parsed AddToCartResponse to the
 * hosting activity. The constructor casts the activity to AddCartCallback and RefreshTokenCallback
 * and builds one reusable progress dialog. addTOCart shows the dialog, takes the user id from the
 * stored user-info JSON, fills an AddToCartRequest with SKU, quantity and that id, and enqueues
 * it. The response handler decrypts and parses a successful body, or sends an error status to
 * RetrofitErrorHandler. It then hides the dialog.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.AddCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.AddToCartRequest;
import com.melvator.hondadealer.api.common.commonResponse.AddToCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddToCartApi {
    private Context context;
    private Activity activity;
    private AlertDialog dialog;
    private AddCartCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public AddToCartApi(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.callback = (AddCartCallback) activity;
        this.refreshTokenCallback = (RefreshTokenCallback) activity;
        dialog = getProgressDialog();
    }


    /**
     * Builds a transparent, centred dialog from R.layout.progress_dialog that the user cannot
     * cancel. It also stores the dialog in the field, so the constructor's assignment keeps the
     * same instance.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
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
     * SKU and quantity are passed through as strings with no checks or conversion.
     */
    public void addTOCart(String productSKU, String productQuantity) {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            showProgress();
            // Stays empty when no user info is stored or it has no data object, and the request is
            // then sent with an empty userId. Example: stored info whose data has id "42" yields a
            // request with SKU, quantity and userId "42".
            String userID = "";
            SharedPrefManager manager = new SharedPrefManager(context);
            String token = manager.getAuthToken();
            String userInfo = manager.getUserInfo();
            UserInfoResponse model = new Gson().fromJson(userInfo, UserInfoResponse.class);
            if (model != null && model.getData() != null) {
                userID = (model.getData().getUserType().equalsIgnoreCase("Dealer")
                        ? model.getData() : model.getData()).getId();
            }
            AddToCartRequest request = new AddToCartRequest();
            request.productSKU = productSKU;
            request.quantity = productQuantity;
            request.userId = userID;
            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            final Call<ResponseBody> call = apiService.addToCart(token, "hmsi", request);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The null check sends a missing response to the else branch, so
                    // RetrofitErrorHandler.responseOnError receives it instead of this branch
                    // dereferencing it.
                    if (response != null && response.isSuccessful()) {
                        String responseTemp = null;
                        try {
                            responseTemp = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            // Hidden here because the return below skips the hideProgress at the
                            // end of onResponse.
                            hideProgress();
                            return;
                        }
                        responseTemp = responseTemp.trim();
                        String jsonBody = CryptoService.getDecrypted(responseTemp);
                        // Parsing and the callback are guarded together. A malformed decrypted
                        // body, or an exception from the activity's handler, is reported through
                        // responseOnFailure, and the dialog still closes below.
                        try {
                            AddToCartResponse cartResponse = new Gson().fromJson(jsonBody, AddToCartResponse.class);
                            callback.onAddToCartUpdate(cartResponse);
                        } catch (Exception e) {
                            RetrofitErrorHandler.responseOnFailure(context, e);
                        }
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    // Reached after success, a parse failure or an error status, so each of those
                    // paths closes the dialog.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }
}

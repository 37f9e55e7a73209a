/*
 * Completes the order with a given id on the server and delivers the decrypted result to the
 * hosting Activity. The constructor takes only the Activity, casts it to both callback interfaces
 * and builds a modal loading dialog once; getCompleteCart reuses that dialog for each request. A
 * request carries the stored auth token, a fixed tag and a CompleteCartRequest body, and its reply
 * is read, decrypted and parsed with Gson into CompleteCartResponse. Error statuses go to
 * RetrofitErrorHandler together with the refresh-token callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.CompleteCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.CompleteCartRequest;
import com.melvator.hondadealer.api.common.commonResponse.CompleteCartResponse;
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

public class CompleteCartApi {
    private Activity context;
    private CompleteCartCallback callback;
    /**
     * Built once in the constructor and shown and dismissed for every request, so overlapping
     * calls share one dialog and the first reply to finish dismisses it.
     */
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;

    public CompleteCartApi(Activity context) {
        this.context = context;
        // The Activity must implement both CompleteCartCallback and RefreshTokenCallback;
        // otherwise these casts throw ClassCastException and construction fails.
        this.callback = (CompleteCartCallback) context;
        refreshTokenCallback = (RefreshTokenCallback) context;
        dialog = getProgressDialog();
    }

    /**
     * Creates a dialog that neither the back key nor a tap outside can close, shows the
     * progress_dialog layout with no title bar on a transparent window, and sets centred gravity
     * on the window attributes. It stores the dialog in the field as well as returning it.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(this.context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View convertView = context.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(convertView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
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

    public void getCompleteCart(int orderId) {

        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            // Because the dialog cannot be cancelled, it stays up until one of the callbacks below
            // dismisses it.
            showProgress();

            // The token is read from stored preferences on every call, so a token saved after
            // construction is used by the next request.
            SharedPrefManager spr = new SharedPrefManager(context);
            String authToken = spr.getAuthToken();

            CompleteCartRequest completeCartRequest = new CompleteCartRequest();
            // The order id is the only field set on the request body.
            completeCartRequest.orderId = orderId;

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.completeCart(authToken, "hmsi", completeCartRequest);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String data = null;
                        try {
                            data = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            // Hidden here because the early return skips the hideProgress call at
                            // the end of onResponse.
                            hideProgress();
                            return;
                        }
                        String resultResponse = CryptoService.getDecrypted(data.trim());

                        CompleteCartResponse completeCartResponse = new Gson().fromJson(resultResponse, CompleteCartResponse.class);

                        // The callback runs before the dialog is dismissed below, so anything the
                        // Activity shows in it opens while the loading dialog is still visible.
                        callback.onCompleteCart(completeCartResponse);

                    } else {
                        // Non-2xx responses are passed to RetrofitErrorHandler along with the
                        // Activity as refresh-token callback; the completion callback is not
                        // called.
                        RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                    }

                    // Reached after both the success and the error branch, so the dialog closes
                    // once the result or error has been handed on.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures are reported first, then the dialog is closed.
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });
        } catch (Exception e) {
            // Catches exceptions from setup and enqueueing only; those raised in the asynchronous
            // callbacks are handled inside them.
            Utility.catchException(e,context);
        }

    }
}

/*
 * Validates a dealer code and password against the server before any auth token is involved.
 * checkDealer() wraps the two values in a DealerValidateRequest, shows a blocking progress dialog
 * and enqueues a call that carries no auth token. A successful reply is trimmed, decrypted and
 * parsed into DealerCheckOTPResp, then handed to DealerCodeCheckCallback. On transport failure the
 * dialog is hidden before the error is logged and reported. On a non-success status, the shared
 * error handler receives null in place of a refresh-token callback, in line with the call carrying
 * no token.
 */
package com.melvator.hondadealer.api.dealer.dealerApiController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerCodeCheckCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerValidateRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerCheckApi {


    private Context context;
    private Activity activity;
    private AlertDialog dialog;
    private DealerCodeCheckCallback callback;

    private RefreshTokenCallback refreshTokenCallback;

    public DealerCheckApi(Activity activity, DealerCodeCheckCallback callback) {

        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        // Only the code-check callback is stored. No refresh-token callback is taken from the
        // caller.
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        // The dialog cannot be cancelled by a back press or an outside tap, so it stays up until
        // hideProgress runs from one of the request callbacks.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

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

    public void checkDealer(String dealerCode, String password) {
        // When offline, a toast is shown and the method returns before the request object is
        // built. The callback hears nothing.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();

        // The code and password go in the request body rather than in the URL.
        DealerValidateRequest dealerValidateRequest = new DealerValidateRequest();
        dealerValidateRequest.set_dealer_code(dealerCode);
        dealerValidateRequest.set_password(password);

        // Besides the body, only a fixed value is passed, with no authorization token.
        Call<ResponseBody> call = RestEngineGenerator.createEngine(RestEngine.class).dealerValidateDealer("hmsi", dealerValidateRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgress();
                // t.getMessage() may be null. String concatenation then logs the text "null "
                // instead of throwing.
                Log.d("Error", t.getMessage() + " ");
                RetrofitErrorHandler.responseOnFailure(context, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    String body = null;
                    try {
                        // string() consumes the body. On a read failure the dialog is hidden
                        // before the error is reported, and the method returns without decrypting.
                        body = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgress();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        return;
                    }
                    // The encrypted body is trimmed before decryption, and Gson parses only the
                    // decrypted text.
                    String decryptedData = CryptoService.getDecrypted(body.trim());

                    DealerCheckOTPResp dealerCheckOTPResp = new Gson().fromJson(decryptedData, DealerCheckOTPResp.class);
                    callback.onDealerCodeCheckSuccess(dealerCheckOTPResp);
                } else {
                    // Passing null means the shared handler gets no refresh-token callback for
                    // this unauthenticated call.
                    RetrofitErrorHandler.responseOnError(context, response, null);
                }
                hideProgress();
            }
        });
    }
}

/*
 * Submits a membership claim without authentication and reports the reply to the activity. The
 * constructor takes the activity as both the context and the callback, and it builds a modal
 * progress dialog. reqMembershipClaim returns early when offline; otherwise it shows the dialog
 * and enqueues the call. A success is decrypted, parsed and passed to onMemBershipClaimSuccess,
 * and errors go to RetrofitErrorHandler. Both Retrofit callbacks dismiss the dialog.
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
import com.melvator.hondadealer.api.common.callbacks.MemberShipClaimCallback;
import com.melvator.hondadealer.api.common.commonRequest.MemberShipClaimRequest;
import com.melvator.hondadealer.api.common.commonResponse.MemberShipClaimResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a customer's membership claim (contact details and the uploaded identity and RC pictures).
 * The decrypted reply goes to the callback.
 */
public class MemberShipClaimApi {

    private Context context;
    private Activity activity;
    private MemberShipClaimCallback callback;
    /**
     * Set by getProgressDialog during construction and only shown or dismissed afterwards.
     */
    private AlertDialog dialog;

    /**
     * The activity must implement MemberShipClaimCallback, or the cast throws. The claim is sent
     * without an auth token, so no refresh callback is taken.
     */
    public MemberShipClaimApi(Activity context) {
        this.activity = context;
        this.context = context;
        this.callback = (MemberShipClaimCallback) context;
        dialog = getProgressDialog();
    }

    /**
     * The dialog can't be cancelled by back or an outside touch, so only hideProgress closes it.
     * The title feature is requested before the first show.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    private void showProgress() {
        if (null != dialog) {
            dialog.show();
        }
    }

    /**
     * Returns at once. When offline, the activity gets a toast but no callback, so it must not
     * wait for one.
     */
    public void reqMembershipClaim(MemberShipClaimRequest memberShipClaimRequest) {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }

            // Shown only after the offline check, so the dialog never appears for a request that
            // is not sent.
            showProgress();

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            // No token is passed, so a claim can be sent without a signed-in session.
            Call<ResponseBody> call = restEngine.reqMembershipClaim("hmsi", memberShipClaimRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A success with no body throws here and is handled by the catch.
                            String responseData = response.body().string();
                            responseData = CryptoService.getDecrypted(responseData.trim());
                            // Gson returns null for empty decrypted text, and that null is passed
                            // on to the callback unchecked.
                            MemberShipClaimResponse memberShipClaimResponse = new Gson().fromJson(responseData, MemberShipClaimResponse.class);
                            callback.onMemBershipClaimSuccess(memberShipClaimResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utility.catchException(e, context);
                        }
                    } else {
                        // A null refresh callback means the error handler has nothing to refresh
                        // for this request.
                        RetrofitErrorHandler.responseOnError(context, response, null);
                    }
                    // Placed after both branches, so the dialog closes even after a caught parse
                    // failure.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    // A transport failure also closes the dialog, and the activity's callback is
                    // not called.
                    hideProgress();
                }
            });
        } catch (Exception e) {
            // Catches failures raised synchronously while building or enqueuing the call.
            Utility.catchException(e, activity);
        }
    }
}

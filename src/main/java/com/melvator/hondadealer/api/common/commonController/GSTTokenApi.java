/*
 * Requests a GST token and passes the GSTTokenResponse that Retrofit has already deserialized to
 * the callback. The constructor prepares a progress dialog, getGSTToken shows it and enqueues the
 * call, and each callback path dismisses it. The reply is not decrypted here, and the request
 * carries no stored auth token.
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

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.GSTTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.GSTTokenRequest;
import com.melvator.hondadealer.api.common.commonResponse.GSTTokenResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GSTTokenApi {

    private Context context;
    private Activity activity;
    private GSTTokenCallback callback;
    private AlertDialog dialog;

    public GSTTokenApi(Activity activity, GSTTokenCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        // The dialog is built once per instance and reused by every getGSTToken call on that
        // instance.
        dialog = getProgressDialog();
    }

    /**
     * Uses the support-library AlertDialog. The two cancel flags stop the user from closing it, so
     * hideProgress is the only way it goes away.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view_progress = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view_progress);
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
     * When offline, the method only shows a toast. Otherwise the result comes later, through
     * onGSTTokenCallback or through RetrofitErrorHandler.
     */
    public void getGSTToken(GSTTokenRequest gstTokenRequest) {

        try {

            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            showProgress();

            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            apiService.getGstToken(gstTokenRequest).enqueue(new Callback<GSTTokenResponse>() {
                @Override
                public void onResponse(Call<GSTTokenResponse> call, Response<GSTTokenResponse> response) {
                    // A successful status with an empty body is handled as an error, so
                    // onGSTTokenCallback never receives null from this path.
                    if (response.isSuccessful() && response.body() != null) {

                        callback.onGSTTokenCallback(response.body());
                    } else {
                        // responseOnError gets a null refresh callback here, so no token refresh
                        // is offered for this request.
                        RetrofitErrorHandler.responseOnError(context, response, null);
                    }
                    hideProgress();
                }

                @Override
                public void onFailure(Call<GSTTokenResponse> call, Throwable t) {
                    // Transport failures such as timeouts end here. The GST callback is not told;
                    // only the dialog is dismissed after the handler reports the error.
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });

        } catch (Exception e) {
            Utility.catchException(e, activity);
        }

    }

}

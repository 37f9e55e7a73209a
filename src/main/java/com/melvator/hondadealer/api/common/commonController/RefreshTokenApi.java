/*
 * Exchanges the stored refresh token for new tokens and reports the parsed result to a
 * RefreshTokenCallback. getRefreshToken shows a loading dialog, sends a RefreshTokenRequest built
 * from SharedPrefManager, and on success trims, decrypts and parses the body into
 * RefreshTokenResponse1. A 401 answer leads to timeOutPop, which asks the user to log in again,
 * clears saved preferences and restarts at IntroSelection. Other HTTP errors go to the callback
 * and to RetrofitErrorHandler. The loading dialog is dismissed on each outcome path of the
 * asynchronous call.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.RefreshTokenRequest;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefreshTokenApi {

    private Context context;
    private RefreshTokenCallback refreshTokenCallback;
    private Activity activity;
    /**
     * Set by getRefreshToken and dismissed from the asynchronous callbacks; if the method runs
     * again before a reply arrives, this field holds only the newest dialog.
     */
    private Dialog progressDialog;

    public RefreshTokenApi(Activity activity, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.refreshTokenCallback = refreshTokenCallback;

    }

    /**
     * Builds the session-expired prompt on the stored context; any exception while building or
     * showing it is caught and logged under the DialogFactory tag instead of being thrown.
     */
    private void timeOutPop() {
        try {
            TextView message = new TextView(context);
            message.setText("Your session has expired please login again");
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setPadding(20, 20, 20, 20);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Message");
            builder.setView(message);
            builder.setPositiveButton(context.getResources().getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    // Preferences are cleared before navigating, so the restarted flow finds none
                    // of the values saved for the expired session.
                    SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                    sharedPrefManager.clearSharedPrefrence();
                    Intent i = new Intent(activity, IntroSelection.class);
                    // CLEAR_TASK together with NEW_TASK empties the current back stack, so the
                    // user can't return to screens from the expired session.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(i);
                }
            });
            builder.create().show();
        } catch (Exception e) {
            Log.d(DialogFactory.class.getSimpleName(), "showAlertDialog(): Failed.", e);
        }
    }

    public void getRefreshToken() {
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest();

            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            // The request carries only the refresh token read from preferences.
            refreshTokenRequest.refresh_token = sharedPrefManager.getAuthRefreshToken();

            Call<ResponseBody> call = restEngine.getRefreshToken(refreshTokenRequest);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        String body = null;
                        // If the body can't be read, the dialog is dismissed here, because the
                        // early return skips the dismissal at the end of onResponse.
                        try {
                            body = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            DismissDialog.dismissWithCheck(progressDialog);
                            refreshTokenCallback.onRefreshTokenFailed(e.getLocalizedMessage());
                            RetrofitErrorHandler.responseOnFailure(activity, e);
                            return;
                        }
                        body = body.trim();
                        body = CryptoService.getDecrypted(body);
                        Gson gson = new Gson();
                        RefreshTokenResponse1 refreshTokenResponse1 = gson.fromJson(body, RefreshTokenResponse1.class);
                        refreshTokenCallback.onRefreshTokenSuccess(refreshTokenResponse1);

                    } else {
                        // A 401 shows only the re-login prompt; onRefreshTokenFailed and the error
                        // handler are not called in that case.
                        if (response.code() == 401) {
                            timeOutPop();
                        } else {
                            refreshTokenCallback.onRefreshTokenFailed(response.message());
                            // The same refreshTokenCallback is handed to the error handler along
                            // with the response.
                            RetrofitErrorHandler.responseOnError(RefreshTokenApi.this.activity, response, refreshTokenCallback);

                        }
                    }
                    // Reached after success, after a 401 and after other error responses alike.
                    DismissDialog.dismissWithCheck(progressDialog);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures dismiss the dialog first, then pass the throwable's
                    // message to the callback before the generic handler runs.
                    DismissDialog.dismissWithCheck(progressDialog);
                    refreshTokenCallback.onRefreshTokenFailed(t.getLocalizedMessage());
                    RetrofitErrorHandler.responseOnFailure(activity, t);

                }
            });
        }
    }
}

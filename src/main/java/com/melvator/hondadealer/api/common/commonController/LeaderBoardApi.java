/*
 * Fetches a leaderboard for either dealers or advisors and passes the decrypted, parsed
 * LeaderBoardResponse to LeaderBoardCallback. getDealerLeaderBoard chooses one of two endpoints
 * from its userType argument and sends the stored auth token with the fixed organization value
 * "hmsi". It shows the constructor's progress dialog while the request runs. Successful bodies are
 * decrypted with CryptoService and parsed with Gson, and error replies are passed to
 * RetrofitErrorHandler together with refreshTokenCallback.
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
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.LeaderBoardCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.LeaderBoardResponse;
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

public class LeaderBoardApi {

    /**
     * Holds the Activity given to the constructor. getProgressDialog casts this field back to
     * Activity to reach the layout inflater, so it must always hold an Activity.
     */
    private Context mContext;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Set once in the constructor; receives only the success result.
     */
    private final LeaderBoardCallback leaderBoardCallback;

    public LeaderBoardApi(Activity mContext, LeaderBoardCallback leaderBoardCallback, RefreshTokenCallback refreshTokenCallback) {
        this.mContext = mContext;
        this.leaderBoardCallback = leaderBoardCallback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();
    }

    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view_progress = ((Activity) mContext).getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view_progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
     * startDate is sent as the object id argument of either endpoint. userType chooses the
     * endpoint: "Dealer" in any letter case selects the dealer leaderboard, and every other value,
     * including an empty string, selects the advisor one. For example, "DEALER" goes to the dealer
     * endpoint and "Advisor" to the advisor endpoint. A null userType throws at equalsIgnoreCase
     * and ends in the outer catch.
     */
    public void getDealerLeaderBoard(String startDate, String userType) {

        try {
            if (!GlobalValues.netState) {
                Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            showProgress();
            SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);
            String token = sharedPrefManager.getAuthToken();
            String organizationId = "hmsi";
            String objectId = startDate;

            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            sharedPrefManager.getUserType();
            // One of the two branches always assigns call before enqueue runs.
            Call<ResponseBody> call = null;
            if (userType.equalsIgnoreCase("Dealer")) {
                call = apiService.getDealerLeaderBoard(token, organizationId, objectId);
            } else {
                call = apiService.getAdvisorLeaderBoard(token, organizationId, objectId);
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The dialog is dismissed before the body is read, so every response path
                    // leaves it closed, including the early return after a read failure.
                    hideProgress();
                    if (response.isSuccessful()) {
                        String responseStr = null;
                        try {
                            responseStr = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(mContext, e);
                            return;
                        }
                        // Surrounding whitespace is trimmed before decryption, and the decrypted
                        // JSON is then mapped to LeaderBoardResponse.
                        String dec = CryptoService.getDecrypted(responseStr.trim());
                        Gson gson = new Gson();
                        LeaderBoardResponse leaderBoardResponse = gson.fromJson(dec, LeaderBoardResponse.class);
                        leaderBoardCallback.onDealerLeaderBoardSuccess(leaderBoardResponse);
                    } else {
                        // refreshTokenCallback is passed along here, so the error handler can use
                        // it for this request.
                        RetrofitErrorHandler.responseOnError(mContext, response, refreshTokenCallback);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Logs the throwable's text under the tag "Error" before the shared failure
                    // handling.
                    Log.e("Error", "" + t.toString());
                    RetrofitErrorHandler.responseOnFailure(mContext, t);
                    hideProgress();
                }
            });

        } catch (Exception e) {
            // mContext is passed as the Activity for exception reporting, as in the dialog setup.
            Utility.catchException(e, mContext);
        }

    }
}

/*
 * Sends an update to the signed-in dealer's own profile. dealerUpdateProfile reads the auth token
 * from SharedPrefManager at call time, shows the progress dialog built in the constructor, and
 * enqueues an asynchronous Retrofit call with the fixed "hmsi" and "self" arguments. On a
 * successful status the trimmed body is decrypted, and the plain decrypted string is passed to the
 * callback rather than a parsed object. Error statuses go to RetrofitErrorHandler with the
 * refresh-token callback, and transport failures go to its failure handler.
 */
package com.melvator.hondadealer.api.dealer.dealerApiController;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerUpdateProfileCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerUpdateProfileRequest;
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

public class DealerUpdateProfileApi {
    private Context context;
    private Activity activity;
    private DealerUpdateProfileCallback callback;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;

    public DealerUpdateProfileApi(Activity activity, DealerUpdateProfileCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        // The dialog is built eagerly, so the activity must be able to inflate layouts when this
        // object is created.
        this.dialog = getProgressDialog();

    }

    /**
     * Builds a non-cancellable, untitled, transparent, centred dialog around progress_dialog. It
     * is stored in the field as a side effect and also returned.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null)
            dialog.show();
    }

    /**
     * When offline, only a toast appears: the dialog stays hidden and the callback is not called.
     */
    public void dealerUpdateProfile(DealerUpdateProfileRequest request) {
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            // The token is read again on every call, so a token saved after a refresh is used by
            // the next request without rebuilding this object.
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            String authToken = sharedPrefManager.getAuthToken();
            RestEngine mService = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> responseCall = mService.dealerUpdate(authToken, "hmsi", "self", request);
            responseCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseString = null;
                        try {
                            responseString = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            // The dialog is dismissed here because the return skips the
                            // hideProgress at the end of onResponse.
                            hideProgress();
                            return;
                        }
                        String decryptData = CryptoService.getDecrypted(responseString.trim());
                        // The caller receives the decrypted text as it is and must parse it
                        // itself.
                        callback.onDealerUpdateProfileSuccess(decryptData);
                    } else {
                        Log.d("response", response.message());
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    // Reached after both the success and error-status branches, so the dialog
                    // closes after the callback or the error handler has run.
                    hideProgress();

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });
        }


    }
}

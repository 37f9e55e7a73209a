/*
 * Posts a new customer for an advisor and passes the parsed AddCustomerAdvisorResponse to the
 * hosting activity. The constructor casts the activity to both AddCustomerCallback and
 * RefreshTokenCallback, so it must implement both. One transparent, centred, non-cancelable
 * progress dialog is built in the constructor and reused for every call through showProgress and
 * hideProgress. addNewCustomer shows it, reads the token and user type from SharedPrefManager and
 * enqueues the request. The response and failure handlers then close the dialog.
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
import com.melvator.hondadealer.api.common.callbacks.AddCustomerCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.AddCustomerRequest;
import com.melvator.hondadealer.api.common.commonResponse.AddCustomerAdvisorResponse;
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

public class AddNewCustomerForAdvisorApi {
    private Context context;
    private Activity activity;
    /**
     * Created once by getProgressDialog in the constructor and shown and hidden for each request
     * on this instance.
     */
    private AlertDialog dialog;
    private AddCustomerCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public AddNewCustomerForAdvisorApi(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.refreshTokenCallback = (RefreshTokenCallback) activity;
        this.callback = (AddCustomerCallback) activity;
        dialog = getProgressDialog();
    }


    /**
     * Assigns the field as well as returning it, so the constructor's assignment stores the same
     * instance. Both cancel flags are false, so the back key and outside taps cannot dismiss the
     * dialog; only hideProgress closes it.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogView);
        // Window features must be requested before the dialog's content is installed, which for an
        // AlertDialog happens when it is first shown. This call therefore has to stay ahead of any
        // show.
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

    public void addNewCustomer(AddCustomerRequest addCustomerRequest) {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            // Shown only after the network check, so an offline call leaves no dialog on screen
            // and calls neither callback.
            showProgress();
            SharedPrefManager manager = new SharedPrefManager(context);
            String authorization = manager.getAuthToken();
            String userType = manager.getUserType();

            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            // The user type is lower-cased before sending; a null user type throws here and is
            // routed to Utility.catchException.
            final Call<ResponseBody> call = apiService.addNewCustomerForAdvisor(authorization, "hmsi", userType.toLowerCase(), addCustomerRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseTemp = null;
                        try {
                            responseTemp = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            // Hidden here explicitly because the return below skips the
                            // hideProgress call at the end of onResponse.
                            hideProgress();
                            return;
                        }
                        responseTemp = responseTemp.trim();
                        String jsonBody = CryptoService.getDecrypted(responseTemp);
                        AddCustomerAdvisorResponse addCustomerResponse = new Gson().fromJson(jsonBody, AddCustomerAdvisorResponse.class);
                        callback.onCustomerAddedAdvisorSuccess(addCustomerResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    // Runs after both the success callback and the error handler, so the dialog
                    // closes whichever branch was taken.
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

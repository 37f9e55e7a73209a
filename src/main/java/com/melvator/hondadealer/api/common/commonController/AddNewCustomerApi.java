/*
 * Posts a new customer record for the signed-in user and reports the parsed reply to the hosting
 * activity. The constructor takes both its AddCustomerCallback and RefreshTokenCallback from the
 * activity by casting. The activity must therefore implement both interfaces, or construction
 * fails with a ClassCastException. addNewCustomer reads the auth token and user type from
 * SharedPrefManager, shows a loading dialog and enqueues the request. The response handler closes
 * the dialog, then decrypts and parses a successful body or hands an error status to
 * RetrofitErrorHandler.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.AddCustomerCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.AddCustomerRequest;
import com.melvator.hondadealer.api.common.commonResponse.AddCustomerResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewCustomerApi {
    private Context context;
    private Activity activity;
    private Dialog progressDialog;
    private AddCustomerCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public AddNewCustomerApi(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.refreshTokenCallback = (RefreshTokenCallback) activity;
        this.callback = (AddCustomerCallback) activity;
    }


    /**
     * The request object is passed to the endpoint as given; only the token and user type are
     * added from stored preferences.
     */
    public void addNewCustomer(AddCustomerRequest addCustomerRequest) {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");
            SharedPrefManager manager = new SharedPrefManager(context);
            String authorization = manager.getAuthToken();
            String userType = manager.getUserType();

            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            // The user type is lower-cased, so "Dealer" and "DEALER" are both sent as "dealer". A
            // null user type throws here and is routed to Utility.catchException.
            final Call<ResponseBody> call = apiService.addNewCustomer(authorization, "hmsi", userType.toLowerCase(), addCustomerRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    DismissDialog.dismissWithCheck(progressDialog);
                    if (response.isSuccessful()) {
                        // Only the body read is guarded. On failure it is reported as a transport
                        // failure, and the method returns without calling the success callback.
                        String responseTemp = null;
                        try {
                            responseTemp = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            return;
                        }
                        // Surrounding whitespace, such as a trailing newline, is removed before
                        // the text reaches CryptoService.
                        responseTemp = responseTemp.trim();
                        String jsonBody = CryptoService.getDecrypted(responseTemp);
                        AddCustomerResponse addCustomerResponse = new Gson().fromJson(jsonBody, AddCustomerResponse.class);
                        callback.onCustomerAddedSuccess(addCustomerResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    DismissDialog.dismissWithCheck(progressDialog);
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while setting up and enqueuing the call reach this catch. The
            // response handlers run later, after enqueue has returned.
            Utility.catchException(e, activity);
        }
    }

}

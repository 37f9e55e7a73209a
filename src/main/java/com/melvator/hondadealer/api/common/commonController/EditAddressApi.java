/*
 * Loads address data for a given id and returns the decoded result to the caller through
 * EditAddressCallback. getEditAddress checks the global network flag, shows a loading dialog and
 * enqueues the request with the stored auth token. A successful body is decrypted with
 * CryptoService, parsed with Gson into EditAddressResponse and passed to onEditAddressSuccess.
 * Error responses and transport failures go to the shared Retrofit error handler.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.EditAddressCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.EditAddressResponse;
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

public class EditAddressApi {

    /**
     * activity and context point to the same object. The Activity is kept for the dialog factory
     * and for exception reporting outside the callbacks.
     */
    private Activity activity;
    private Context context;
    /**
     * Replaced by a new dialog on every call to getEditAddress.
     */
    private Dialog progressDialog;
    private EditAddressCallback callback;
    private RefreshTokenCallback refreshTokenCallback;


    public EditAddressApi(Activity activity, EditAddressCallback callback, RefreshTokenCallback refreshTokenCallback){

        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    public void getEditAddress(final String id){

        try {

            // When offline, only a toast is shown; no dialog is created and the callback is not
            // called.
            if (!GlobalValues.netState) {

                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");

            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            String token = sharedPrefManager.getAuthToken();

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            // The callbacks run later on the main thread, so the outer try covers only building
            // and enqueueing the request.
            restEngine.getEditAddress(token, "hmsi", id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // The dialog is dismissed before the body is parsed, so it closes on both the
                    // success and the error path.
                    DismissDialog.dismissWithCheck(progressDialog);
                    if (response.isSuccessful()){

                        try {

                            // The body is read once, trimmed, then decrypted. If reading,
                            // decryption or parsing throws, the exception is reported and
                            // onEditAddressSuccess is not called.
                            String resp = response.body().string().trim();
                            String decryptionString = CryptoService.getDecrypted(resp);
                            Gson gson = new Gson();
                            EditAddressResponse editAddressResponse = gson.fromJson(decryptionString, EditAddressResponse.class);
                            callback.onEditAddressSuccess(editAddressResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utility.catchException(e, context);
                        }
                    }else {

                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    RetrofitErrorHandler.responseOnFailure(context, t);
                    // The order here is the reverse of onResponse: the failure is reported first,
                    // then the dialog is dismissed.
                    DismissDialog.dismissWithCheck(progressDialog);
                }
            });
        } catch (Exception e) {

            Utility.catchException(e, activity);
        }


    }

}

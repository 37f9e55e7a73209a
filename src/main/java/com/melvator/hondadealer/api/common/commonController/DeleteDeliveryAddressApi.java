/*
 * Deletes one delivery address by id and reports the server's parsed reply through a callback.
 * getDeleteDeliveryAddress checks the network flag, opens a loading dialog from DialogFactory and
 * enqueues a request carrying the stored auth token, a fixed tag and the address id. onResponse
 * closes the dialog, then for a successful status reads, decrypts and parses the body into
 * DeleteAddressResponse. Other statuses are passed to RetrofitErrorHandler with the refresh-token
 * callback. Both callbacks are passed in by the caller.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.DeleteDeliveryAddressCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.DeleteAddressResponse;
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

public class DeleteDeliveryAddressApi {
    private Activity context;
    private DeleteDeliveryAddressCallback callback;
    /**
     * Replaced on every call; the anonymous callback reads this field when the reply arrives, not
     * the value it had when the call was enqueued.
     */
    private Dialog progressDialog;

    private RefreshTokenCallback refreshTokenCallback;

    public DeleteDeliveryAddressApi(Activity context, DeleteDeliveryAddressCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.context = context;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;

    }

    public void getDeleteDeliveryAddress(String addressId) {

        try {

            // Without a connection only a toast is shown; no dialog opens and no callback fires.
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            // Opened before the request; both onResponse and onFailure close it.
            progressDialog = DialogFactory.showLoadingDialog(context, "Loading...");

            SharedPrefManager spr = new SharedPrefManager(context);
            // Read fresh for each deletion, so the latest stored token is sent.
            String authToken = spr.getAuthToken();

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getDeleteAddress(authToken, "hmsi", addressId);

            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Closed before the status is checked, so every reply, success or error, ends
                    // the loading state.
                    DismissDialog.dismissWithCheck(progressDialog);

                    if (response.isSuccessful()) {

                        // One try block covers reading, decrypting, parsing and the callback
                        // itself, so an exception thrown by the caller's handler is also routed to
                        // Utility.catchException.
                        try {
                            String data = response.body().string();

                            // The body is trimmed of surrounding whitespace, decrypted to JSON,
                            // then mapped onto DeleteAddressResponse.
                            String resultResponse = CryptoService.getDecrypted(data.trim());
                            DeleteAddressResponse deleteAddressResponse = new Gson().fromJson(resultResponse, DeleteAddressResponse.class);

                            callback.onDeleteDeliveryAddressSuccess(deleteAddressResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utility.catchException(e, context);

                        }

                    } else {

                        // Non-2xx statuses go to RetrofitErrorHandler, which is also given the
                        // refresh-token callback; the success callback is skipped.
                        RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);

                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // The failure is reported before the dialog is closed.
                    RetrofitErrorHandler.responseOnFailure(context, t);

                    DismissDialog.dismissWithCheck(progressDialog);
                }
            });

        } catch (Exception e) {
            // Handles exceptions raised while preparing or enqueueing the request.
            Utility.catchException(e, context);

        }
    }
}

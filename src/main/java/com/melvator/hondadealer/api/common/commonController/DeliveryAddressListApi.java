/*
 * Fetches the user's list of delivery addresses and hands the parsed result to a
 * DeliveryAddressListCallback. getDeliveryAddressList checks the network flag, opens a loading
 * dialog and enqueues a request that sends only the stored auth token and a fixed tag. When a
 * successful reply arrives, the dialog is closed and the body is read, decrypted and parsed with
 * Gson into DeliveryAddressResponse. Error statuses go to RetrofitErrorHandler with the
 * refresh-token callback, and transport failures to its failure handler.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.DeliveryAddressListCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.DeliveryAddressResponse;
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

public class DeliveryAddressListApi {

    private Activity context;
    private DeliveryAddressListCallback callback;
    /**
     * Reassigned by each call to getDeliveryAddressList and read again inside the callbacks when
     * the reply arrives.
     */
    private Dialog progressDialog;

    private RefreshTokenCallback refreshTokenCallback;

    public DeliveryAddressListApi(Activity context, DeliveryAddressListCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.context = context;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;

    }

    public void getDeliveryAddressList() {

        try {

            // Offline: show a toast and stop before any dialog or request is created.
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            // Shown for the lifetime of the request and closed in whichever callback Retrofit
            // invokes.
            progressDialog = DialogFactory.showLoadingDialog(context, "Loading...");

            SharedPrefManager spr = new SharedPrefManager(context);
            // The token is looked up on each call rather than stored in the object, so later token
            // changes take effect immediately.
            String authToken = spr.getAuthToken();

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getDeliveryAddressList(authToken, "hmsi");

            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Dismissed first, so the dialog closes for successful and error statuses
                    // alike.
                    DismissDialog.dismissWithCheck(progressDialog);

                    if (response.isSuccessful()) {

                        // Reading, decryption, parsing and the callback share one try, so a
                        // failure in any of them, including in the receiver's handler, ends in
                        // Utility.catchException.
                        try {
                            String data = response.body().string();

                            // Trimmed before decryption because the encrypted text may carry
                            // surrounding whitespace.
                            String resultResponse = CryptoService.getDecrypted(data.trim());

                            DeliveryAddressResponse deliveryAddressResponse = new Gson().fromJson(resultResponse, DeliveryAddressResponse.class);

                            callback.onDeliveryAddressSuccess(deliveryAddressResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utility.catchException(e, context);

                        }

                    } else {

                        // Error statuses are delegated together with the refresh-token callback;
                        // no address list is delivered.
                        RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);

                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // Reports the transport failure, then closes the dialog.
                    RetrofitErrorHandler.responseOnFailure(context, t);

                    DismissDialog.dismissWithCheck(progressDialog);
                }
            });

        } catch (Exception e) {
            // Catches errors raised synchronously while building or enqueueing the request.
            Utility.catchException(e, context);

        }
    }
}

/*
 * Sends a delivery address to the server and hands the decrypted reply to an
 * AddDeliveryAddressCallback. The reply is either an update of an existing address or a new
 * address. getAddDeliveryAddress checks the global network flag, shows a loading dialog, picks the
 * endpoint and enqueues the call. Retrofit's handler then closes the dialog. It either decrypts
 * and parses the body, or passes the error response to RetrofitErrorHandler along with the
 * RefreshTokenCallback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.AddDeliveryAddressCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.AddAddressRequest;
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

public class AddDeliveryAddressApi {
    private Context context;
    private AddDeliveryAddressCallback callback;
    private Activity activity;
    /**
     * Replaced on each call to getAddDeliveryAddress and closed by that call's response or failure
     * handler, which run after the method has returned.
     */
    private Dialog progressDialog;
    private RefreshTokenCallback refreshTokenCallback;

    public AddDeliveryAddressApi(Activity activity, AddDeliveryAddressCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * deliveryAddressId is only sent on the update path. addressId must be non-null, since
     * equalsIgnoreCase is called on it; a null throws into the outer catch. Example: addressId "0"
     * with deliveryAddressId "17" updates address 17, while addressId "5" adds a new address and
     * ignores deliveryAddressId.
     */
    public void getAddDeliveryAddress(final AddAddressRequest request,
                                      final String addressId, String deliveryAddressId) {
        try {
            // When offline, only a toast appears: no dialog opens and no callback is called.
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");
            String authorization = new SharedPrefManager(context).getAuthToken();
            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            final Call<ResponseBody> call;
            // "0" selects an update of the existing delivery address
            if (addressId.equalsIgnoreCase("0")) {
                call = apiService.getUpdateDeliveryAddress(authorization, "hmsi", deliveryAddressId, request);
            } else {
                call = apiService.getAddDeliveryAddress(authorization, "hmsi", request);
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before the body is read, so the dialog closes even when decrypting
                    // or parsing below throws.
                    DismissDialog.dismissWithCheck(progressDialog);
                    if (response.isSuccessful()) {
                        try {
                            // The body is trimmed before decryption. A failure in reading,
                            // decrypting or parsing goes to Utility.catchException instead of the
                            // callback.
                            String responseTemp = response.body().string().trim();
                            String jsonBody = CryptoService.getDecrypted(responseTemp);
                            DeleteAddressResponse addressResponse = new Gson().fromJson(jsonBody, DeleteAddressResponse.class);
                            callback.onAddDeliveryAddressSuccess(addressResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utility.catchException(e, context);
                        }
                    } else {
                        // Non-success status codes go to RetrofitErrorHandler with
                        // refreshTokenCallback, and the success callback is not called.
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
            Utility.catchException(e, activity);
        }
    }
}

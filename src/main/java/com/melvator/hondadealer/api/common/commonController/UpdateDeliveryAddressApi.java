/*
 * Sends an address to the server and reports the parsed result to an
 * UpdateDeliveryAddressCallback. Depending on addressType, the address either updates an existing
 * one or is added as a new one. A loading dialog from DialogFactory covers the call and is
 * dismissed through DismissDialog in both callbacks. Successful bodies are trimmed, decrypted and
 * mapped with Gson to DeleteAddressResponse, which serves as the result type for both update and
 * add. Non-2xx responses and transport failures go to RetrofitErrorHandler along with the
 * refresh-token callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.UpdateDeliveryAddressCallback;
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

public class UpdateDeliveryAddressApi {

    private Context context;
    private Activity activity;
    private UpdateDeliveryAddressCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * Replaced by each getUpdateDeliveryAddress call, so both callbacks dismiss whichever dialog
     * the field holds when they run.
     */
    private Dialog progressDialog;

    public UpdateDeliveryAddressApi(Activity context, UpdateDeliveryAddressCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = context;
        this.context = context;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }

    /**
     * addressId is used only in the update branch, and addressType must be non-null. For example,
     * "0" with an id sends an update, while "1" sends an add and ignores the id.
     */
    public void getUpdateDeliveryAddress(AddAddressRequest updateDeliveryAddressData, String addressType, String addressId) {
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }
            progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");
            SharedPrefManager manager = new SharedPrefManager(context);
            String token = manager.getAuthToken();
            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            // "0" updates an existing address, anything else adds a new one
            Call<ResponseBody> call = addressType.equalsIgnoreCase("0") ? restEngine.getUpdateDeliveryAddress(token, "hmsi", addressId, updateDeliveryAddressData)
                    : restEngine.getAddDeliveryAddress(token, "hmsi", updateDeliveryAddressData);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before parsing, so the dialog closes even when decryption or
                    // parsing below throws.
                    DismissDialog.dismissWithCheck(progressDialog);
                    if (response.isSuccessful()) {
                        // One catch covers reading, decrypting, parsing and the listener call. A
                        // failure in any of them goes to Utility.catchException instead of the
                        // error handler.
                        try {
                            String responseData = response.body().string().trim();
                            String strDecrypted = CryptoService.getDecrypted(responseData);
                            Gson gson = new Gson();
                            DeleteAddressResponse updateDeliveryAddressResponse = gson.fromJson(strDecrypted, DeleteAddressResponse.class);
                            callback.onUpdateDeliveryAddressSuccess(updateDeliveryAddressResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utility.catchException(e, context);
                        }
                    } else {
                        // The listener is not called for non-2xx responses; only the error handler
                        // sees them.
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
            // Catches failures during setup and enqueue, such as a null addressType. Errors raised
            // later in the callbacks are handled inside them.
            Utility.catchException(e, activity);
        }
    }
}

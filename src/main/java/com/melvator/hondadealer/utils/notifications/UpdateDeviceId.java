/*
 * Sends a new push player id to the server and stores it in SharedPrefManager as the confirmed
 * device id only after a successful HTTP response. When GlobalValues.netState is false, it shows a
 * no-internet toast and sends nothing. The call runs asynchronously through Retrofit's enqueue,
 * and transport failures are passed to RetrofitErrorHandler.
 */
package com.melvator.hondadealer.utils.notifications;

import android.content.Context;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.models.UpdateDeviceIdRequest;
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

public class UpdateDeviceId {
    private final Context mContext;

    public UpdateDeviceId(Context mContext) {
        this.mContext=mContext;
    }

    public void updatePlayerId(final UpdateDeviceIdRequest updateDeviceIdRequest){

        if (!GlobalValues.netState) {
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;

        }
        RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
        SharedPrefManager prefManager=new SharedPrefManager(mContext);
        String authToken=prefManager.getAuthToken();
        // The stored auth token and the fixed "hmsi" argument are sent together with the request
        // body that carries the new id.
        Call<ResponseBody> callFetchPromos = restEngine.setUpPlayerId(authToken,"hmsi",updateDeviceIdRequest);
        callFetchPromos.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response leaves the stored id unchanged and does nothing else.
                if (response.isSuccessful()) {
                    String result = null;
                    try {
                        // If the body cannot be read, the method returns before the id is saved,
                        // so the previous stored value remains.
                        result = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    result = result.trim();
                    String decryptedPromoData = CryptoService.getDecrypted(result);

                    SharedPrefManager prefManager=new SharedPrefManager(mContext);
                    // The id is saved only at this point, after a successful response, so a failed
                    // or unreadable response leaves the previous stored value in place.
                    prefManager.setDeviceId(updateDeviceIdRequest.getDeviceId());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                RetrofitErrorHandler.responseOnFailure(mContext, t);
            }
        });

    }

}

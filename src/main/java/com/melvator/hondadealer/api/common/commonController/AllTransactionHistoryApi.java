/*
 * Loads one page of the user's transaction history and reports it through an
 * AllTransactionCallback. getAllTransaction chooses one of three RestEngine endpoints from
 * transactionType and sends the stored auth token, a fixed "hmsi" value, pageNo and a fixed 10.
 * The response is trimmed, decrypted with CryptoService and parsed by Gson into an
 * AllTransactionHistoryResponse, which goes to allTransactionCallBacks. HTTP errors, network
 * failures and read/decrypt/parse errors each end in allTransactionFailed(""). When the network
 * flag is off, only a toast is shown and no callback fires.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.AllTransactionCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.AllTransactionHistoryResponse;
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

public class AllTransactionHistoryApi {
    private Context context;
    private Activity activity;
    private AllTransactionCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    public AllTransactionHistoryApi(Activity activity, AllTransactionCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
    }
    /**
     * transactionType must be non-null; a null value throws at the first equalsIgnoreCase, is
     * caught by the outer catch, and never reaches the callback.
     */
    public void getAllTransaction(int pageNo,String transactionType){

        try {
            if (GlobalValues.netState) {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
                String authToken = sharedPrefManager.getAuthToken();
                RestEngine apiInterface = RestEngineGenerator.createEngine(RestEngine.class);
                // Pick the endpoint by transaction type; anything else lists all transactions
                Call<ResponseBody> call;
                // Matching ignores case, so "credit" or "CREDIT" selects the earn endpoint,
                // "debit" selects the spent endpoint, and a value such as "All" or "" falls
                // through to the full list.
                if(transactionType.equalsIgnoreCase("Credit")) {
                   call=apiInterface.getEarnTransaction(authToken, "hmsi", pageNo, 10);

                }else if(transactionType.equalsIgnoreCase("Debit")){
                    call=apiInterface.getSpentTransaction(authToken, "hmsi", pageNo, 10);

                }else{
                    call=apiInterface.getAllTransaction(authToken, "hmsi", pageNo, 10);
                }

                // The same Callback handles all three endpoints, so each must return a body that
                // parses as AllTransactionHistoryResponse.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {

                            String outPut=null;
                            AllTransactionHistoryResponse result;
                            try {
                                // The body read, trimming, decryption and parsing are wrapped
                                // here; any failure goes to the failure callback.
                                outPut= response.body().string();
                                String output = outPut.trim();
                                String plainText = CryptoService.getDecrypted(output);
                                final Gson gson = new Gson();
                                result = gson.fromJson(plainText, AllTransactionHistoryResponse.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Read, decrypt and parse errors go to the same handler as network
                                // failures, not to Utility.catchException. The return stops the
                                // method so that no success callback follows the failure callback.
                                RetrofitErrorHandler.responseOnFailure(context, e);
                                callback.allTransactionFailed("");
                                return;
                            }
                            // This call sits outside the try, so an exception thrown by
                            // allTransactionCallBacks propagates out of onResponse instead of
                            // turning into allTransactionFailed.
                            callback.allTransactionCallBacks(result);
                        } else {
                            // The refresh-token callback goes to the shared handler for non-2xx
                            // responses, and the failure callback still fires afterwards.
                            RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                            callback.allTransactionFailed("");

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        RetrofitErrorHandler.responseOnFailure(context, t);
                        callback.allTransactionFailed("");

                    }
                });
            } else {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Utility.catchException(exception, activity);
        }
    }
}

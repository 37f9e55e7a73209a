/*
 * Sends a contact-verification request for the current session and hands the parsed reply to a
 * VerifyContactCallback supplied by the caller. The constructor builds one transparent,
 * non-cancelable progress dialog, and showProgress and hideProgress reuse it for every call.
 * getVerifyContact checks the shared network flag, shows the dialog and enqueues the request with
 * the stored auth token. A successful reply is read, trimmed, decrypted and parsed before the
 * callback runs. Non-2xx replies go to RetrofitErrorHandler with the refresh-token callback, and
 * transport failures go to its failure handler.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VerifyContactCallback;
import com.melvator.hondadealer.api.common.commonRequest.VerifyContactRequest;
import com.melvator.hondadealer.api.common.commonResponse.VerifyContactResponse;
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

public class VerifyContactApi {

    /**
     * activity is kept for its layout inflater; context holds the same object and is used for
     * toasts, preferences and error handling.
     */
    private Activity activity;
    private Context context;
    private RefreshTokenCallback refreshTokenCallback;
    private VerifyContactCallback callback;
    private AlertDialog dialog;

    /**
     * The dialog is built once here, so every later call shows and hides the same instance.
     */
    public VerifyContactApi(Activity activity, VerifyContactCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * Assigns the field as a side effect and also returns it. requestWindowFeature runs before the
     * dialog is first shown, which Android requires for window features. The transparent
     * background leaves only the centered progress_dialog layout visible.
     */
    private AlertDialog getProgressDialog(){

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View v = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(v);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    /**
     * The null checks guard both helpers, although the constructor always assigns dialog.
     */
    private void hideProgress(){
        if (dialog != null){
            dialog.dismiss();
        }
    }

    private void showProgress(){
        if (dialog != null){
            dialog.show();
        }
    }

    /**
     * When GlobalValues.netState is false, this returns at once with only a toast and no dialog.
     * Otherwise the call is asynchronous and the method returns after enqueueing. The outer catch
     * covers only setup steps such as reading the token and creating the engine, not the later
     * callbacks.
     */
    public void getVerifyContact(VerifyContactRequest verifyContactRequest){

        try {

            if(!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            showProgress();
            SharedPrefManager session = new SharedPrefManager(context);
            String authToken = session.getAuthToken();
            RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
            // The tenant argument is the fixed literal "hmsi" here, while some sibling classes
            // read R.string.tenantSlug.
            apiService.getVerifyContact(authToken, "hmsi", verifyContactRequest)
                    .enqueue(new Callback<ResponseBody>() {

                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                            if (response.isSuccessful()) {

                                String encryptedResponse = null;
                                try {
                                    // A null body on a successful reply, such as one with no
                                    // content, throws here. The catch reports it, hides the dialog
                                    // and returns.
                                    encryptedResponse = response.body().string();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    RetrofitErrorHandler.responseOnFailure(context, e);
                                    hideProgress();
                                    return;
                                }
                                encryptedResponse = encryptedResponse.trim();
                                String jsonResponse = CryptoService.getDecrypted(encryptedResponse);
                                Gson gson = new Gson();
                                VerifyContactResponse someObject = gson.fromJson(jsonResponse, VerifyContactResponse.class);
                                // The callback runs while the dialog is still visible;
                                // hideProgress below dismisses it afterwards.
                                callback.onVerifyContactCallback(someObject);


                            } else {
                                RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                            }
                            hideProgress();
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                            RetrofitErrorHandler.responseOnFailure(context, t);
                            hideProgress();
                        }
                    });
        } catch (Exception e){
            Utility.catchException(e, activity);
        }
    }
}

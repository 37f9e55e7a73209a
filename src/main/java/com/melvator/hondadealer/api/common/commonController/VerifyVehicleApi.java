/*
 * Checks a vehicle against the server and reports the outcome to the hosting activity, which must
 * implement both VerifyVehicleCallback and RefreshTokenCallback. The constructor builds a reusable
 * transparent progress dialog. verifyVehicle shows it, sends the request with the stored auth
 * token and the tenantSlug resource, and hides it as the first step of either callback. A
 * successful reply is decrypted and parsed into a VehicleVerificationResponse for
 * onVerifyVehicleSuccess, and a 404 becomes onVerifyVehicleDenied. Other errors and transport
 * failures go to RetrofitErrorHandler.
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
import com.melvator.hondadealer.api.common.callbacks.VerifyVehicleCallback;
import com.melvator.hondadealer.api.common.commonRequest.VehicleVerificationRequest;
import com.melvator.hondadealer.api.common.commonResponse.VehicleVerificationResponse;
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

public class VerifyVehicleApi {

    private Activity activity;
    private   Context context;
    private   RefreshTokenCallback refreshTokenCallback;
    private AlertDialog dialog;
    private VerifyVehicleCallback callback;

    /**
     * Takes only the activity. Each cast throws ClassCastException if the activity lacks that
     * interface, and the same object then handles both results and token refresh.
     */
    public VerifyVehicleApi(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.callback = (VerifyVehicleCallback) activity;
        this.refreshTokenCallback = (RefreshTokenCallback) activity;
        dialog = getProgressDialog();
    }

    /**
     * Assigns the field and returns it. requestWindowFeature precedes any show call, as Android
     * requires, and the transparent background leaves only the progress_dialog layout visible.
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
     * When netState is false, this only shows a toast. Otherwise it returns right after
     * enqueueing, and the result arrives later through one of the two Retrofit callbacks.
     */
    public void verifyVehicle(VehicleVerificationRequest vehicleVerificationRequest){

        if(!GlobalValues.netState){
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // The activity is passed here where other classes pass context; both fields hold the same
        // object.
        SharedPrefManager session = new SharedPrefManager(activity);
        String authToken = session.getAuthToken();
        RestEngine apiService = RestEngineGenerator.createEngine(RestEngine.class);
        apiService.verifyVehicle(authToken, context.getString(R.string.tenantSlug), vehicleVerificationRequest).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                // Hiding the dialog before branching means the success, 404, other-error and
                // body-read-failure paths all leave it dismissed without separate calls.
                hideProgress();
                if (response.isSuccessful()) {


                    String encryptedResponse = null;
                    try {
                        // A null body on a successful reply throws here and is sent to the failure
                        // handler.
                        encryptedResponse = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        return;
                    }
                    encryptedResponse = encryptedResponse.trim();
                    String jsonResponse = CryptoService.getDecrypted(encryptedResponse);
                    Gson gson = new Gson();
                    VehicleVerificationResponse someObject = gson.fromJson(jsonResponse, VehicleVerificationResponse.class);

                    // The activity receives the parsed object only after the dialog has been
                    // dismissed.
                    callback.onVerifyVehicleSuccess(someObject);
                } else {

                    // 404 is reported back as a denial carrying the raw Response. Other codes go
                    // to the error handler, which refreshes an expired token through the activity.
                    if(response.code() == 404) {
                        try {
                            response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.onVerifyVehicleDenied(response);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                hideProgress();
                RetrofitErrorHandler.responseOnFailure(context, t);
            }
        });
    }


}

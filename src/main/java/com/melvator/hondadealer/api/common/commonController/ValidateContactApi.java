/*
 * Posts a ValidateContactRequest with the stored auth token and passes the server's parsed answer
 * to a ValidateContactCallback. A progress dialog built once in the constructor is shown before
 * enqueueing and hidden on every outcome. Successful bodies are trimmed, decrypted and parsed with
 * Gson. Read errors and JSON syntax errors show a generic toast instead of calling the listener.
 * Non-2xx responses and transport failures go to RetrofitErrorHandler with the refresh-token
 * callback.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.ValidateContactCallback;
import com.melvator.hondadealer.api.common.commonRequest.ValidateContactRequest;
import com.melvator.hondadealer.api.common.commonResponse.ValidateContactResponse;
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

public class ValidateContactApi {
    private Context context;
    private Activity activity;
    private ValidateContactCallback callback;
    private RefreshTokenCallback refreshTokenCallback;
    /**
     * One dialog per instance, shared by all calls to getValidateContact.
     */
    private AlertDialog dialog;

    public ValidateContactApi(Activity context, ValidateContactCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = context;
        this.context = context;
        this.callback = callback;
        this.refreshTokenCallback = refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * Builds a non-cancelable, untitled, transparent, centered dialog and stores it in the field
     * before returning it.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    /**
     * Hide Progress Dialog
     */
    private void hideProgress() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Show Progress Dialog
     */
    private void showProgress() {
        if (null != dialog) {
            dialog.show();
        }
    }

    public void getValidateContact(ValidateContactRequest validateContactRequest) {
        // Only the synchronous setup is guarded here. enqueue returns before the response arrives,
        // so exceptions in the callbacks must be handled inside them.
        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            showProgress();
            SharedPrefManager manager = new SharedPrefManager(context);
            String token = manager.getAuthToken();
            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> call = restEngine.getValidateContact(token, "hmsi", validateContactRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        String responseData = null;
                        try {
                            // A read failure shows a toast rather than calling the error handler.
                            // It hides the dialog itself because the return skips the final
                            // hideProgress.
                            responseData = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, R.string.an_error_occured, Toast.LENGTH_SHORT).show();
                            hideProgress();
                            return;
                        }
                        responseData = CryptoService.getDecrypted(responseData.trim());
                        Gson gson = new Gson();
                        try {
                            // A null decryption result is parsed as an empty string. Gson returns
                            // null for empty input, so the listener may receive null and must
                            // check for it.
                            ValidateContactResponse validateContactResponse = gson.fromJson(responseData == null ? "" : responseData, ValidateContactResponse.class);
                            callback.onValidateContactCallback(validateContactResponse);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            Toast.makeText(context, R.string.an_error_occured, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, refreshTokenCallback);
                    }
                    // Runs after the success, parse-error and non-2xx branches alike.
                    hideProgress();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    hideProgress();
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }
}

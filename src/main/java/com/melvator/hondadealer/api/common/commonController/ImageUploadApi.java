/*
 * Uploads one image file as a multipart form and reports the decrypted result through
 * CommonImageUploadCallback. Instead of a dialog, a ProgressBar supplied by the caller is shown
 * while the request runs and hidden when it returns. The request is built from a separate
 * long-running engine factory. The caller's returnImageFrom value is passed back unchanged with
 * every callback, so the caller can tell which upload finished.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.CommonImageUploadCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUploadApi {
    private Context context;
    private Activity activity;
    private CommonImageUploadCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public ImageUploadApi(Activity activity, CommonImageUploadCallback callback, RefreshTokenCallback refreshTokenCallback) {
        this.activity = activity;
        this.context = activity;
        this.refreshTokenCallback = refreshTokenCallback;
        this.callback = callback;
    }

    /**
     * progressBar must be non-null, because it is changed both here and from the Retrofit
     * callbacks. returnImageFrom is only echoed back to the callback.
     */
    public void uploadImage(String filepath, Uri fileURI, ProgressBar progressBar, String returnImageFrom) {

        try {
            if (!GlobalValues.netState) {
                Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
                return;
            }

            // The bar is made visible only after the connectivity check passes, so an offline call
            // leaves it unchanged.
            progressBar.setVisibility(View.VISIBLE);

            // Uses createServiceForLongRunning instead of createEngine, passing 60000 as its
            // second argument.
            RestEngine apiService = RestEngineGenerator.createServiceForLongRunning(RestEngine.class, 60000);
            File file = new File(filepath);
            // The part is always labelled image/jpeg and sent under the form field "file" with the
            // file name image.jpg, whatever the file on disk is called.
            RequestBody surveyBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part surveyPart = MultipartBody.Part.createFormData("file", "image.jpg", surveyBody);

            apiService.uploadImage(surveyPart).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The bar is hidden first in every response path, before the body is read or
                    // parsed.
                    progressBar.setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        String responseStr = null;
                        try {
                            // If reading the body fails, the callback is told of the failure
                            // before the error handler reports it, and the method then returns.
                            responseStr = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onImageUploadFailed("failed", returnImageFrom);
                            RetrofitErrorHandler.responseOnFailure(activity, e);
                            return;
                        }
                        // The trimmed body is decrypted and mapped to ImageUpload, and
                        // returnImageFrom is passed through with the result.
                        String dec = CryptoService.getDecrypted(responseStr.trim());
                        Gson gson = new Gson();
                        ImageUpload imageUploadResponse = gson.fromJson(dec, ImageUpload.class);
                        callback.onImageUploadSuccess(imageUploadResponse, returnImageFrom);
                    } else {
                        // The callback hears of an error response here, before the error handler
                        // runs; a network failure in onFailure does not notify it.
                        callback.onImageUploadFailed("failed", returnImageFrom);
                        RetrofitErrorHandler.responseOnError(activity, response, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    RetrofitErrorHandler.responseOnFailure(activity, t);
                }
            });


        } catch (Exception e) {
            Utility.catchException(e, activity);
        }

    }

}

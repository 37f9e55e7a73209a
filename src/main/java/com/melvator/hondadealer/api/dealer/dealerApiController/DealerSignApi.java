/*
 * Handles dealer sign-up: uploading a document image and registering the dealer profile. When
 * GlobalValues.netState is false, both methods only show a toast. Otherwise they enqueue an
 * asynchronous Retrofit call, then read, trim, decrypt with CryptoService and parse with Gson
 * before passing the result to the DealerSignUpCallback. The upload shows a ProgressBar supplied
 * by the caller and uses a long-running engine, while registration shows a loading dialog from
 * DialogFactory. Error statuses and transport failures go to RetrofitErrorHandler, with null
 * passed in place of a refresh-token callback.
 */
package com.melvator.hondadealer.api.dealer.dealerApiController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerSignUpCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerSignUpRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerSignUpResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;
import com.melvator.hondadealer.utils.GlobalValues;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerSignApi {
    private Context context;
    private Activity activity;
    private DealerSignUpCallback callback;
    /**
     * Set on each dealerUploadProfile call and closed by its handlers through
     * DismissDialog.dismissWithCheck.
     */
    private Dialog progressDialog;
    private RefreshTokenCallback refreshTokenCallback;

    /**
     * No dialog is built here; each request supplies its own progress indicator.
     */
    public DealerSignApi(Activity activity, DealerSignUpCallback callback) {
        this.activity = activity;
        this.context = activity;
        this.callback = callback;
    }


    /**
     * Uploads the file at filePath as multipart part "file". The part is always named
     * image.jpg and typed image/jpeg, whatever the real file is. The long-running engine gets
     * 60000 as its timeout.
     */
    public void dealerUploadDocuments(String filePath, Uri uri, final ProgressBar progressBar, final String documentType) {
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            // Shown here and hidden as the first step of both handlers, before any parsing, so the
            // bar disappears even if decryption or parsing later throws.
            progressBar.setVisibility(View.VISIBLE);
            RestEngine mService = RestEngineGenerator.createServiceForLongRunning(RestEngine.class, 60000);
            File file = new File(filePath);
            MultipartBody.Part body;
            body = MultipartBody.Part.createFormData("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));
            Call<ResponseBody> responseCall = mService.uploadImage(body);
            responseCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        String responseString = null;
                        try {
                            responseString = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // documentType is passed back on both success and failure so the
                            // caller can match the result to the document whose upload it started.
                            callback.onDealerUploadDocumentFailed(e.getMessage(), documentType);
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            return;
                        }
                        String decryptData = CryptoService.getDecrypted(responseString.trim());
                        Gson gson = new Gson();
                        ImageUpload imageUpload = gson.fromJson(decryptData, ImageUpload.class);
                        callback.onDealerUploadDocumentSuccess(imageUpload, documentType);
                    } else {
                        // On an error status the callback receives the HTTP reason phrase from
                        // response.message(), and the error handler is called as well.
                        callback.onDealerUploadDocumentFailed(response.message(), documentType);
                        RetrofitErrorHandler.responseOnError(context, response, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // A transport failure goes only to the error handler;
                    // onDealerUploadDocumentFailed is not called on this path.
                    RetrofitErrorHandler.responseOnFailure(context, t);
                }
            });
        }

    }

    /**
     * Registers the dealer with no auth token; the service receives only the fixed "hmsi" argument
     * and the request.
     */
    public void dealerUploadProfile(final DealerSignUpRequest request) {
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = DialogFactory.showLoadingDialog(activity, "Loading...");
            RestEngine mService = RestEngineGenerator.createEngine(RestEngine.class);
            Call<ResponseBody> responseCall = mService.dealerRegister("hmsi", request);
            responseCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before the body is read, so the loading dialog is gone whatever
                    // the parsing outcome.
                    DismissDialog.dismissWithCheck(progressDialog);
                    if (response.isSuccessful()) {

                        String responseString = null;
                        try {
                            responseString = response.body().string();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the body cannot be read, the failure is reported only through the
                            // error handler, and onDealerUploadProfileSuccess is skipped.
                            RetrofitErrorHandler.responseOnFailure(context, e);
                            return;
                        }
                        String decryptData = CryptoService.getDecrypted(responseString.trim());
                        Gson gson = new Gson();
                        DealerSignUpResponse dealerSignUpResponse = gson.fromJson(decryptData, DealerSignUpResponse.class);
                        callback.onDealerUploadProfileSuccess(dealerSignUpResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(context, response, null);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    RetrofitErrorHandler.responseOnFailure(context, t);
                    DismissDialog.dismissWithCheck(progressDialog);
                }
            });
        }
    }


}

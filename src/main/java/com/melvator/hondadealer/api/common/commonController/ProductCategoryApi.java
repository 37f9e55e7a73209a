/*
 * Fetches the product category catalog for the logged-in user and passes the decrypted, parsed
 * result to a ProductCategoryCatalogCallback. The constructor builds a centered, non-cancelable
 * progress dialog up front. getProductCategory reads the auth token and stored user info from
 * SharedPrefManager, picks the dealer or advisor endpoint from the user type, and enqueues the
 * call. Successful responses are trimmed, decrypted and parsed with Gson. HTTP errors and
 * transport failures go to RetrofitErrorHandler, and error responses also carry the
 * RefreshTokenCallback along.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.ProductCategoryCatalogResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.interfaces.ProductCategoryCatalogCallback;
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

public class ProductCategoryApi {
    private final Context mContext;
    private final ProductCategoryCatalogCallback cartCallback;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;




    /**
     * The Activity is stored as a plain Context, but getProgressDialog casts it back to Activity
     * to get its LayoutInflater, so this constructor needs a real Activity.
     */
    public ProductCategoryApi(Activity context, ProductCategoryCatalogCallback cartCallback, RefreshTokenCallback refreshTokenCallback) {
        this.mContext = context;
        this.cartCallback = cartCallback;
        this.refreshTokenCallback = refreshTokenCallback;

        dialog = getProgressDialog();

    }



    /**
     * Assigns the field as well as returning it. The dialog ignores back presses and outside taps,
     * and its title-less, transparent window leaves only the inflated progress_dialog layout
     * visible, centered on screen.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

        View view = inflater.inflate(R.layout.progress_dialog, null);

        dialog.setView(view);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
    }

    private void hideProgress() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null)
            dialog.show();
    }





    public void getProductCategory() {
        if (!GlobalValues.netState) {
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {

            RestEngine restEngine = RestEngineGenerator.createEngine(RestEngine.class);

            SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);

            String auth_token1 = sharedPrefManager.getAuthToken();
            String userInfo = sharedPrefManager.getUserInfo();
            // Stored user info is JSON; Gson returns null when given null, which the check below
            // turns into the advisor endpoint.
            UserInfoResponse userinfoResponse = new Gson().fromJson(userInfo, UserInfoResponse.class);

            Call<ResponseBody> call;

            // Only a user type equal to "Dealer", ignoring case, selects the dealer endpoint; any
            // other type, or no saved user info, selects the advisor endpoint. getData() is read
            // directly, so saved info is expected to carry a data object.
            if (userinfoResponse!=null&&userinfoResponse.getData().getUserType().equalsIgnoreCase("Dealer")) {
                // Both endpoints receive the same auth token and the same fixed second argument;
                // only the method differs.
                call = restEngine.getDealerCategoryProducts(auth_token1, "hmsi");
            } else {
                call = restEngine.getAdvisorCategoryProducts(auth_token1, "hmsi");
            }



            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        ResponseBody result = response.body();
                        String body = null;
                        // A body read error is reported through the failure handler and returns,
                        // so the catalog callback is not called.
                        try {
                            body = result.string();


                        } catch (Exception e) {
                            e.printStackTrace();
                            RetrofitErrorHandler.responseOnFailure(mContext, e);
                            return;
                        }

                        // Trimming comes before decryption so stray whitespace isn't passed to
                        // CryptoService; the decrypted text is then parsed into the catalog
                        // response.
                        body = body.trim();
                        body = CryptoService.getDecrypted(body);

                        Gson gson = new Gson();
                        ProductCategoryCatalogResponse productCategoryCatalogResponse = gson.fromJson(body, ProductCategoryCatalogResponse.class);


                        cartCallback.onProductCategoryCatalogUpdate(productCategoryCatalogResponse);
                    } else {
                        RetrofitErrorHandler.responseOnError(mContext,response,refreshTokenCallback);

                    }
                }

                // Transport failures are logged and passed to the handler; the catalog callback
                // receives nothing, so the caller sees no update.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("Error", t.toString() + "");
                    RetrofitErrorHandler.responseOnFailure(mContext, t);

                }
            });
        }
    }
}

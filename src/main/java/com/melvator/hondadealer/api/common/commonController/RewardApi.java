/*
 * Fetches one page of reward products for the logged-in user and passes the parsed catalogue to a
 * ProductCatalogCallback. It reads the auth token and the cached user info from SharedPrefManager,
 * and the user info decides between the dealer and advisor product endpoints. The request is
 * enqueued while a non-cancellable progress dialog, built once in the constructor, is on screen.
 * Successful bodies are decrypted and parsed with Gson, HTTP errors and transport failures go to
 * RetrofitErrorHandler, and every callback path hides the dialog.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.interfaces.ProductCatalogCallback;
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

public class RewardApi {
    private final Context mContext;
    private final ProductCatalogCallback cartCallback;
    private AlertDialog dialog;
    private RefreshTokenCallback refreshTokenCallback;


    /**
     * The activity is kept only as a Context. getProgressDialog casts it back to Activity to get
     * the layout inflater, so the constructor must receive a real Activity.
     */
    public RewardApi(Activity activity, ProductCatalogCallback cartCallback,RefreshTokenCallback refreshTokenCallback) {
        this.mContext = activity;
        this.cartCallback = cartCallback;
        this.refreshTokenCallback=refreshTokenCallback;
        dialog = getProgressDialog();
    }

    /**
     * Also assigns the dialog field. Cancelling by back press or outside touch is disabled, and
     * the transparent background shows only the centred progress layout.
     */
    private AlertDialog getProgressDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialog.setView(view);

        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return dialog;
    }

    private void hideProgress() {
        if (dialog != null) dialog.dismiss();
    }

    private void showProgress() {
        if (dialog != null) dialog.show();
    }

    /**
     * Page size is fixed at 10 items, and currentpage and productRewardType are forwarded
     * unchanged. When GlobalValues.netState is false it returns after a toast, without showing
     * progress or calling the callback.
     */
    public void getProductCatalogs(String searchQuery, int currentpage,Integer[] productRewardType) {
        if (!GlobalValues.netState) {
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        int itemsPerPage=10;
        Integer[] rewardType=productRewardType;
        SharedPrefManager sharedPrefManager=new SharedPrefManager(mContext);
        String token = sharedPrefManager.getAuthToken();
        RestEngine userEngine = RestEngineGenerator.createEngine(RestEngine.class);
        Call<ResponseBody> call;
        String strInfo=sharedPrefManager.getUserInfo();
        // User info is cached as a JSON string. Gson returns null for a null string, and that case
        // falls through to the advisor branch below.
        UserInfoResponse infoResponse = new Gson().fromJson(strInfo, UserInfoResponse.class);
        // The dealer endpoint is used only when a user type is present and is not "Advisor",
        // ignoring case. For example, "Dealer" goes to getDealerProducts, while "ADVISOR", a
        // missing user type or missing user info goes to getAdvisorProducts.
        if(infoResponse!=null && infoResponse.getData()!=null && infoResponse.getData().getUserType()!=null && !infoResponse.getData().getUserType().equalsIgnoreCase("Advisor")){
            call = userEngine.getDealerProducts(token,"hmsi",searchQuery,currentpage,itemsPerPage,rewardType);
        }else{
            call = userEngine.getAdvisorProducts(token,"hmsi",searchQuery,currentpage,itemsPerPage,rewardType);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hiding first means every outcome below closes the spinner, including the early
                // return after a body-read error.
                hideProgress();
                if (response.isSuccessful()) {
                    String res = null;
                    try {
                        // The body stream can be consumed only once. A read exception is reported
                        // through the failure handler and no catalogue callback follows.
                        res =  response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(mContext, e);
                        return;
                    }

                    // The server returns encrypted text. It is trimmed, decrypted into JSON, and
                    // then mapped onto ProductCatalogResponse.
                    String  json = CryptoService.getDecrypted(res.trim());
                    ProductCatalogResponse cartResponse = new Gson().fromJson(json, ProductCatalogResponse.class);
                    cartCallback.onProductCatalogUpdate(cartResponse);

                } else {
                        // Non-2xx responses are passed to the shared handler together with the
                        // refresh-token callback. cartCallback is not invoked on this path.
                        RetrofitErrorHandler.responseOnError(mContext, response, refreshTokenCallback);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // The throwable is logged under the tag "Error" before the shared failure handling
                // and the dialog dismissal.
                Log.e("Error", "" + throwable.toString());
                RetrofitErrorHandler.responseOnFailure(mContext, throwable);
                hideProgress();
            }
        });

    }
}

/*
 * Asks the server to delete a cart entry and passes the parsed DeleteCardResponse to the host
 * activity. That activity must implement DeleteCartCallback and RefreshTokenCallback, since the
 * constructor casts it to both. removeCart shows the progress dialog and queues getDeleteCart. On
 * a 2xx status it reads, trims, decrypts and Gson-parses the body before calling onDeleteCart.
 * Transport failures and other statuses go to RetrofitErrorHandler. This class reads nothing from
 * SharedPrefManager; both identifiers come from the caller.
 */
package com.melvator.hondadealer.api.common.commonController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.DeleteCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.DeleteCardResponse;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.retrofit.RetrofitErrorHandler;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.GlobalValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderItemRemoveApi {

    private Activity activity;
    private AlertDialog dialog;
    private Context context;
    private DeleteCartCallback callback;
    private RefreshTokenCallback refreshTokenCallback;

    public OrderItemRemoveApi(Activity activity) {
        this.activity = activity;
        context = activity;
        // The cast throws ClassCastException at once if the activity does not implement
        // DeleteCartCallback.
        callback = (DeleteCartCallback) activity;
        // getProgressDialog runs before refreshTokenCallback is set; it only needs activity and
        // context, which are already assigned above.
        dialog = getProgressDialog();
        refreshTokenCallback = (RefreshTokenCallback) activity;
    }

    /**
     * Because the dialog cannot be cancelled by the back key or an outside tap, hideProgress must
     * be called on every exit path once it is shown.
     */
    private android.support.v7.app.AlertDialog getProgressDialog() {
        dialog = new android.support.v7.app.AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.progress_dialog, null);
        dialog.setView(dialogLayout);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    private void hideProgress() {
        if (dialog != null) {

            dialog.dismiss();
        }
    }

    private void showProgress() {
        if (dialog != null) {

            dialog.show();
        }

    }

    /**
     * shipmemtId becomes getDeleteCart's first argument and cartid its third, with the fixed
     * string "hmsi" between them.
     */
    public void removeCart(String shipmemtId, String cartid) {

        // When offline, the method returns before showProgress, so only a toast appears and no
        // callback runs.
        if (!GlobalValues.netState) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        RestEngine api = RestEngineGenerator.createEngine(RestEngine.class);

        Call<ResponseBody> cartApi = api.getDeleteCart(shipmemtId , "hmsi",cartid);
        cartApi.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                RetrofitErrorHandler.responseOnFailure(context, t);

                hideProgress();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        RetrofitErrorHandler.responseOnFailure(context, e);
                        hideProgress();
                        return;
                    }
                    // Gson receives the decrypted text only; onDeleteCart is called with whatever
                    // DeleteCardResponse it produces.
                    responseData = CryptoService.getDecrypted(responseData.trim());
                    Gson gson = new Gson();
                    DeleteCardResponse data = gson.fromJson(responseData, DeleteCardResponse.class);
                    callback.onDeleteCart(data);
                }else {
                    // Statuses other than 2xx go to responseOnError with the activity as the
                    // refresh-token callback; onDeleteCart is not called.
                    RetrofitErrorHandler.responseOnError(context, response,refreshTokenCallback);
                }

                // This is reached for both 2xx and error statuses (an unreadable body dismisses it
                // above), so the dialog never outlives the response.
                hideProgress();
            }
        });
    }
}

package com.melvator.hondadealer.retrofit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.RefreshTokenApi;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Response;

/**
 * Shared handling of failed backend calls. Callers hand over the error response or the transport
 * failure; screens go on from their own callbacks.
 */
public class RetrofitErrorHandler {

    private static final String TAG = RetrofitErrorHandler.class.getSimpleName();

    /**
     * A 401 with a callback and an Activity context starts a token refresh; the callback then
     * stores the new tokens (RefreshTokenApi itself ends the session if the refresh is refused).
     * Every other error shows the server's message as a toast.
     */
    public static void responseOnError(Context context, Response<?> response, RefreshTokenCallback refreshTokenCallback) {
        try {
            if (response.code() == 401 && refreshTokenCallback != null && context instanceof Activity) {
                new RefreshTokenApi((Activity) context, refreshTokenCallback).getRefreshToken();
                return;
            }
            String message = ErrorUtils.parseError(response).message();
            Log.e(TAG, "HTTP " + response.code() + ": " + message);
            if (TextUtils.isEmpty(message))
                message = context.getString(R.string.an_error_occured);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "responseOnError failed", e);
        }
    }

    /**
     * The request got no answer (a timeout or an unreachable server), or its answer could not be
     * read.
     */
    public static void responseOnFailure(Context context, Throwable t) {
        try {
            Log.e(TAG, "Request failed", t);
            int message = t instanceof SocketTimeoutException ? R.string.server_timeout
                    : t instanceof IOException ? R.string.server_unreachable : R.string.an_error_occured;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "responseOnFailure failed", e);
        }
    }
}

package com.melvator.hondadealer.retrofit;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvator.hondadealer.utils.CryptoService;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Reads the message of an error response. Error bodies are encrypted like every other body:
 * Base64 of AES over JSON such as {"message":"..."}. A body that does not decrypt is taken as
 * plain text, and text that is not JSON is the message itself. A JSON body without "message", or
 * an empty or missing body, gives the HTTP reason phrase. The error body can be read only once.
 */
public class ErrorUtils {

    public static APIError parseError(Response<?> response) {
        String text = null;
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                text = errorBody.string().trim();
                String decrypted = CryptoService.getDecrypted(text);
                if (decrypted != null)
                    text = decrypted.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String message = text;
        try {
            if (!TextUtils.isEmpty(text)) {
                JsonElement json = new JsonParser().parse(text);
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    message = object.has("message") && object.get("message").isJsonPrimitive()
                            ? object.get("message").getAsString() : null;
                }
            }
        } catch (Exception e) {
            // Not JSON: the text itself is the message.
        }
        if (TextUtils.isEmpty(message))
            message = response.message();
        return new APIError(response.code(), message);
    }
}

/*
 * Holds a token refresh reply mapped by Gson; refresh_token has no setter, so it changes only
 * through deserialization or direct field access.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse1 {

    @SerializedName("refresh_token")
    public String refresh_token;
    @SerializedName("token")
    public String token;

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

package com.melvator.hondadealer.api.common.commonRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Maps a JSON reply carrying a new access token and a refresh token.
 */
public class RefreshTokenResponse {


    /**
     * The keys are bound through annotations, so they hold even if the fields are renamed.
     */
    @SerializedName("refresh_token")
    public String refresh_token;

    @SerializedName("token")
    public String token;

    /**
     * The accessor names keep the underscore from the field name.
     */
    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

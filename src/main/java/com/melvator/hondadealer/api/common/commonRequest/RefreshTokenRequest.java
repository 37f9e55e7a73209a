package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Carries only the refresh token, under a field named refresh_token.
 */
public class RefreshTokenRequest {
    public String refresh_token;
}

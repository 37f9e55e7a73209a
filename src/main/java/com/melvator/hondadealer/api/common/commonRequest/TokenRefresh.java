package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Body of the relative token/refresh call, which nothing uses; RefreshTokenApi sends
 * RefreshTokenRequest instead. Gson serializes it as an empty JSON object.
 */
public class TokenRefresh {
}

/*
 * Listener for token refresh, given a RefreshTokenResponse1 on success or an error message when
 * the refresh fails.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;

public interface RefreshTokenCallback {
    void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse1);

    void onRefreshTokenFailed(String errorMessage);
}

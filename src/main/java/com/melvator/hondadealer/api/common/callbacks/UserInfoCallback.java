/*
 * Listener for user info, given the UserInfoResponse on success or a message string on failure.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;

public interface UserInfoCallback {
    void onUserInfoSuccess(UserInfoResponse userInfoResponse);

    void onUserInfoFailed(String message);
}

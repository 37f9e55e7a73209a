/*
 * Listener receiving the ResetPasswordResponse of a password reset; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.ResetPasswordResponse;

public interface ResetPasswordCallback {
    void onResetPasswordCallback(ResetPasswordResponse response);
}

/*
 * Listener given the ForgotPinResponse of a forgot-PIN request; only a success hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.ForgotPinResponse;

public interface ForgotPinCallback {
    void onForgotCallback(ForgotPinResponse forgotPinResponse);
}

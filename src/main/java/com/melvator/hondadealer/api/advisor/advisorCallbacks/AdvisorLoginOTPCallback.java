/*
 * Single-method listener that hands a LoginOtpResponse to whoever implements it.
 */
package com.melvator.hondadealer.api.advisor.advisorCallbacks;

import com.melvator.hondadealer.api.common.commonResponse.LoginOtpResponse;

public interface AdvisorLoginOTPCallback {
    void onAdvisorLoginSuccess(LoginOtpResponse advisorLoginOTPCallback);
}

/*
 * Single-method listener that hands an AdvisorLoginResponse from OTP validation to its
 * implementer.
 */
package com.melvator.hondadealer.api.advisor.advisorCallbacks;

import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorLoginResponse;

public interface AdvisorValidateOTPCallback {

    void onAdvisorLoginOTPSuccess(AdvisorLoginResponse advisorLoginOTPCallback);
}

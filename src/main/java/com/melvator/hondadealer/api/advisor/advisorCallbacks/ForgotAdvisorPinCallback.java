/*
 * Single-method listener that hands a ForgotAdvisorPinResponse to whoever implements it.
 */
package com.melvator.hondadealer.api.advisor.advisorCallbacks;

import com.melvator.hondadealer.api.advisor.advisorResponse.ForgotAdvisorPinResponse;

public interface ForgotAdvisorPinCallback {
    void onForgotAdvisorPinCallback(ForgotAdvisorPinResponse commonResponse);
}

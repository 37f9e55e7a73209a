/*
 * Single-method listener that hands an AdvisorLoginResponse to whoever implements it.
 */
package com.melvator.hondadealer.api.advisor.advisorCallbacks;

import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorLoginResponse;

public interface AdvisorLoginCallback {
    void onAdvisorLogin(AdvisorLoginResponse advisorLoginCallback);

}

/*
 * Single-method listener that hands an AdvisorTypeResponse to whoever implements it.
 */
package com.melvator.hondadealer.api.advisor.advisorCallbacks;

import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorTypeResponse;

public interface AdvisorTypeCallback {
    void onAdvisorTypeCallback(AdvisorTypeResponse AdvisorTypeResponseBean);
}

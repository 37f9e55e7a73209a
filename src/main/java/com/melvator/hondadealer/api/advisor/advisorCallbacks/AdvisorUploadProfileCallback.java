/*
 * Single-method listener that hands an AdvisorUploadProfileResponse, together with a fragment tag
 * string, to its implementer.
 */
package com.melvator.hondadealer.api.advisor.advisorCallbacks;

import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorUploadProfileResponse;

public interface AdvisorUploadProfileCallback {
    void onAdvisorUploadProfileSuccess(AdvisorUploadProfileResponse advisorUploadProfileResponseBean, String fragTag);
}

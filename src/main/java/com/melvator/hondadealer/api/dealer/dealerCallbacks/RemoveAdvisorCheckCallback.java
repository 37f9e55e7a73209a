package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.dealer.dealerResponse.DealerRemoveAdvisorCheckOTPResponse;

/**
 * The send step also hands back the id of the advisor being removed; the verify step has only
 * the response.
 */
public interface RemoveAdvisorCheckCallback {
    void onRemoveAdvisorCheckSuccess(DealerRemoveAdvisorCheckOTPResponse response, String advisorId);

    void onRemoveAdvisorVerifyOTPSuccess(DealerRemoveAdvisorCheckOTPResponse response);
}

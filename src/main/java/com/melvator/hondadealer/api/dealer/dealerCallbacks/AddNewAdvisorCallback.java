package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.dealer.dealerResponse.DealerAddAdvisorResp;

/**
 * Delivers the reply to a dealer adding an advisor; this interface has no failure method.
 */
public interface AddNewAdvisorCallback {
    void onAddNewAdvisorSuccess(DealerAddAdvisorResp response);
}

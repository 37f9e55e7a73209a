package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;

/**
 * Delivers the dealer login reply, which has the same shape as the OTP check reply.
 */
public interface DealerCodeCheckCallback {
    void onDealerCodeCheckSuccess(DealerCheckOTPResp response);
}

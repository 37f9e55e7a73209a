package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.dealer.dealerResponse.ReferredCustomerResponse;

/**
 * Delivers the referred customer check reply; this interface has no failure method.
 */
public interface ReferralCustomerCallback {
    void onReferalCustomerSuccess(ReferredCustomerResponse response);
}

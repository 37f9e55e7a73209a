package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.dealer.dealerResponse.RedemptionStatusResponse;

/**
 * Delivers whether redemption is open for the user type; this interface has no failure method.
 */
public interface RedemptionStatusCallback {
    void onRedemptionStatusSuccess(RedemptionStatusResponse response);
}

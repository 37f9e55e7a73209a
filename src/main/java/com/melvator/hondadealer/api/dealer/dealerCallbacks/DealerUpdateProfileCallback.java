package com.melvator.hondadealer.api.dealer.dealerCallbacks;

/**
 * Delivers the decrypted JSON text of the dealer profile update reply.
 */
public interface DealerUpdateProfileCallback {
    void onDealerUpdateProfileSuccess(String response);
}

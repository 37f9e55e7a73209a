package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.dealer.dealerResponse.BankDetailResponse;

/**
 * Delivers the dealer's reimbursement bank accounts; this interface has no failure method.
 */
public interface BankDetailCallback {
    void onBankDetailSuccess(BankDetailResponse response);
}

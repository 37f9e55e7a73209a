package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;

/**
 * Success delivers the reply to the dealer-code OTP check; failure delivers only a message string.
 */
public interface DealerCheckOTPCallback {
    void onDealerCheckOTPSuccess(DealerCheckOTPResp response);

    void onDealerCheckOTPFailed(String message);
}

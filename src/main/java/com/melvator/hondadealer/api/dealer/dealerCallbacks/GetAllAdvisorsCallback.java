package com.melvator.hondadealer.api.dealer.dealerCallbacks;

import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorResp;

/**
 * Success delivers one page of the dealer's advisors; failure delivers only a message string.
 */
public interface GetAllAdvisorsCallback {
    void onGetAllAdvisorSuccess(AllAdvisorResp response);

    void onGetAllAdvisorFailed(String message);
}

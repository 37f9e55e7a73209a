/*
 * Listener for an order summary, given the parsed MyOrderSummaryResponse on success or a message
 * on failure.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.MyOrderSummaryResponse;

public interface MyOrderSummaryCallback {
    void onOrderSummaryCallback(MyOrderSummaryResponse response);

    void onOrderSummaryFailed(String message);
}

/*
 * Listener handed the CompleteCartResponse of a cart completion request; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.CompleteCartResponse;

public interface CompleteCartCallback {
    void onCompleteCart(CompleteCartResponse response);
}

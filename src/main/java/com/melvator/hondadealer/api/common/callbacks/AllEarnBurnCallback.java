/*
 * Listener for earn/burn history, given a parsed AllEarnBurnResponse on success or a plain error
 * message on failure.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.AllEarnBurnResponse;

public interface AllEarnBurnCallback {
    void allEarnBurnCallBacks(AllEarnBurnResponse allEarnBurnResponse);

    void allEarnBurnFailed(String errorMessage);
}

/*
 * Listener for pincode lookups, given a parsed PincodeResponse on success or an error message on
 * failure.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.PincodeResponse;

public interface PincodeCallback {
    void onPinCodeSuccess(PincodeResponse pincodeResponse);

    void onPinCodeFailed(String errorMessage);
}

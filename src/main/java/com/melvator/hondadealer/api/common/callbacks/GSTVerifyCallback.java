/*
 * Listener for GST verification; both hooks carry a success flag, paired with either the parsed
 * response or a message.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.GSTVerifyResponse;

public interface GSTVerifyCallback {
    void onGSTVerifyCallback(boolean success, GSTVerifyResponse gstVerifyResponse);
    void onGSTFailure(boolean success, String msg);
}

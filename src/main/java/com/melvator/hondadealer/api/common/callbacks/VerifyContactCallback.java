/*
 * Listener handed the VerifyContactResponse of a contact verification; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.VerifyContactResponse;

public interface VerifyContactCallback {
    void onVerifyContactCallback(VerifyContactResponse response);
}

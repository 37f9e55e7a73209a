/*
 * Listener receiving the ValidateContactResponse of a contact validation; no failure hook is
 * declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.ValidateContactResponse;

public interface ValidateContactCallback {
    void onValidateContactCallback(ValidateContactResponse response);
}

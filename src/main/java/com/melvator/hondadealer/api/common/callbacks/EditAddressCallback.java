/*
 * Listener handed the EditAddressResponse after an address edit; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.EditAddressResponse;

public interface EditAddressCallback {
    void onEditAddressSuccess(EditAddressResponse response);
}

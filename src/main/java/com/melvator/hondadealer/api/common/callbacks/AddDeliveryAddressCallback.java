/*
 * Listener for adding a delivery address; its success hook receives DeleteAddressResponse, the
 * same type the delete and update listeners receive.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.DeleteAddressResponse;

public interface AddDeliveryAddressCallback {
    void onAddDeliveryAddressSuccess(DeleteAddressResponse response);
}

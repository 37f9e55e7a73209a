/*
 * Listener for updating a delivery address, receiving the DeleteAddressResponse type that the add
 * and delete listeners also receive.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.DeleteAddressResponse;

public interface UpdateDeliveryAddressCallback {
    void onUpdateDeliveryAddressSuccess(DeleteAddressResponse response);
}

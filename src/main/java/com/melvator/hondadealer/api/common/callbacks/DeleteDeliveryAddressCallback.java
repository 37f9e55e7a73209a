/*
 * Listener for deleting a delivery address, receiving the DeleteAddressResponse type that the add
 * and update listeners also receive.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.DeleteAddressResponse;

public interface DeleteDeliveryAddressCallback {
    void onDeleteDeliveryAddressSuccess(DeleteAddressResponse response);
}

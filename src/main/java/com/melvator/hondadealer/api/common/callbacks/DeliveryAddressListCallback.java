/*
 * Listener given the DeliveryAddressResponse for the delivery address list; only a success hook is
 * declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.DeliveryAddressResponse;

public interface DeliveryAddressListCallback {
    void onDeliveryAddressSuccess(DeliveryAddressResponse response);
}

/*
 * Listener handed the OrderCartResponse of a cart order; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.OrderCartResponse;

public interface OrderCartCallback {

    void onOrderCart(OrderCartResponse response);

}

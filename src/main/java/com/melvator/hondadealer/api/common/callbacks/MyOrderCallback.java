/*
 * Listener receiving a MyOrderResponse; no failure hook is declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.MyOrderResponse;

public interface MyOrderCallback {
    void onMyOrderCallback(MyOrderResponse response);

}

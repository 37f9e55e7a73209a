/*
 * Listener handed the TrackOrderResponse of an order-tracking request; success only.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse;

public interface TrackOrderCallback {
    void onTrackOrderSuccess(TrackOrderResponse response);
}

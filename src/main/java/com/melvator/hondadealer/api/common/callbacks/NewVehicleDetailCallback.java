/*
 * Listener receiving the NewVehicleDetailResponse for a new vehicle; only a success hook is
 * declared.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.NewVehicleDetailResponse;

public interface NewVehicleDetailCallback {
    void onNewVehicleCallback(NewVehicleDetailResponse response);
}

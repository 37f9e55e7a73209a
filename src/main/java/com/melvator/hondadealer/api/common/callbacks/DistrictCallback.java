/*
 * Listener for the district list, delivered as a StateResponse.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.StateResponse;

public interface DistrictCallback {
    void onDistrictSuccess(StateResponse districtResponse);
}

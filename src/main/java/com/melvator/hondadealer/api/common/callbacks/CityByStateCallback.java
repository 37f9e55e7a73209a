/*
 * Listener for cities looked up by state ID, also delivered as a StateResponse.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.StateResponse;

public interface CityByStateCallback {
    void onCityByStateIdSuccess(StateResponse cityResponse);
}

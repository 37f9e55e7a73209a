/*
 * Listener for cities looked up by district; the result arrives as a StateResponse.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.StateResponse;

public interface CityByDistrictCallback {
    void onCityByDistrictSuccess(StateResponse cityResponse);
}

/*
 * Listener for a vehicle list, receiving the VehicleVerificationResponse type that
 * VerifyVehicleCallback also receives.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.VehicleVerificationResponse;

public interface OnVehicleListCallback {
    void onVehicleCallBack(VehicleVerificationResponse response);
}

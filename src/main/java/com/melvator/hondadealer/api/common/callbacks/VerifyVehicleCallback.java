/*
 * Listener for vehicle verification, given a parsed VehicleVerificationResponse on success or,
 * when denied, the raw Retrofit response with its status code and error body intact.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.VehicleVerificationResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface VerifyVehicleCallback {
    void onVerifyVehicleSuccess(VehicleVerificationResponse response);
    void onVerifyVehicleDenied(Response<ResponseBody> response);
}

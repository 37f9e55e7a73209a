package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Engine and frame number of the vehicle to check before a customer is enrolled; the fields are
 * public and null until set.
 */
public class VehicleVerificationRequest {

    public String engineNumber;
    public String frameNumber;

}

package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Holds the exchange code, engine number and frame number for a new vehicle.
 */
public class NewVehicleRequest {

    public NewVehicleRequest() {

    }

    public String exchangeCode;
    public String engineNumber;
    public String frameNumber;

}

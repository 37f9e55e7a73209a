package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Carries the vehicle id that is sent when asking for a voucher OTP.
 */
public class VoucherGenerateOTPRequest {

    /**
     * Public, so it can be set directly without the setter; it stays null if never set.
     */
    public String vehicleId;

    public VoucherGenerateOTPRequest() {

    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}

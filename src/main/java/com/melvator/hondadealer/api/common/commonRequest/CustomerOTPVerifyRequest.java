/*
 * Carries an OTP, its token and a vehicle id for customer OTP verification.
 */
package com.melvator.hondadealer.api.common.commonRequest;

public class CustomerOTPVerifyRequest {

    /**
     * The fields are public, so they can be set directly or through the setters; any field left
     * unset stays null.
     */
    public String otp, otpToken, vehicleId;

    public CustomerOTPVerifyRequest() {

    }

    public String getOtp() {
        return otp;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}

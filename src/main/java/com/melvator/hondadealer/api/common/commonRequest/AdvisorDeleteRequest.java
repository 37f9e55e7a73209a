/*
 * Holds an OTP and its token for an advisor delete request.
 */
package com.melvator.hondadealer.api.common.commonRequest;

public class AdvisorDeleteRequest {

    /**
     * Both fields are public, so the setters are optional, and unset values stay null.
     */
    public String otp, otpToken;

    public AdvisorDeleteRequest() {

    }

    public String getOtp() {
        return otp;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}

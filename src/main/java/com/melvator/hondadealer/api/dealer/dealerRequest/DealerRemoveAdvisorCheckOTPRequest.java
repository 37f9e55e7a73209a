package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * OTP of the advisor removal with the token the send call returned.
 */
public class DealerRemoveAdvisorCheckOTPRequest {

    private String otp;
    private String otpToken;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }
}

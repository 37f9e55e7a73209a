package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * OTP sent to the dealer's phone together with the token the OTP request returned.
 */
public class DealerVerifyOTPRequest {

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

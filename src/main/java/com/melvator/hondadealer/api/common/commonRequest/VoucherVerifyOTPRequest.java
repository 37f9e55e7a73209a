package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Holds an OTP and its token; VoucherOTPVerifyApi sends an instance as the body of
 * getVoucherVerifyOTP.
 */
public class VoucherVerifyOTPRequest {

    /**
     * Public fields, so callers may fill them directly; unset values stay null.
     */
    public String otp, otpToken;

    public VoucherVerifyOTPRequest() {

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

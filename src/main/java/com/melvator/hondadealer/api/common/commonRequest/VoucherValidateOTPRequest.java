package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Holds an OTP and its token for a voucher validation OTP check.
 */
public class VoucherValidateOTPRequest {

    /**
     * Both fields are public, and they stay null until assigned.
     */
    public String otp, otpToken;

    public VoucherValidateOTPRequest() {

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

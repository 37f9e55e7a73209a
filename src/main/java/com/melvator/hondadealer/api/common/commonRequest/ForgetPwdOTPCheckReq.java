package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Holds an OTP and its token for the forgot-password OTP check.
 */
public class ForgetPwdOTPCheckReq {

    /**
     * Public fields, so callers may skip the setters; unset fields remain null.
     */
    public String otp, otpToken;

    public ForgetPwdOTPCheckReq() {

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

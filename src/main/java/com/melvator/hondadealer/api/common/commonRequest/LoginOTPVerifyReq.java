/*
 * Holds an OTP and its token for login OTP verification.
 */
package com.melvator.hondadealer.api.common.commonRequest;

import com.google.gson.annotations.SerializedName;

public class LoginOTPVerifyReq {


    /**
     * The serialized names match the field names, so these annotations keep the JSON keys fixed if
     * the fields are renamed.
     */
    @SerializedName("otp")
    public String otp;

    @SerializedName("otpToken")
    public String otpToken;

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

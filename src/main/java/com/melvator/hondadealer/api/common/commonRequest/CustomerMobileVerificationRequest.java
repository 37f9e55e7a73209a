package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Customer mobile number to which the enrolment OTP is sent.
 */
public class CustomerMobileVerificationRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

package com.melvator.hondadealer.api.advisor.advisorRequest;

/**
 * Advisor's registered mobile number, to which the PIN-reset OTP is sent.
 */
public class ForgotAdvisorPinRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * Advisor the dealer wants to remove; the OTP goes to the advisor's phone.
 */
public class DealerRemoveAdvisorSendOTPRequest {

    private String advisorId;
    private String phone;

    public String getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(String advisorId) {
        this.advisorId = advisorId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

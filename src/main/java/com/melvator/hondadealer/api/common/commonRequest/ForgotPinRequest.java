package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Holds a dealer code and a phone number for a forgot-PIN request.
 */
public class ForgotPinRequest {
    /**
     * Both values are plain strings with public access, so any format checks happen elsewhere.
     */
    public String dealerCode, phone;

    public ForgotPinRequest() {
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

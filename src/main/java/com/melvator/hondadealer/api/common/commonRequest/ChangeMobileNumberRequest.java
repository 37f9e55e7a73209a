package com.melvator.hondadealer.api.common.commonRequest;

/**
 * The new mobile number requested for the dealer.
 */
public class ChangeMobileNumberRequest {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Dealer code with the mobile number and e-mail address to be verified by OTP.
 */
public class ValidateContactRequest {

    private String dealer_code;
    private String email;
    private String phone;

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

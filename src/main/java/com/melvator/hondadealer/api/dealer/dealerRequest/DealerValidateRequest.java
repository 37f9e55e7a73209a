package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * Dealer login body with dealer code and PIN; the accessors use underscore names, like
 * AdvisorLoginRequest.
 */
public class DealerValidateRequest {

    public String dealer_code;
    public String password;


    public String get_dealer_code() {
        return dealer_code;
    }

    public String get_password() {
        return password;
    }


    public void set_dealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public void set_password(String password) {
        this.password = password;
    }

}

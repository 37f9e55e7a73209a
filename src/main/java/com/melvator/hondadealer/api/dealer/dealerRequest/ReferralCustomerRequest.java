package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * Referred customer's mobile number, referral code and vehicle numbers; the fields are public and
 * null until set.
 */
public class ReferralCustomerRequest {

    public String phone;
    public String referCode;
    public String frameNumber;
    public String engineNumber;

}

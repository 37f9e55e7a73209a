package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Holds a user id and a payment method, both as strings.
 */
public class OrderCartRequest {
    public String userId;
    public String paymentMethod;
}

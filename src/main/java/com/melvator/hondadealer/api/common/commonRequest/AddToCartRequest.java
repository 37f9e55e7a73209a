/*
 * Public fields for an add-to-cart request; quantity is held as a string.
 */
package com.melvator.hondadealer.api.common.commonRequest;

public class AddToCartRequest {
    public String productSKU;
    public String quantity;
    public String userId;
}

package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Carries only a numeric order id, which is 0 when left unset.
 */
public class CompleteCartRequest {
    public int orderId;
}

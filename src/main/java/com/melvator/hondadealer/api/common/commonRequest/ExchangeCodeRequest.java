package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Carries a single exchange code string, null until set.
 */
public class ExchangeCodeRequest {

    public String exchangeCode;
}

package com.melvator.hondadealer.models.interfaces;

/**
 * Call Back interface for api call
 */

public interface ApiCallback {
    /**
     * There is only a success path. requestTag tells which call answered.
     */
    public void onAPISuccess(String requestTag, String requestResponse);
}

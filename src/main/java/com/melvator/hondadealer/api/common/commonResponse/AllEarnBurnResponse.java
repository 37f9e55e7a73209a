/*
 * Gson fills data with AllEarnBurnResponseData objects, which remain unmanaged Realm objects until
 * copied into a Realm. message, total and additionalData come from the top level of the same
 * reply.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * One page of point transactions (earned, spent or both); total counts all rows.
 */
public class AllEarnBurnResponse {

    private Object additionalData;
    /**
     * Null when the key is missing and empty for []. The list size is the size of this page, while
     * total is read separately, so the two can differ; for example 20 rows with a total of 45.
     */
    private List<AllEarnBurnResponseData> data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<AllEarnBurnResponseData> getData() {
        return data;
    }

    public void setData(List<AllEarnBurnResponseData> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

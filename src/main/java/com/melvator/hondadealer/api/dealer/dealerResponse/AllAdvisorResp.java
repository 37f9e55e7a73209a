/*
 * Holds one page of advisor rows in data next to a total that counts all rows, so total can be
 * larger than data.size(). Every field keeps its Java default, null or 0, until a setter fills it.
 */
package com.melvator.hondadealer.api.dealer.dealerResponse;

import java.util.List;

/**
 * One page of the dealer's advisors; total counts all rows.
 */
public class AllAdvisorResp {

    /**
     * additionalData is typed Object, so its shape is not fixed here and must be checked before
     * any cast.
     */
    private Object additionalData;
    private List<AllAdvisorRespData> data;
    private String message;
    /**
     * A primitive int, so an unset total reads as 0 rather than null.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<AllAdvisorRespData> getData() {
        return data;
    }

    public void setData(List<AllAdvisorRespData> data) {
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

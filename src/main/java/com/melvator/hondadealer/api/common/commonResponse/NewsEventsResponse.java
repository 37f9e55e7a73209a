/*
 * Holds a reply envelope whose data is a list of NewsEventsResponseData items, exposed through
 * plain getters and setters.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * One page of CMS news or events; total counts all rows.
 */
public class NewsEventsResponse {

    private Object additionalData;
    /**
     * Kept by reference and null until set.
     */
    private List<NewsEventsResponseData> data;
    private String message;
    /**
     * Independent of the list size, so it can differ from data.size(); nothing here keeps the two
     * in step.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<NewsEventsResponseData> getData() {
        return data;
    }

    public void setData(List<NewsEventsResponseData> data) {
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

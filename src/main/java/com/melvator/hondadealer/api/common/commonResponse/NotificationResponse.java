/*
 * Holds one reply envelope whose data field is a list of NotificationData items, next to a
 * free-form additionalData, a message string and an int total; setters store values and getters
 * hand them back unchanged, with no checks.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * One page of the user's app notifications; total counts all rows.
 */
public class NotificationResponse {

    private Object additionalData;
    /**
     * The getter returns this same list reference, so a caller that edits it changes the
     * envelope's contents.
     */
    private List<NotificationData> data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<NotificationData> getData() {
        return data;
    }

    public void setData(List<NotificationData> data) {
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

/*
 * Holds a reply envelope whose data is a primitive boolean, with getters and setters that only
 * read and assign.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Reply to removing a cart item; data is true when the item was removed.
 */
public class DeleteCardResponse {

    private Object additionalData;
    /**
     * A primitive, so it can never be null and reads false until set; its getter follows the
     * boolean isData naming rather than getData.
     */
    private boolean data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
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

/*
 * Holds four reply-envelope properties as plain fields, each exposed through a getter and setter
 * that assign without checks or copies.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Reply to the dealer forgot-password OTP check. Nothing in the app reads it yet.
 */
public class ForgetPwdCheckOTPResp {

    private Object additionalData;
    /**
     * Declared as Object, so getData hands back whatever was stored without casting; callers that
     * expect a structure must cast it and handle null.
     */
    private Object data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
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

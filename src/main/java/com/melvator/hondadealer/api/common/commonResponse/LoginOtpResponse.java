/*
 * Holds a reply envelope whose data is a nested DataBean with three string fields; getters and
 * setters only read and assign, and nothing links the nested bean back to the envelope.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Reply to a login OTP request: the token to send back with the OTP, and the resend timeout in
 * seconds as text.
 */
public class LoginOtpResponse {

    private Object additionalData;
    /**
     * Null until setData runs, so reading the token or timeout needs a null check first.
     */
    private DataBean data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {

        /**
         * Kept as a String rather than a number, so a caller that counts down must parse it and
         * handle empty or non-numeric text.
         */
        private String otpResetTimeout;
        private String otpToken;
        private String phone;

        public String getOtpResetTimeout() {
            return otpResetTimeout;
        }

        public void setOtpResetTimeout(String otpResetTimeout) {
            this.otpResetTimeout = otpResetTimeout;
        }

        public String getOtpToken() {
            return otpToken;
        }

        public void setOtpToken(String otpToken) {
            this.otpToken = otpToken;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

/*
 * Models the reply to a forgotten-PIN request: the usual message, total and untyped additionalData
 * wrapped around a DataBean that carries an OTP token, the phone it relates to and a reset
 * timeout.
 */
package com.melvator.hondadealer.api.advisor.advisorResponse;

public class ForgotAdvisorPinResponse {

    private Object additionalData;
    private DataBean data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        /**
         * Held as a String with no numeric parsing or unit handling here, so callers must convert
         * it themselves and deal with null.
         */
        private String otpResetTimeout;
        /**
         * Returns null if the token was never set; nothing here checks its format.
         */
        private String otpToken;
        private String phone;

        public String getOtpResetTimeout() {
            return otpResetTimeout;
        }

        public String getOtpToken() {
            return otpToken;
        }

        public String getPhone() {
            return phone;
        }

        public void setOtpResetTimeout(String otpResetTimeout) {
            this.otpResetTimeout = otpResetTimeout;
        }

        public void setOtpToken(String otpToken) {
            this.otpToken = otpToken;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

/*
 * Holds a reply made of plain private fields with getters and setters. The root carries message,
 * total, additionalData and a DataBean, which holds one email result and one phone result, each
 * with its own otpToken and otpResetTimeout. There are no name annotations, so a mapper that binds
 * by field name uses these exact names as JSON keys.
 */
package com.melvator.hondadealer.api.common.commonResponse;

public class ValidateContactResponse  {

    /**
     * Typed Object, so no shape is fixed; callers must check its runtime type before use.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * Primitive int, so an unset total reads as 0.
     */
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

    /**
     * Each bean stays null unless it is set, so callers must check both email and phone before
     * reading a token.
     */
    public static class DataBean {

        private EmailBean email;
        private PhoneBean phone;

        public EmailBean getEmail() {
            return email;
        }

        public PhoneBean getPhone() {
            return phone;
        }

        public void setEmail(EmailBean email) {
            this.email = email;
        }

        public void setPhone(PhoneBean phone) {
            this.phone = phone;
        }

        public static class EmailBean {

            private String email;
            /**
             * Kept as text; no time or duration is parsed here.
             */
            private String otpResetTimeout;
            private String otpToken;
            /**
             * Typed Object, unlike PhoneBean.phone, so whatever value arrives is kept without a
             * fixed type.
             */
            private Object phone;

            public String getEmail() {
                return email;
            }

            public String getOtpResetTimeout() {
                return otpResetTimeout;
            }

            public String getOtpToken() {
                return otpToken;
            }

            public Object getPhone() {
                return phone;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setOtpResetTimeout(String otpResetTimeout) {
                this.otpResetTimeout = otpResetTimeout;
            }

            public void setOtpToken(String otpToken) {
                this.otpToken = otpToken;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }
        }

        /**
         * Has the same token and timeout fields as EmailBean but no email field, and its phone is
         * a String.
         */
        public static class PhoneBean {

            private String otpResetTimeout;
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
}

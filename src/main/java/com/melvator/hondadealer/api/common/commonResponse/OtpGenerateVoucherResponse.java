/*
 * Holds the reply to an otp request as plain mutable objects: a wrapper with a message, an int
 * total, a data part and an additional part. The data part carries the otp code, its token, the
 * phone and a reset timeout; the additional part holds a single SMS response string. Setters store
 * whatever they are given without checks. Getters hand back the same nested objects, so a change
 * made through a returned bean shows up in the wrapper.
 */
package com.melvator.hondadealer.api.common.commonResponse;

public class OtpGenerateVoucherResponse {

    private AdditionalDataBean additionalData;
    private DataBean data;
    private String message;
    /**
     * Defaults to 0 until set, so a real zero cannot be told apart from an absent value.
     */
    private int total;

    public AdditionalDataBean getAdditionalData() {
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

    /**
     * Stores the reference as given, including null; the nested bean is shared, not copied.
     */
    public void setAdditionalData(AdditionalDataBean additionalData) {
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

    public static class AdditionalDataBean {

        private String smsResponse;

        public String getSmsResponse() {
            return smsResponse;
        }

        public void setSmsResponse(String smsResponse) {
            this.smsResponse = smsResponse;
        }
    }

    public static class DataBean {

        /**
         * Held as an int, so leading zeros are lost: a code written 0427 is stored as 427 and must
         * be padded back by any caller that shows it.
         */
        private int otp;
        /**
         * Kept as text; nothing here parses it into a time or a number.
         */
        private String otpResetTimeout;
        private String otpToken;
        private String phone;

        public int getOtp() {
            return otp;
        }

        public String getOtpResetTimeout() {
            return otpResetTimeout;
        }

        public String getOtpToken() {
            return otpToken;
        }

        public String getPhone() {
            return phone;
        }

        public void setOtp(int otp) {
            this.otp = otp;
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

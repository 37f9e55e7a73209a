/*
 * Carries a reply holding a message, a count, a data block with an OTP held as an int, an OTP
 * token, a reset timeout and a phone number, and an extra block with one SMS response text. Every
 * member only stores or returns a value, and nested beans stay null until set.
 */
package com.melvator.hondadealer.api.dealer.dealerResponse;

public class DealerRemoveAdvisorCheckOTPResponse {

    private AdditionalDataBean additionalData;
    private DataBean data;
    private String message;
    /**
     * Starts at 0 and stays 0 unless set, so a missing total and a total of 0 read the same.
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

    /**
     * Static nested holder of one text field; null as a whole when no extra block was given.
     */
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
         * Held as an int, so a code with leading zeros such as 0421 is stored as 421, and any
         * fixed-width display must pad it again; 0 means either never set or a code of 0.
         */
        private int otp;
        /**
         * Kept as text, with no unit or parsing applied here, so callers must convert it before
         * timing anything.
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

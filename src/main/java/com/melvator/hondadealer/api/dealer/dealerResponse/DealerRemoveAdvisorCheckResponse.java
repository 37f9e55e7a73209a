/*
 * Carries the same reply shape as DealerRemoveAdvisorCheckOTPResponse, a message, a count, an OTP
 * data block and an SMS response block, but with public fields tagged with Gson's SerializedName.
 * Gson binds each JSON key to the name in the annotation, not to the Java field name, so a field
 * can be renamed without changing the key it reads. Because the fields are public, callers can
 * bypass the getters and setters, and the two paths always see the same value.
 */
package com.melvator.hondadealer.api.dealer.dealerResponse;

import com.google.gson.annotations.SerializedName;

public class DealerRemoveAdvisorCheckResponse {

    /**
     * Each annotation value currently equals its field name; the annotation value is what Gson
     * matches, so edit it only to change the JSON key.
     */
    @SerializedName("additionalData")
    public AdditionalData additionalData;
    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;
    /**
     * Primitive int, so Gson leaves it at 0 when the key is absent, and a missing total reads the
     * same as 0.
     */
    @SerializedName("total")
    public int total;

    public AdditionalData getAdditionalData() {
        return additionalData;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setAdditionalData(AdditionalData additionalData) {
        this.additionalData = additionalData;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class AdditionalData {

        @SerializedName("smsResponse")
        public String smsResponse;

        public String getSmsResponse() {
            return smsResponse;
        }

        public void setSmsResponse(String smsResponse) {
            this.smsResponse = smsResponse;
        }
    }

    public static class Data {

        /**
         * An int, so leading zeros in a code are lost, and Gson rejects a non-numeric value for
         * this key instead of storing it.
         */
        @SerializedName("otp")
        public int otp;
        /**
         * The timeout stays as text with no unit or conversion.
         */
        @SerializedName("otpResetTimeout")
        public String otpResetTimeout;
        @SerializedName("otpToken")
        public String otpToken;
        @SerializedName("phone")
        public String phone;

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

/*
 * Models a Gson-mapped response whose only nested value is an otpToken string inside data, next to
 * message and total. A response without a data key leaves getData null.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

public class ForgetPwdOTPResp {

    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;
    @SerializedName("total")
    public int total;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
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

    public static class Data {

        /**
         * Null when the data object has no otpToken key.
         */
        @SerializedName("otpToken")
        public String otpToken;

        public String getOtpToken() {
            return otpToken;
        }

        public void setOtpToken(String otpToken) {
            this.otpToken = otpToken;
        }
    }
}

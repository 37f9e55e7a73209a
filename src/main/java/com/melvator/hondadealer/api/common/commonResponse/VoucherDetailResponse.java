/*
 * Holds a reply envelope whose data is a list of DataBean vouchers, each made of five Strings:
 * code, pin, expired_at, points_spent and courier_url. The class neither parses dates or numbers
 * nor checks the URL; each getter returns exactly what its setter stored, and a field never set is
 * null.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * The vouchers of one order item: code, PIN, expiry, points spent and the courier tracking URL.
 */
public class VoucherDetailResponse {

    private Object additionalData;
    private List<DataBean> data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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

        private String code;
        private String pin;
        private String expired_at;
        /**
         * points_spent is text rather than a number, so any arithmetic on it needs parsing first,
         * which can fail on a non-numeric value.
         */
        private String points_spent;
        /**
         * courier_url is stored as a bare String; opening it is left to the caller, which should
         * expect null.
         */
        private String courier_url;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(String expired_at) {
            this.expired_at = expired_at;
        }

        public String getPoints_spent() {
            return points_spent;
        }

        public void setPoints_spent(String points_spent) {
            this.points_spent = points_spent;
        }

        public String getCourier_url() {
            return courier_url;
        }

        public void setCourier_url(String courier_url) {
            this.courier_url = courier_url;
        }
    }
}

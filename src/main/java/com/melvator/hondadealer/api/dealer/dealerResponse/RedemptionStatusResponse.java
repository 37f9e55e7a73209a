/*
 * Carries a reply with a message, a count, an untyped extra value and a data block holding a
 * redemption flag and the next start date as text. Members only store and return values, and data
 * stays null until set.
 */
package com.melvator.hondadealer.api.dealer.dealerResponse;

public class RedemptionStatusResponse {

    /**
     * Declared as Object, so its runtime type depends on the filler and callers must check it
     * before casting.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * Defaults to 0, so an absent total is indistinguishable from 0.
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

    public static class DataBean {

        /**
         * The date stays raw text, with no parsing or time zone handling here; the underscored
         * name fixes the accessor names and, for a mapper binding by field name, the key it reads.
         */
        private String next_redemption_start_date;
        /**
         * Primitive boolean, false until set, so an absent flag reads the same as false; the
         * getter is isRedemption_status.
         */
        private boolean redemption_status;

        public String getNext_redemption_start_date() {
            return next_redemption_start_date;
        }

        public boolean isRedemption_status() {
            return redemption_status;
        }

        public void setNext_redemption_start_date(String next_redemption_start_date) {
            this.next_redemption_start_date = next_redemption_start_date;
        }

        public void setRedemption_status(boolean redemption_status) {
            this.redemption_status = redemption_status;
        }
    }
}

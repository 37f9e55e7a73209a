/*
 * Mutable holder for a response whose data part is a DataBean made mostly of String fields. Fields
 * are private, with getters and setters that only read or assign them. Nothing is validated, so a
 * gstin or pan value is stored exactly as given, including null or empty text.
 */
package com.melvator.hondadealer.api.common.commonResponse;

public class GSTCallbackResponse {

    /**
     * Typed Object, so any value fits; callers test its type before casting.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * Primitive int that reads 0 when never set.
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
     * Every field is a String except networkType, which is Object and can hold any value the
     * producer supplied.
     */
    public static class DataBean {

        private String billingAddress;
        private String billingName;
        private String billingState;
        private String dealerCode;
        private String dealershipName;
        private String gstin;
        private String id;
        private Object networkType;
        private String pan;
        private String promoterName;
        /**
         * A single String rather than a list; whatever it holds is passed through unsplit.
         */
        private String storePictures;

        public String getBillingAddress() {
            return billingAddress;
        }

        public String getBillingName() {
            return billingName;
        }

        public String getBillingState() {
            return billingState;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public String getDealershipName() {
            return dealershipName;
        }

        public String getGstin() {
            return gstin;
        }

        public String getId() {
            return id;
        }

        public Object getNetworkType() {
            return networkType;
        }

        public String getPan() {
            return pan;
        }

        public String getPromoterName() {
            return promoterName;
        }

        public String getStorePictures() {
            return storePictures;
        }

        public void setBillingAddress(String billingAddress) {
            this.billingAddress = billingAddress;
        }

        public void setBillingName(String billingName) {
            this.billingName = billingName;
        }

        public void setBillingState(String billingState) {
            this.billingState = billingState;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public void setDealershipName(String dealershipName) {
            this.dealershipName = dealershipName;
        }

        public void setGstin(String gstin) {
            this.gstin = gstin;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNetworkType(Object networkType) {
            this.networkType = networkType;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setPromoterName(String promoterName) {
            this.promoterName = promoterName;
        }

        public void setStorePictures(String storePictures) {
            this.storePictures = storePictures;
        }
    }
}

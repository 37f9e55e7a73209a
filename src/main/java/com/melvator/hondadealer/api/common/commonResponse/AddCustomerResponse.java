/*
 * Gson fills this from the decrypted reply: message, total and additionalData at the top level,
 * and the acknowledgement under data. Missing keys leave objects null, total 0 and paid false, so
 * data and acknowledgement have to be null-checked before acknowledgementId is read.
 * AddCustomerAdvisorResponse inherits the whole structure.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Reply to a dealer enrolling a customer; the screens move on only when the acknowledgement id
 * is present.
 */
public class AddCustomerResponse {

    /**
     * Declared as Object, so Gson builds maps, lists, strings, booleans or Doubles from whatever
     * JSON arrives; a JSON 5 becomes 5.0.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * 0 when the key is absent, which looks the same as an explicit 0.
     */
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

        private AcknowledgementBean acknowledgement;

        public AcknowledgementBean getAcknowledgement() {
            return acknowledgement;
        }

        public void setAcknowledgement(AcknowledgementBean acknowledgement) {
            this.acknowledgement = acknowledgement;
        }

        public static class AcknowledgementBean {

            /**
             * Read alone, a null value cannot show whether the key was missing or null in the
             * JSON.
             */
            private String acknowledgementId;
            /**
             * Stored as raw text; no date parsing happens during deserialization.
             */
            private String expiredAt;
            /**
             * A separate key from acknowledgementId; the two hold different strings.
             */
            private String id;
            /**
             * A primitive, so a missing key and an explicit false both read as false.
             */
            private boolean paid;

            public String getAcknowledgementId() {
                return acknowledgementId;
            }

            public void setAcknowledgementId(String acknowledgementId) {
                this.acknowledgementId = acknowledgementId;
            }

            public String getExpiredAt() {
                return expiredAt;
            }

            public void setExpiredAt(String expiredAt) {
                this.expiredAt = expiredAt;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isPaid() {
                return paid;
            }

            public void setPaid(boolean paid) {
                this.paid = paid;
            }
        }
    }
}

/*
 * Wraps billing and tax details in a nested DealerBean, so the serialized form places them under a
 * "dealer" object.
 */
package com.melvator.hondadealer.api.common.commonRequest;

public class GSTRequest {

    /**
     * Stays null until setDealer is called, so a new request carries no dealer block.
     */
    private DealerBean dealer;

    public DealerBean getDealer() {
        return dealer;
    }

    public void setDealer(DealerBean dealer) {
        this.dealer = dealer;
    }

    /**
     * A static nested class, so it can be created and filled in without an enclosing GSTRequest
     * instance.
     */
    public static class DealerBean {

        /**
         * All five billing fields are private strings, reached only through the accessors below.
         */
        private String billingAddress;
        private String billingName;
        private String billingState;
        private String gstin;
        private String pan;

        public String getBillingAddress() {
            return billingAddress;
        }

        public String getBillingName() {
            return billingName;
        }

        public String getBillingState() {
            return billingState;
        }

        public String getGstin() {
            return gstin;
        }

        public String getPan() {
            return pan;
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

        public void setGstin(String gstin) {
            this.gstin = gstin;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }
    }
}

/*
 * Holds one reply envelope whose data is a list of DataBean bill rows, each with an id, two
 * timestamps and a tax-inclusive total, all kept as Strings. Callers read the list and each row
 * through getters; nothing here converts, parses or orders the rows.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * One page of the dealer's raised reimbursement bills; total counts all rows. raised_at and
 * reimbursed_at are empty or null until those steps happen.
 */
public class VoucherBillResponse {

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

        private String id;
        /**
         * The timestamps stay unparsed text, so any date formatting or empty-value check happens
         * in the caller.
         */
        private String raised_at;
        private String reimbursed_at;
        /**
         * The amount is a String, so summing or comparing totals needs parsing first; text that is
         * not a number fails at that parsing step, not here.
         */
        private String total_incl_tax;

        /**
         * The only constructor, public and empty, so rows are built with new DataBean() and then
         * filled through setters.
         */
        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRaised_at() {
            return raised_at;
        }

        public void setRaised_at(String raised_at) {
            this.raised_at = raised_at;
        }

        public String getReimbursed_at() {
            return reimbursed_at;
        }

        public void setReimbursed_at(String reimbursed_at) {
            this.reimbursed_at = reimbursed_at;
        }

        public String getTotal_incl_tax() {
            return total_incl_tax;
        }

        public void setTotal_incl_tax(String total_incl_tax) {
            this.total_incl_tax = total_incl_tax;
        }
    }
}

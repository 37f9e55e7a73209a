/*
 * Holds a reply envelope whose data is a list of DataBean bank records, each with six string
 * fields; access is only through plain getters and setters, and the list is kept as handed in.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Bank accounts held for the user for the given purpose; the NEFT screen shows the first.
 */
public class NEFTDetailsResponse {

    private Object additionalData;
    /**
     * May be null or empty; a caller that takes the first entry must check both before calling
     * get(0).
     */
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

    /**
     * One bank record; every field is a String and defaults to null.
     */
    public static class DataBean {

        private String accountHolder;
        /**
         * A String rather than a number, which keeps any leading zeros; nothing here masks or
         * formats it.
         */
        private String accountNumber;
        private String id;
        /**
         * Stored as given, with no case change or length check.
         */
        private String ifscCode;
        private String name;
        /**
         * Lets one list carry records for different uses; nothing here filters by it.
         */
        private String purpose;

        public String getAccountHolder() {
            return accountHolder;
        }

        public void setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }
    }
}

/*
 * Models an advisor-type reply: message, total and an untyped additionalData wrapped around a
 * single DataBean holding one advisor record. Getters and setters do no checking, so unset parts
 * read as null, false or 0.
 */
package com.melvator.hondadealer.api.advisor.advisorResponse;

public class AdvisorTypeResponse {


    /**
     * Typed Object, so readers must check its runtime type before casting.
     */
    private Object additionalData;
    /**
     * A single object rather than a list; getData returns null when the record was never set.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to 0 when never set, the same as a real zero.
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
     * Mirrors AdvisorLoginResponse.DataBean.AdvisorBean field for field but is a separate class,
     * so the two are not interchangeable without copying.
     */
    public static class DataBean {

        private String advisorId;
        private String advisorType;
        private String dealerCode;
        private String dealershipName;
        private String id;
        /**
         * joiningDate is kept as unparsed text.
         */
        private String joiningDate;
        private String motherMaidenName;
        /**
         * Primitive boolean, so a missing value reads as false.
         */
        private boolean selfEnrolled;

        public String getAdvisorId() {
            return advisorId;
        }

        public String getAdvisorType() {
            return advisorType;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public String getDealershipName() {
            return dealershipName;
        }

        public String getId() {
            return id;
        }

        public String getJoiningDate() {
            return joiningDate;
        }

        public String getMotherMaidenName() {
            return motherMaidenName;
        }

        public boolean isSelfEnrolled() {
            return selfEnrolled;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
        }

        public void setAdvisorType(String advisorType) {
            this.advisorType = advisorType;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public void setDealershipName(String dealershipName) {
            this.dealershipName = dealershipName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoiningDate(String joiningDate) {
            this.joiningDate = joiningDate;
        }

        public void setMotherMaidenName(String motherMaidenName) {
            this.motherMaidenName = motherMaidenName;
        }

        public void setSelfEnrolled(boolean selfEnrolled) {
            this.selfEnrolled = selfEnrolled;
        }
    }
}

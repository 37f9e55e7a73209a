/*
 * Models a vehicle lookup reply as nested beans: the envelope's data is a DataBean with an id, an
 * engine number, a frame number and a UserBean, and the UserBean holds dob, loyaltyId, name and
 * phone. A caller walks getData() and then getUser() to reach customer details, so it must check
 * both levels for null first, since either stays null when never set. Every value is a String, and
 * the classes store exactly what they receive.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Vehicle found by the engine/frame check, with the customer it is enrolled to, if any.
 */
public class VehicleVerificationResponse {

    private Object additionalData;
    private DataBean data;
    private String message;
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

        private String id;
        private String engineNumber;
        private String frameNumber;
        /**
         * Stays null unless set, so callers must test it before reading any UserBean field.
         */
        private UserBean user;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public String getFrameNumber() {
            return frameNumber;
        }

        public void setFrameNumber(String frameNumber) {
            this.frameNumber = frameNumber;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Nested inside DataBean rather than at top level, so code refers to it as
         * VehicleVerificationResponse.DataBean.UserBean.
         */
        public static class UserBean {

            /**
             * dob is a plain String; the class neither parses it nor checks its format.
             */
            private String dob;
            private String loyaltyId;
            private String name;
            private String phone;

            public String getDob() {
                return dob;
            }

            public void setDob(String dob) {
                this.dob = dob;
            }

            public String getLoyaltyId() {
                return loyaltyId;
            }

            public void setLoyaltyId(String loyaltyId) {
                this.loyaltyId = loyaltyId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}

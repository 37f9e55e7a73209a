/*
 * Holds the advisor profile update body. Gson serializes it as an object with one advisor key that
 * wraps the nested Advisor fields. Every value is a string, so the caller formats dates, ids and
 * numbers before setting them.
 */
package com.melvator.hondadealer.api.advisor.advisorRequest;

/**
 * Advisor profile update body; city is the city id, dob and joiningDate are yyyy-MM-dd.
 */
public class UpdateAdvisorRequest {

    /**
     * With Gson's defaults, an unset advisor is left out of the JSON, and the body becomes an
     * empty object.
     */
    private Advisor advisor;

    public Advisor getAdvisor() {
        return advisor;
    }

    public void setAdvisor(Advisor advisor) {
        this.advisor = advisor;
    }

    /**
     * Static, so Gson can create it without an enclosing instance. Gson reads and writes fields
     * directly, so the getters and setters are not used for mapping.
     */
    public static class Advisor {

        /**
         * Gson's default naming uses each field name as the JSON key, so renaming a field changes
         * what the server receives.
         */
        private String address;
        private String address2;
        private String advisorType;
        private String city;
        private String dob;
        private String email;
        private String joiningDate;
        private String lastName;
        private String motherMaidenName;
        private String name;
        private String phone;
        /**
         * With Gson's defaults, any field left null, this one included, is left out of the body
         * rather than sent as null.
         */
        private String photoPath;
        /**
         * Kept as a string, so leading zeros and the exact digits entered are sent unchanged.
         */
        private String pincode;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAdvisorType() {
            return advisorType;
        }

        public void setAdvisorType(String advisorType) {
            this.advisorType = advisorType;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getJoiningDate() {
            return joiningDate;
        }

        public void setJoiningDate(String joiningDate) {
            this.joiningDate = joiningDate;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getMotherMaidenName() {
            return motherMaidenName;
        }

        public void setMotherMaidenName(String motherMaidenName) {
            this.motherMaidenName = motherMaidenName;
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

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }
    }
}

/*
 * Gson writes this as {"customer": {...}} with sixteen fields. Every field except secondHand is a
 * String, so ids, the date and the coordinates travel as text and no format is checked here.
 * Strings left unset stay null.
 */
package com.melvator.hondadealer.api.common.commonRequest;

/**
 * New customer enrolment body. city is the city id, dob is yyyy-MM-dd, vehicle is the vehicle
 * id from the OTP step, latLong is "latitude,longitude".
 */
public class AddCustomerRequest {

    /**
     * The only top-level key. If it is never set, the body carries no customer data at all.
     */
    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public static class Customer {

        /**
         * A single free-text string, unlike the three separate lines in AddAddressRequest.
         */
        private String address;
        private String advisorId;
        private String city;
        private String dob;
        private String email;
        /**
         * Any string is accepted; no allowed set of values is enforced here.
         */
        private String gender;
        /**
         * One combined string, for example "12.97,77.59", rather than two numbers, so the order
         * and separator depend entirely on the caller.
         */
        private String latLong;
        private String motherMaidenName;
        private String name;
        private String nomineeName;
        private String nomineeRelationship;
        private String phone;
        /**
         * Only a path or name string is sent; the image bytes are not part of this body.
         */
        private String photoPath;
        /**
         * The key is lowercase "pincode", unlike "pinCode" in AddAddressRequest; Gson takes field
         * names exactly as written.
         */
        private String pincode;
        /**
         * A primitive, so it is always written: a customer built without calling setSecondHand is
         * sent as false.
         */
        private boolean secondHand;
        /**
         * Plain text; this class does not tie it to any earlier step.
         */
        private String vehicle;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdvisorId() {
            return advisorId;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getLatLong() {
            return latLong;
        }

        public void setLatLong(String latLong) {
            this.latLong = latLong;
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

        public String getNomineeName() {
            return nomineeName;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public String getNomineeRelationship() {
            return nomineeRelationship;
        }

        public void setNomineeRelationship(String nomineeRelationship) {
            this.nomineeRelationship = nomineeRelationship;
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

        public boolean isSecondHand() {
            return secondHand;
        }

        public void setSecondHand(boolean secondHand) {
            this.secondHand = secondHand;
        }

        public String getVehicle() {
            return vehicle;
        }

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }
    }
}

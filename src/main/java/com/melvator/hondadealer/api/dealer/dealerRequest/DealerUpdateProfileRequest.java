/*
 * Builds a request body that wraps one nested Dealer bean of thirteen String fields covering
 * identity, contact, address, photo, tax ids and bank account. A caller fills a Dealer and passes
 * it to setDealer on the outer object; the wrapper has no other field. No value is validated,
 * trimmed or converted, and any field never set stays null.
 */
package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * Body of the dealer's own profile update, built by EditProfileDealer: {"dealer":{...}}. city is
 * the city id, dob is yyyy-MM-dd, photoPath the server path from an image upload (left out when no
 * new photo was uploaded); bankName, accountNumber and ifscCode are the reimbursement account.
 */
public class DealerUpdateProfileRequest {

    /**
     * Null until setDealer runs; until then the body holds no dealer at all.
     */
    private Dealer dealer;

    public Dealer getDealer() {
        return dealer;
    }

    public void setDealer(Dealer dealer) {
        this.dealer = dealer;
    }

    /**
     * Static nested and a separate class from DealerSignUpRequest.Dealer despite the shared name,
     * so imports must pick the right one.
     */
    public static class Dealer {

        private String name;
        private String email;
        private String dob;
        private String address;
        private String pincode;
        private String city;
        /**
         * The bean treats null and an empty string as different values and keeps whichever the
         * caller set.
         */
        private String photoPath;
        private String promoterName;
        /**
         * gstin and pan are stored without any format check.
         */
        private String gstin;
        private String pan;
        private String bankName;
        /**
         * accountNumber is a String, so leading zeros survive; for example, "00123" stays "00123",
         * where an int would hold 123.
         */
        private String accountNumber;
        private String ifscCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getPromoterName() {
            return promoterName;
        }

        public void setPromoterName(String promoterName) {
            this.promoterName = promoterName;
        }

        public String getGstin() {
            return gstin;
        }

        public void setGstin(String gstin) {
            this.gstin = gstin;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }
    }
}

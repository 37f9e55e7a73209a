/*
 * Builds a request body that wraps one nested Dealer bean of twelve String fields covering codes,
 * names, contact details, location and credentials. A caller fills a Dealer through its setters
 * and then sets it on the outer object; the outer class has no other field, so it serves only to
 * nest the dealer. No field is validated or converted, and unset fields stay null.
 */
package com.melvator.hondadealer.api.dealer.dealerRequest;

/**
 * Body of the dealer registration call, built by DealerCompleteFragment from the enrolment draft:
 * {"dealer": {...}}. city is the city id, dob is yyyy-MM-dd, latLong is "lat,lng",
 * salesOutletImage is the uploaded file name and password is the PIN the dealer chose.
 */
public class DealerSignUpRequest {

    /**
     * Stays null until setDealer is called, so the body carries no dealer if that step is skipped.
     */
    private Dealer dealer;

    public Dealer getDealer() {
        return dealer;
    }

    public void setDealer(Dealer dealer) {
        this.dealer = dealer;
    }

    /**
     * Static nested, so it can be created as new DealerSignUpRequest.Dealer() before the wrapper
     * exists.
     */
    public static class Dealer {

        private String dealerCode;
        private String dealershipName;
        private String promoterName;
        private String dob;
        private String phone;
        private String email;
        private String address;
        private String pincode;
        /**
         * city is a String, so a numeric id must be turned into text before it is passed to
         * setCity.
         */
        private String city;
        /**
         * One String holds both coordinates, so the caller must join latitude and longitude first;
         * for example, 12.97 and 77.59 become "12.97,77.59".
         */
        private String latLong;
        private String salesOutletImage;
        /**
         * The password is held as plain text in this bean, and its getter returns it unchanged.
         */
        private String password;

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getDealershipName() {
            return dealershipName;
        }

        public void setDealershipName(String dealershipName) {
            this.dealershipName = dealershipName;
        }

        public String getPromoterName() {
            return promoterName;
        }

        public void setPromoterName(String promoterName) {
            this.promoterName = promoterName;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getLatLong() {
            return latLong;
        }

        public void setLatLong(String latLong) {
            this.latLong = latLong;
        }

        public String getSalesOutletImage() {
            return salesOutletImage;
        }

        public void setSalesOutletImage(String salesOutletImage) {
            this.salesOutletImage = salesOutletImage;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}

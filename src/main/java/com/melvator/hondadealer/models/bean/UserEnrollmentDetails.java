/*
 * Mutable holder for a dealer enrollment form: contact and dealer identity, store address and
 * location strings, billing and bank details, and four image strings. Every field is a String with
 * a plain getter and setter and no checks. Each field starts null and accepts null, empty or any
 * text, so callers must validate format themselves. Unlike DataBean beside it, the class is not
 * Serializable, so it cannot be put in a Bundle as a Serializable extra.
 */
package com.melvator.hondadealer.models.bean;

public class UserEnrollmentDetails {

    /**
     * Contact and dealer identity fields; dob is kept as a String, so no date format is enforced
     * here.
     */
    private String mobileNo;
    private String mainpromoter;
    private String email;
    private String dob;
    private String dealercode;
    private String dealername;
    private String address;
    private String state;
    private String district;
    /**
     * pincode and GSTNumber are Strings, so leading zeros and letters are kept as entered and no
     * length is checked.
     */
    private String pincode;
    private String GSTNumber;
    /**
     * lallong and lallongServiceStore are single Strings; any split into parts is up to the code
     * that reads them.
     */
    private String lallong;
    private String lallongServiceStore;

    /**
     * Billing and bank fields start with capital letters. Their setters assign them without this.,
     * relying on the parameter name differing in case.
     */
    private String BillingName;
    private String BillingAddress;
    private String BillingState;
    private String BankName;
    private String ActHolderName;
    private String ActNmber;
    private String IFSCCode;
    private String PAN;


    /**
     * Image fields hold Strings, not bitmaps or files; what the text encodes is decided by whoever
     * calls the setters.
     */
    private String imageServiceStore;
    private String imagePassbook;
    private String imageGstCertificate;
    private String imagefrontstore;



    public String getActHolderName() {
        return ActHolderName;
    }

    public String getActNmber() {
        return ActNmber;
    }

    public String getAddress() {
        return address;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBillingAddress() {
        return BillingAddress;
    }

    public String getBillingName() {
        return BillingName;
    }

    public String getBillingState() {
        return BillingState;
    }

    public String getDealercode() {
        return dealercode;
    }

    public String getDealername() {
        return dealername;
    }

    public String getDistrict() {
        return district;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getGSTNumber() {
        return GSTNumber;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public String getImageGstCertificate() {
        return imageGstCertificate;
    }

    public String getImagePassbook() {
        return imagePassbook;
    }

    public String getImageServiceStore() {
        return imageServiceStore;
    }

    public String getImagefrontstore() {
        return imagefrontstore;
    }

    public String getLallong() {
        return lallong;
    }

    public String getLallongServiceStore() {
        return lallongServiceStore;
    }

    public String getMainpromoter() {
        return mainpromoter;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPAN() {
        return PAN;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    /**
     * The parameter actHolderName differs from the field ActHolderName only in case. Renaming it
     * to match would make the assignment write the parameter to itself and leave the field null.
     */
    public void setActHolderName(String actHolderName) {
        ActHolderName = actHolderName;
    }

    public void setActNmber(String actNmber) {
        ActNmber = actNmber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBillingAddress(String billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setBillingName(String billingName) {
        BillingName = billingName;
    }

    public void setBillingState(String billingState) {
        BillingState = billingState;
    }

    public void setDealercode(String dealercode) {
        this.dealercode = dealercode;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required for the field to
     * change.
     */
    public void setGSTNumber(String GSTNumber) {
        this.GSTNumber = GSTNumber;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public void setImageGstCertificate(String imageGstCertificate) {
        this.imageGstCertificate = imageGstCertificate;
    }

    public void setImagePassbook(String imagePassbook) {
        this.imagePassbook = imagePassbook;
    }

    public void setImageServiceStore(String imageServiceStore) {
        this.imageServiceStore = imageServiceStore;
    }

    public void setImagefrontstore(String imagefrontstore) {
        this.imagefrontstore = imagefrontstore;
    }

    public void setLallong(String lallong) {
        this.lallong = lallong;
    }

    public void setLallongServiceStore(String lallongServiceStore) {
        this.lallongServiceStore = lallongServiceStore;
    }

    public void setMainpromoter(String mainpromoter) {
        this.mainpromoter = mainpromoter;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * billingStateId sits beside BillingState but is set separately; setting one does not update
     * the other.
     */
    private String billingStateId;

    public void setBillingStateId(String billingStateId) {
        this.billingStateId = billingStateId;
    }

    public String getBillingStateId() {
        return billingStateId;
    }

    /**
     * cityId is independent of district and state; no setter keeps these fields in step.
     */
    private String cityId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

}

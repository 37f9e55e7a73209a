/*
 * A flat object of nine fields, written at top level with no wrapper key. Every field except
 * amount is a String.
 */
package com.melvator.hondadealer.api.common.commonRequest;

/**
 * Wallet top-up details handed as JSON to the payment page; amount is in whole rupees.
 */
public class PaymentRequest {

    private String address;
    /**
     * An int, so it is always present in the JSON and is 0 if never set. Fractions cannot be
     * expressed: 500 is sent as the number 500, and the maximum is 2147483647.
     */
    private int amount;
    private String city;
    private String country;
    private String email;
    private String name;
    private String phone;
    private String state;
    /**
     * Text, so a code such as "011001" keeps its leading zero.
     */
    private String zip;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}

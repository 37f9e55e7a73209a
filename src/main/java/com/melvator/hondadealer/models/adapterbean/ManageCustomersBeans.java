/*
 * Plain holder for one customer row: loyalty id, name, mobile, status and an earned amount, all
 * kept as strings. The constructor sets every field in that order, and each field has a getter and
 * setter. The fields are also public, so callers can read or change them directly. No value is
 * checked or converted.
 */
package com.melvator.hondadealer.models.adapterbean;

public class ManageCustomersBeans {
    public String loyalityId;
    public  String name;
    public String mobile;
    public  String status;
    public  String hcearned;

    public ManageCustomersBeans(String loyalityId, String name, String mobile, String status,String hcearned){
        this.loyalityId=loyalityId;
        this.name=name;
        this.mobile=mobile;
        this.status=status;
        this.hcearned=hcearned;
    }

    public String getHcearned() {
        return hcearned;
    }

    public String getLoyalityId() {
        return loyalityId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setHcearned(String hcearned) {
        this.hcearned = hcearned;
    }

    public void setLoyalityId(String loyalityId) {
        this.loyalityId = loyalityId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Stores one advisor as a record that Realm can persist. The user's personal fields sit on the
 * outer class, and the city link and the advisor-specific fields sit in two nested classes. Both
 * nested classes are also RealmObjects, so the whole graph can be stored and serialized together.
 * The outer record keeps cityName, districtName and stateName as plain strings next to the
 * CityBean link, and the setters change each of them on its own, so nothing here keeps the name
 * and the link in step. Every field is a nullable reference except AdvisorBean.selfEnrolled, which
 * defaults to false.
 */
package com.melvator.hondadealer.api.dealer.dealerResponse;

import io.realm.RealmObject;
import java.io.Serializable;

/**
 * One advisor of the dealer: the user record with its advisor part. A Realm model so the first
 * rows can be cached, and Serializable because it is passed to the edit screen as an extra.
 */
public class AllAdvisorRespData extends RealmObject implements Serializable {

    /**
     * id is a plain String with no primary-key annotation, so nothing in this class stops two
     * stored rows from sharing an id.
     */
    private String id;
    private String name;
    private String lastName;
    private String phone;
    private String email;
    /**
     * dob is kept as the text it came in; nothing here parses it or checks its date format.
     */
    private String dob;
    private String address;
    private String address2;
    private String pincode;
    private String photoPath;
    private String cityName;
    private String districtName;
    private String stateName;
    /**
     * city and advisor are links to other Realm objects; Realm stores each linked object as a row
     * of its own class rather than inline.
     */
    private CityBean city;
    private AdvisorBean advisor;

    /**
     * Realm builds instances through this public no-argument constructor, so it must stay even
     * though nothing here calls it.
     */
    public AllAdvisorRespData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public AdvisorBean getAdvisor() {
        return advisor;
    }

    public void setAdvisor(AdvisorBean advisor) {
        this.advisor = advisor;
    }

    /**
     * Holds the city's id and name. It must be Serializable as well: writing the outer record as
     * an extra walks into city, and a non-serializable class there would throw
     * NotSerializableException whenever city is non-null.
     */
    public static class CityBean extends RealmObject implements Serializable {

        private String id;
        private String name;

        public CityBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds the advisor part of the record. Like CityBean it is Serializable, because the outer
     * record is written out with it whenever advisor is non-null.
     */
    public static class AdvisorBean extends RealmObject implements Serializable {

        private String id;
        private String advisorId;
        private String advisorType;
        private String dealerCode;
        /**
         * joiningDate is text like dob; no date format is checked here.
         */
        private String joiningDate;
        private String motherMaidenName;
        /**
         * A primitive boolean, so an unset value reads as false; a record where this was never set
         * looks the same as one not self-enrolled.
         */
        private boolean selfEnrolled;

        public AdvisorBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdvisorId() {
            return advisorId;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
        }

        public String getAdvisorType() {
            return advisorType;
        }

        public void setAdvisorType(String advisorType) {
            this.advisorType = advisorType;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getJoiningDate() {
            return joiningDate;
        }

        public void setJoiningDate(String joiningDate) {
            this.joiningDate = joiningDate;
        }

        public String getMotherMaidenName() {
            return motherMaidenName;
        }

        public void setMotherMaidenName(String motherMaidenName) {
            this.motherMaidenName = motherMaidenName;
        }

        public boolean isSelfEnrolled() {
            return selfEnrolled;
        }

        public void setSelfEnrolled(boolean selfEnrolled) {
            this.selfEnrolled = selfEnrolled;
        }
    }
}

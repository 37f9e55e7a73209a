/*
 * Maps a user-detail JSON reply onto objects through Gson. The top-level envelope holds a message,
 * a total, an additionalData string and one Data record, and Data in turn points to an Advisor
 * record. Each field carries @SerializedName with a key equal to its own name, so the JSON keys
 * stay fixed even if a Java field is renamed. Fields are public and also have getters and setters,
 * and both routes reach the same storage. No method validates or converts anything, so dates, ids
 * and locations stay as the strings the reply carried.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level envelope. Gson builds it through the implicit no-argument constructor and then sets
 * fields directly by reflection, so the setters play no part in parsing.
 */
public class UserDetailResponse {

    @SerializedName("additionalData")
    public String additionalData;
    @SerializedName("data")
    public UserDetailResponse.Data data;
    @SerializedName("message")
    public String message;
    @SerializedName("total")
    public int total;

    public String getAdditionalData() {
        return additionalData;
    }

    public UserDetailResponse.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setData(UserDetailResponse.Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The user record itself. It is static, so Gson can create it without an enclosing
     * UserDetailResponse instance.
     */
    public static class Data {

        @SerializedName("active")
        public boolean active;
        @SerializedName("address")
        public String address;
        @SerializedName("address2")
        public String address2;
        @SerializedName("advisor")
        public Advisor advisor;
        @SerializedName("city")
        public String city;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("countryName")
        public String countryName;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("createdBy")
        public String createdBy;
        @SerializedName("customer")
        public String customer;
        @SerializedName("dealer")
        public String dealer;
        @SerializedName("deletedAt")
        public String deletedAt;
        @SerializedName("district")
        public String district;
        @SerializedName("districtName")
        public String districtName;
        @SerializedName("dob")
        public String dob;
        @SerializedName("em")
        public String em;
        @SerializedName("email")
        public String email;
        @SerializedName("enrollmentId")
        public String enrollmentId;
        @SerializedName("gender")
        public String gender;
        @SerializedName("groupNames")
        public String groupNames;
        @SerializedName("groups")
        public String groups;
        @SerializedName("hmsi")
        public String hmsi;
        @SerializedName("id")
        public String id;
        @SerializedName("lastName")
        public String lastName;
        @SerializedName("latLong")
        public String latLong;
        @SerializedName("loyalty")
        public String loyalty;
        @SerializedName("loyaltyId")
        public String loyaltyId;
        @SerializedName("name")
        public String name;
        @SerializedName("parent")
        public String parent;
        @SerializedName("parentName")
        public String parentName;
        @SerializedName("password")
        public String password;
        @SerializedName("phone")
        public String phone;
        @SerializedName("photoPath")
        public String photoPath;
        @SerializedName("pincode")
        public String pincode;
        @SerializedName("plainPassword")
        public String plainPassword;
        @SerializedName("salt")
        public String salt;
        @SerializedName("salutation")
        public String salutation;
        @SerializedName("state")
        public String state;
        @SerializedName("stateName")
        public String stateName;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("updatedBy")
        public String updatedBy;
        @SerializedName("userRoles")
        public String userRoles;
        @SerializedName("userType")
        public String userType;

        /**
         * The getters and setters that follow only read and write the public fields, so assigning
         * data.email directly has the same effect as calling setEmail.
         */
        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        public Advisor getAdvisor() {
            return advisor;
        }

        public String getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCustomer() {
            return customer;
        }

        public String getDealer() {
            return dealer;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getDob() {
            return dob;
        }

        public String getEm() {
            return em;
        }

        public String getEmail() {
            return email;
        }

        public String getEnrollmentId() {
            return enrollmentId;
        }

        public String getGender() {
            return gender;
        }

        public String getGroupNames() {
            return groupNames;
        }

        public String getGroups() {
            return groups;
        }

        public String getHmsi() {
            return hmsi;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLatLong() {
            return latLong;
        }

        public String getLoyalty() {
            return loyalty;
        }

        public String getLoyaltyId() {
            return loyaltyId;
        }

        public String getName() {
            return name;
        }

        public String getParent() {
            return parent;
        }

        public String getParentName() {
            return parentName;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getPincode() {
            return pincode;
        }

        public String getPlainPassword() {
            return plainPassword;
        }

        public String getSalt() {
            return salt;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUserRoles() {
            return userRoles;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * Boolean accessor named isActive. Apart from the public field, it is the only way to read
         * active.
         */
        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public void setAdvisor(Advisor advisor) {
            this.advisor = advisor;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void setDealer(String dealer) {
            this.dealer = dealer;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setEm(String em) {
            this.em = em;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnrollmentId(String enrollmentId) {
            this.enrollmentId = enrollmentId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGroupNames(String groupNames) {
            this.groupNames = groupNames;
        }

        public void setGroups(String groups) {
            this.groups = groups;
        }

        public void setHmsi(String hmsi) {
            this.hmsi = hmsi;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLatLong(String latLong) {
            this.latLong = latLong;
        }

        public void setLoyalty(String loyalty) {
            this.loyalty = loyalty;
        }

        public void setLoyaltyId(String loyaltyId) {
            this.loyaltyId = loyaltyId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setPlainPassword(String plainPassword) {
            this.plainPassword = plainPassword;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUserRoles(String userRoles) {
            this.userRoles = userRoles;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
    /**
     * Advisor record referenced from Data.advisor. It is declared directly inside
     * UserDetailResponse rather than inside Data, and it is static, so Gson can build it on its
     * own.
     */
    public static class Advisor{

        @SerializedName("advisorId")
        public String advisorId;
        @SerializedName("dealer")
        public String dealer;
        @SerializedName("dealerCode")
        public String dealerCode;
        @SerializedName("dealershipName")
        public String dealershipName;
        @SerializedName("em")
        public String em;
        @SerializedName("id")
        public String id;
        @SerializedName("joiningDate")
        public String joiningDate;
        @SerializedName("motherMaidenName")
        public String motherMaidenName;
        @SerializedName("selfEnrolled")
        public boolean selfEnrolled;
        @SerializedName("user")
        public String user;

        public String getAdvisorId() {
            return advisorId;
        }

        public String getDealer() {
            return dealer;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public String getDealershipName() {
            return dealershipName;
        }

        public String getEm() {
            return em;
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

        public String getUser() {
            return user;
        }

        /**
         * Boolean accessor for selfEnrolled. Gson does not call it, because Gson reads and writes
         * the field directly.
         */
        public boolean isSelfEnrolled() {
            return selfEnrolled;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
        }

        public void setDealer(String dealer) {
            this.dealer = dealer;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public void setDealershipName(String dealershipName) {
            this.dealershipName = dealershipName;
        }

        public void setEm(String em) {
            this.em = em;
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

        /**
         * Like the setters in Data, these assign without checks, so null or empty strings are
         * stored as given.
         */
        public void setSelfEnrolled(boolean selfEnrolled) {
            this.selfEnrolled = selfEnrolled;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}

/*
 * Holds a password-reset reply as plain mutable beans. An envelope carrying message, total and
 * extra data wraps a DataBean, which groups an advisor, an authorization and a user record.
 * Nothing here checks or converts values: each getter returns exactly what was last stored, and
 * every field starts as null, false or 0 until something sets it. The types nest one way only,
 * from envelope to DataBean to the three leaf beans, so a caller reaching getData().getUser() must
 * null-check each level whenever the payload omits one. There are no @SerializedName annotations,
 * so a name-based mapper such as Gson matches JSON keys to these field names exactly as spelled.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Top-level envelope. Its fields match SearchCustomerResponse's envelope, except that
 * additionalData is typed Object here instead of String.
 */
public class ResetPasswordResponse {

    /**
     * Typed Object so any JSON shape fits. If Gson fills it, a string arrives as String, a number
     * as Double, an object as a Map and an array as a List, so check the runtime type before
     * casting.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * Primitive, so a total that was never set reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    /**
     * Returns null when no data object was set, so chained calls such as getData().getAdvisor()
     * need a guard at this step first.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Groups the three records of the reply. Any of them may be null independently, and setting
     * one never touches the other two.
     */
    public static class DataBean {

        private AdvisorBean advisor;
        private AuthorizationBean authorization;
        private UserBean user;

        public AdvisorBean getAdvisor() {
            return advisor;
        }

        public AuthorizationBean getAuthorization() {
            return authorization;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAdvisor(AdvisorBean advisor) {
            this.advisor = advisor;
        }

        public void setAuthorization(AuthorizationBean authorization) {
            this.authorization = authorization;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Advisor record with its ids and dealership details kept as raw strings. joiningDate
         * stays text, so parsing it and knowing its format is left to the caller.
         */
        public static class AdvisorBean {

            private String advisorId;
            private String dealerCode;
            private String dealershipName;
            private String id;
            private String joiningDate;
            private String motherMaidenName;
            /**
             * Starts false, so an advisor that was never marked reads the same as one explicitly
             * reported as not self-enrolled.
             */
            private boolean selfEnrolled;

            public String getAdvisorId() {
                return advisorId;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealershipName() {
                return dealershipName;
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

            /**
             * Boolean accessor with the is- prefix; JavaBeans-style tools treat it as the property
             * selfEnrolled.
             */
            public boolean isSelfEnrolled() {
                return selfEnrolled;
            }

            public void setAdvisorId(String advisorId) {
                this.advisorId = advisorId;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public void setDealershipName(String dealershipName) {
                this.dealershipName = dealershipName;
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

            public void setSelfEnrolled(boolean selfEnrolled) {
                this.selfEnrolled = selfEnrolled;
            }
        }

        /**
         * Holds the two token strings exactly as stored. The underscore in refresh_token is
         * significant because a name-based mapper uses the field name itself as the JSON key.
         */
        public static class AuthorizationBean {

            private String refresh_token;
            private String token;

            public String getRefresh_token() {
                return refresh_token;
            }

            /**
             * Returns the stored token string unchanged; no prefix or formatting is added here.
             */
            public String getToken() {
                return token;
            }

            public void setRefresh_token(String refresh_token) {
                this.refresh_token = refresh_token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }

        /**
         * User profile record. Fields typed Object (countryName, deletedAt, gender, groupNames,
         * loyaltyId, photoPath, salt, salutation) accept any JSON value, whereas the String fields
         * expect text.
         */
        public static class UserBean {

            /**
             * Starts false, so an unset flag reads as an inactive user.
             */
            private boolean active;
            private String address;
            private String address2;
            private String cityName;
            private Object countryName;
            /**
             * createdAt and updatedAt are text, while deletedAt is Object and may hold a
             * non-string or null. Compare them only after checking deletedAt's runtime type.
             */
            private String createdAt;
            private Object deletedAt;
            private String districtName;
            private String dob;
            private String email;
            private String enrollmentId;
            private Object gender;
            private Object groupNames;
            private String id;
            private String lastName;
            private String latLong;
            private Object loyaltyId;
            private String name;
            private String parentName;
            /**
             * Starts false, so a user whose flag was never set reads as having no password
             * created.
             */
            private boolean passwordCreated;
            /**
             * The only list-typed field. It stays null, not empty, when never set, so iterate it
             * only after a null check.
             */
            private List<String> permissionNames;
            private String phone;
            private Object photoPath;
            private String pincode;
            private String plainPassword;
            private Object salt;
            private Object salutation;
            private String stateName;
            private String updatedAt;
            private String userType;

            public boolean isActive() {
                return active;
            }

            public String getAddress() {
                return address;
            }

            public String getAddress2() {
                return address2;
            }

            public String getCityName() {
                return cityName;
            }

            /**
             * Returns Object, so callers must cast after an instanceof check; a mapper may store a
             * non-string value here.
             */
            public Object getCountryName() {
                return countryName;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            /**
             * Null both when the record was never deleted and when the key was absent; the two
             * cases cannot be told apart here.
             */
            public Object getDeletedAt() {
                return deletedAt;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getDob() {
                return dob;
            }

            public String getEmail() {
                return email;
            }

            public String getEnrollmentId() {
                return enrollmentId;
            }

            public Object getGender() {
                return gender;
            }

            public Object getGroupNames() {
                return groupNames;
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

            public Object getLoyaltyId() {
                return loyaltyId;
            }

            public String getName() {
                return name;
            }

            public String getParentName() {
                return parentName;
            }

            public boolean isPasswordCreated() {
                return passwordCreated;
            }

            /**
             * Hands out the stored list itself, so a caller that adds or removes entries changes
             * this bean's contents.
             */
            public List<String> getPermissionNames() {
                return permissionNames;
            }

            public String getPhone() {
                return phone;
            }

            public Object getPhotoPath() {
                return photoPath;
            }

            public String getPincode() {
                return pincode;
            }

            public String getPlainPassword() {
                return plainPassword;
            }

            public Object getSalt() {
                return salt;
            }

            public Object getSalutation() {
                return salutation;
            }

            public String getStateName() {
                return stateName;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUserType() {
                return userType;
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

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCountryName(Object countryName) {
                this.countryName = countryName;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDeletedAt(Object deletedAt) {
                this.deletedAt = deletedAt;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setDob(String dob) {
                this.dob = dob;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEnrollmentId(String enrollmentId) {
                this.enrollmentId = enrollmentId;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public void setGroupNames(Object groupNames) {
                this.groupNames = groupNames;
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

            public void setLoyaltyId(Object loyaltyId) {
                this.loyaltyId = loyaltyId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public void setPasswordCreated(boolean passwordCreated) {
                this.passwordCreated = passwordCreated;
            }

            /**
             * Stores the caller's list reference as given, without copying, so later changes to
             * that list show through getPermissionNames.
             */
            public void setPermissionNames(List<String> permissionNames) {
                this.permissionNames = permissionNames;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPhotoPath(Object photoPath) {
                this.photoPath = photoPath;
            }

            public void setPincode(String pincode) {
                this.pincode = pincode;
            }

            public void setPlainPassword(String plainPassword) {
                this.plainPassword = plainPassword;
            }

            public void setSalt(Object salt) {
                this.salt = salt;
            }

            public void setSalutation(Object salutation) {
                this.salutation = salutation;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}

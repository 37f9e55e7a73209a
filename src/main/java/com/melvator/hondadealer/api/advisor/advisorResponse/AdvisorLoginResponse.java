/*
 * Models an advisor login reply as a tree of mutable holders. The outer object carries message,
 * total, an untyped additionalData and a DataBean, which groups the advisor record, a token pair,
 * the user profile and a forgotten-password flag. Every class has only the default constructor and
 * plain getters and setters with no checks, so any part that is never set stays null, false or 0.
 * The nested classes are static, so each one can be created without an outer instance.
 */
package com.melvator.hondadealer.api.advisor.advisorResponse;

import java.util.List;

public class AdvisorLoginResponse {

    /**
     * Declared as Object, so the stored value has no compile-time shape and readers must check its
     * type before casting.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * Primitive int, so it reads 0 when never set, and a missing total cannot be told apart from a
     * real zero.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    /**
     * May return null when data was never set, so chained calls such as
     * getData().getAuthorization() need a null check at each step.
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
     * Groups the three sub-records of a login; each reference may be null independently of the
     * others.
     */
    public static class DataBean {



        private AdvisorBean advisor;
        private AuthorizationBean authorization;
        private UserBean user;
        /**
         * Primitive boolean, so it defaults to false when absent; the snake_case name is kept as
         * it stands, and its accessor is isUser_forget_password.
         */
        private boolean user_forget_password;

        public AdvisorBean getAdvisor() {
            return advisor;
        }

        public AuthorizationBean getAuthorization() {
            return authorization;
        }

        public UserBean getUser() {
            return user;
        }

        public boolean isUser_forget_password() {
            return user_forget_password;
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

        public void setUser_forget_password(boolean user_forget_password) {
            this.user_forget_password = user_forget_password;
        }

        /**
         * Has the same fields as AdvisorTypeResponse.DataBean but is a separate class, so an
         * instance of one cannot be passed where the other is expected without copying each field.
         */
        public static class AdvisorBean {

            /**
             * advisorId and id are two separate String fields; neither is derived from the other
             * anywhere in this class.
             */
            private String advisorId;
            private String advisorType;
            private String dealerCode;
            private String dealershipName;
            private String id;
            /**
             * Kept as a raw String and never parsed here, so its format is whatever the source
             * supplied.
             */
            private String joiningDate;
            private String motherMaidenName;
            /**
             * Defaults to false when never set, which reads the same as an explicit false.
             */
            private boolean selfEnrolled;

            public String getAdvisorId() {
                return advisorId;
            }

            public String getAdvisorType() {
                return advisorType;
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

            public boolean isSelfEnrolled() {
                return selfEnrolled;
            }

            public void setAdvisorId(String advisorId) {
                this.advisorId = advisorId;
            }

            public void setAdvisorType(String advisorType) {
                this.advisorType = advisorType;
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
         * Holds the token pair; refresh_token uses snake_case and token does not, and each getter
         * returns null if its field was never set.
         */
        public static class AuthorizationBean {
            private String refresh_token;
            private String token;

            public String getRefresh_token() {
                return refresh_token;
            }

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
         * Flat profile record that mixes String, untyped Object, boolean and List fields, with no
         * validation or normalisation on any setter.
         */
        public static class UserBean {
            private String address;
            private String address2;
            private String cityName;
            /**
             * countryName, deletedAt, gender, groupNames, loyaltyId, photoPath, salt and
             * salutation are all typed Object, so callers must inspect the runtime type before
             * using any of them.
             */
            private Object countryName;
            /**
             * createdAt and updatedAt are plain Strings with no date parsing, so comparing them
             * here only compares text.
             */
            private String createdAt;
            private Object deletedAt;
            private String districtName;
            private String dob;
            private String email;
            private Object gender;
            private Object groupNames;
            private String id;
            private String lastName;
            /**
             * Held as one String and never split into latitude and longitude in this class.
             */
            private String latLong;
            private Object loyaltyId;
            private String name;
            private String parentName;
            private String phone;
            private Object photoPath;
            private String pincode;
            private String plainPassword;
            private Object salt;
            private Object salutation;
            private String stateName;
            private String updatedAt;
            private String userType;
            /**
             * Primitive boolean, so an absent value reads as false, as does passwordCreated below.
             */
            private boolean active;
            private String enrollmentId;
            private boolean passwordCreated;
            /**
             * Only the list field; the getter and setter pass the same reference through, so there
             * is no copy and no guarantee against null.
             */
            private List<String> permissionNames;

            public String getAddress() {
                return address;
            }

            public String getAddress2() {
                return address2;
            }

            public String getCityName() {
                return cityName;
            }

            public Object getCountryName() {
                return countryName;
            }

            public String getCreatedAt() {
                return createdAt;
            }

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

            public boolean isActive() {
                return active;
            }

            public String getEnrollmentId() {
                return enrollmentId;
            }

            public boolean isPasswordCreated() {
                return passwordCreated;
            }

            /**
             * Returns the stored list itself, so a caller that modifies it changes this object's
             * state.
             */
            public List<String> getPermissionNames() {
                return permissionNames;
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

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setEnrollmentId(String enrollmentId) {
                this.enrollmentId = enrollmentId;
            }

            public void setPasswordCreated(boolean passwordCreated) {
                this.passwordCreated = passwordCreated;
            }

            /**
             * Stores the given reference as is; later changes to the caller's list show up here,
             * and passing null clears the field.
             */
            public void setPermissionNames(List<String> permissionNames) {
                this.permissionNames = permissionNames;
            }
        }
    }
}

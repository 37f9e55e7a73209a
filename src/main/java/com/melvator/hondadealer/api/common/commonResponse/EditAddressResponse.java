/*
 * Holds a nested, mutable data shape made only of private fields with getters and setters. The
 * outer object carries a message, an integer total, an untyped additionalData value and one
 * DataBean, which holds an address record plus its StateBean and UserBean. Values go in through
 * the setters and come back unchanged through the getters, with no checks, defaults or copies
 * along the way. Unset references read null, unset ints read 0 and unset booleans read false, so a
 * reader cannot tell an absent value from a real zero or false.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Outer wrapper: getData leads to DataBean, whose getState and getUser lead to the two inner
 * records, so a full read goes three levels deep.
 */
public class EditAddressResponse {

    /**
     * Typed Object, so it accepts a value of any shape; callers have to test its runtime type
     * before casting it.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * Primitive int, so it starts at 0 and can't express a missing total; a 0 here may mean either
     * none or never set.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    /**
     * Null until setData is called, so check it before any nested getter such as
     * getData().getUser().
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
     * Address record whose state and user references start null and are filled only by setState
     * and setUser, so a partly built DataBean needs a null check on each before use.
     */
    public static class DataBean {

        private String district;
        private String id;
        /**
         * The getter for this field is isIsDefault and the setter is setIsDefault, so bean-style
         * introspection sees a property named isDefault; renaming either method breaks that
         * pairing.
         */
        private boolean isDefault;
        /**
         * Held as an int: an unset value reads 0 and leading zeros can't be kept, e.g. a code
         * written 012345 is stored as 12345. UserBean keeps its pincode as a String instead.
         */
        private int pinCode;
        private StateBean state;
        private UserBean user;
        /**
         * Stored as the caller's list reference itself; getAddress hands back that same list, so a
         * change made through either side shows up in the other. Null when never set.
         */
        private List<String> address;

        public List<String> getAddress() {
            return address;
        }

        public String getDistrict() {
            return district;
        }

        public String getId() {
            return id;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public int getPinCode() {
            return pinCode;
        }

        public StateBean getState() {
            return state;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAddress(List<String> address) {
            this.address = address;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The only reader of this flag is isIsDefault; there is no getIsDefault, so code that
         * reads the flag must call isIsDefault.
         */
        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setPinCode(int pinCode) {
            this.pinCode = pinCode;
        }

        public void setState(StateBean state) {
            this.state = state;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * State record nested in the address; only abbrevation, code, id and name have concrete
         * types, while every other field is Object and holds whatever value it was given, null by
         * default.
         */
        public static class StateBean {

            private String abbrevation;
            /**
             * Primitive int, so an unset code reads 0, which callers can't tell apart from a real
             * code of 0.
             */
            private int code;
            private Object countryName;
            /**
             * The created, updated and deleted fields here are Object rather than String or a date
             * type, so no format is assumed; read them with a type check before use.
             */
            private Object createdAt;
            private Object createdBy;
            private Object createdByName;
            private Object deletedAt;
            private String id;
            private String name;
            private Object regionName;
            private Object updatedAt;
            private Object updatedBy;
            private Object updatedByName;

            public String getAbbrevation() {
                return abbrevation;
            }

            public int getCode() {
                return code;
            }

            public Object getCountryName() {
                return countryName;
            }

            public Object getCreatedAt() {
                return createdAt;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public Object getCreatedByName() {
                return createdByName;
            }

            public Object getDeletedAt() {
                return deletedAt;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Object getRegionName() {
                return regionName;
            }

            public Object getUpdatedAt() {
                return updatedAt;
            }

            public Object getUpdatedBy() {
                return updatedBy;
            }

            public Object getUpdatedByName() {
                return updatedByName;
            }

            public void setAbbrevation(String abbrevation) {
                this.abbrevation = abbrevation;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setCountryName(Object countryName) {
                this.countryName = countryName;
            }

            public void setCreatedAt(Object createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public void setCreatedByName(Object createdByName) {
                this.createdByName = createdByName;
            }

            public void setDeletedAt(Object deletedAt) {
                this.deletedAt = deletedAt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRegionName(Object regionName) {
                this.regionName = regionName;
            }

            public void setUpdatedAt(Object updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUpdatedBy(Object updatedBy) {
                this.updatedBy = updatedBy;
            }

            public void setUpdatedByName(Object updatedByName) {
                this.updatedByName = updatedByName;
            }
        }

        /**
         * User record attached to the address. Unlike StateBean, its createdAt and updatedAt are
         * Strings, and it mixes String fields with Object fields that take any value, so each
         * getter's return type shows which values can be used without a cast.
         */
        public static class UserBean {

            /**
             * active and passwordCreated are primitives that start false, so an unset flag and an
             * explicit false look the same.
             */
            private boolean active;
            private String address;
            /**
             * address is a String while address2 is Object, so the two are not interchangeable
             * without a cast.
             */
            private Object address2;
            private String cityName;
            private String countryName;
            private String createdAt;
            private Object deletedAt;
            private String districtName;
            private String dob;
            private String email;
            private String enrollmentId;
            private Object gender;
            private Object groupNames;
            private String id;
            private Object lastName;
            private String latLong;
            private Object loyaltyId;
            private String name;
            private Object parentName;
            private boolean passwordCreated;
            private String phone;
            private Object photoPath;
            /**
             * A String, unlike DataBean's int pinCode, so leading zeros and non-digit text are
             * kept as given.
             */
            private String pincode;
            private Object salt;
            private Object salutation;
            private String stateName;
            private String updatedAt;
            private String userType;
            /**
             * Held by reference like DataBean's address list: setPermissionNames stores the
             * caller's list and getPermissionNames returns it, so both sides share later changes.
             * Null until set.
             */
            private List<String> permissionNames;

            public boolean isActive() {
                return active;
            }

            public String getAddress() {
                return address;
            }

            public Object getAddress2() {
                return address2;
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

            public Object getLastName() {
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

            public Object getParentName() {
                return parentName;
            }

            public boolean isPasswordCreated() {
                return passwordCreated;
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

            public List<String> getPermissionNames() {
                return permissionNames;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddress2(Object address2) {
                this.address2 = address2;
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

            public void setLastName(Object lastName) {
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

            public void setParentName(Object parentName) {
                this.parentName = parentName;
            }

            public void setPasswordCreated(boolean passwordCreated) {
                this.passwordCreated = passwordCreated;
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

            public void setPermissionNames(List<String> permissionNames) {
                this.permissionNames = permissionNames;
            }
        }
    }
}

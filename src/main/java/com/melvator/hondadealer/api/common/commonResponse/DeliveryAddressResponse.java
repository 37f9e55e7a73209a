/*
 * Models the JSON reply for a list of addresses as plain holders: an envelope with a message, a
 * total and loosely typed extra data wraps a list of DataBean entries. Each entry carries its own
 * state record and owning user record. The classes have no logic; field names match the JSON keys
 * under a field-binding parser like the Gson one used by the other response, and callers read them
 * through getters after parsing. None of these classes implement Serializable, so unlike the other
 * response they cannot go through Java serialization.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Envelope for the list reply. Fields start at Java defaults and stay there when their key is
 * absent.
 */
public class DeliveryAddressResponse {

    private Object additionalData;
    /**
     * A list rather than a single object, so callers must handle three cases: null when the key is
     * absent, empty when the server sends no entries, and one entry per address otherwise.
     */
    private List<DataBean> data;
    private String message;
    /**
     * Primitive, so an absent value reads as 0. Nothing here ties it to the size of data, so code
     * that loops over addresses should use the list size.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One address entry. It is a static nested class, so a parser can build it without an
     * enclosing envelope.
     */
    public static class DataBean {
        private String id;
        private String createdAt;
        /**
         * Object here while createdAt is a String, so a caller must check the runtime type before
         * treating it as text.
         */
        private Object updatedAt;
        private String district;
        private StateBean state;
        /**
         * The getter is named isIsDefault because it is built from the field name isDefault. A
         * parser that binds fields keys on isDefault, so renaming the field changes which JSON key
         * fills it.
         */
        private boolean isDefault;
        /**
         * Held as an int, so a code with leading zeros loses them, and an absent value reads as 0.
         * UserBean.pincode holds the same kind of value as text.
         */
        private int pinCode;
        private UserBean user;
        /**
         * Address lines as a list of strings; it may be null or empty, so callers joining the
         * lines should guard both cases.
         */
        private List<String> address;

        public String getId() {
            return id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public Object getUpdatedAt() {
            return updatedAt;
        }

        public String getDistrict() {
            return district;
        }

        public StateBean getState() {
            return state;
        }

        /**
         * Returns the primitive, so an absent key comes back false.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public int getPinCode() {
            return pinCode;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Returns the stored list itself, so changes made through the result change this entry.
         */
        public List<String> getAddress() {
            return address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(Object updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setState(StateBean state) {
            this.state = state;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setPinCode(int pinCode) {
            this.pinCode = pinCode;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setAddress(List<String> address) {
            this.address = address;
        }

        /**
         * State record attached to an address. Apart from the first four fields, every field is
         * Object-typed and holds whatever JSON type arrives, or null.
         */
        public static class StateBean {

            private String id;
            private String name;
            /**
             * The field name is used as it stands; a field-binding parser fills it only from a
             * JSON key spelled exactly the same way, so correcting the spelling here would leave
             * it null.
             */
            private String abbrevation;
            /**
             * Primitive int, so an absent code reads as 0.
             */
            private int code;
            private Object countryName;
            private Object regionName;
            /**
             * Object here but String on DataBean, so timestamps from the two levels cannot be
             * handled the same way without a type check.
             */
            private Object createdAt;
            private Object updatedAt;
            private Object deletedAt;
            private Object createdBy;
            private Object updatedBy;
            private Object createdByName;
            private Object updatedByName;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAbbrevation() {
                return abbrevation;
            }

            public int getCode() {
                return code;
            }

            public Object getCountryName() {
                return countryName;
            }

            public Object getRegionName() {
                return regionName;
            }

            public Object getCreatedAt() {
                return createdAt;
            }

            public Object getUpdatedAt() {
                return updatedAt;
            }

            public Object getDeletedAt() {
                return deletedAt;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public Object getUpdatedBy() {
                return updatedBy;
            }

            public Object getCreatedByName() {
                return createdByName;
            }

            public Object getUpdatedByName() {
                return updatedByName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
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

            public void setRegionName(Object regionName) {
                this.regionName = regionName;
            }

            public void setCreatedAt(Object createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(Object updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setDeletedAt(Object deletedAt) {
                this.deletedAt = deletedAt;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public void setUpdatedBy(Object updatedBy) {
                this.updatedBy = updatedBy;
            }

            public void setCreatedByName(Object createdByName) {
                this.createdByName = createdByName;
            }

            public void setUpdatedByName(Object updatedByName) {
                this.updatedByName = updatedByName;
            }
        }

        /**
         * User record attached to an address. It looks like
         * CustomerOTPVerificationResponse.DataBean.UserBean, but it is a separate type with
         * different field types (updatedAt is String, while salutation, lastName and gender are
         * Object), so values from one cannot be assigned to the other.
         */
        public static class UserBean {

            private String id;
            private String createdAt;
            /**
             * String here, while the other response's user bean holds updatedAt as Object.
             */
            private String updatedAt;
            /**
             * Primitive, so an absent key reads as false; the same holds for passwordCreated.
             */
            private boolean active;
            private Object deletedAt;
            private Object salt;
            private String email;
            private String phone;
            private String name;
            private String dob;
            private String address;
            private Object photoPath;
            private Object salutation;
            /**
             * Object-typed, so a caller needing text must check that the value is a String, and
             * must expect null when the key is absent.
             */
            private Object lastName;
            private boolean passwordCreated;
            private String userType;
            private Object gender;
            private Object parentName;
            private String enrollmentId;
            private String stateName;
            private String districtName;
            private String cityName;
            private String countryName;
            private String latLong;
            /**
             * Text here, unlike the int pinCode on DataBean, so it keeps its digits exactly as
             * sent.
             */
            private String pincode;
            private Object address2;
            private Object groupNames;
            private Object loyaltyId;
            /**
             * Null when the key is absent and empty when the server sends no names, so callers
             * must handle both.
             */
            private List<String> permissionNames;

            public String getId() {
                return id;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public boolean isActive() {
                return active;
            }

            public Object getDeletedAt() {
                return deletedAt;
            }

            public Object getSalt() {
                return salt;
            }

            public String getEmail() {
                return email;
            }

            public String getPhone() {
                return phone;
            }

            public String getName() {
                return name;
            }

            public String getDob() {
                return dob;
            }

            public String getAddress() {
                return address;
            }

            public Object getPhotoPath() {
                return photoPath;
            }

            public Object getSalutation() {
                return salutation;
            }

            public Object getLastName() {
                return lastName;
            }

            public boolean isPasswordCreated() {
                return passwordCreated;
            }

            public String getUserType() {
                return userType;
            }

            public Object getGender() {
                return gender;
            }

            public Object getParentName() {
                return parentName;
            }

            public String getEnrollmentId() {
                return enrollmentId;
            }

            public String getStateName() {
                return stateName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCountryName() {
                return countryName;
            }

            public String getLatLong() {
                return latLong;
            }

            public String getPincode() {
                return pincode;
            }

            public Object getAddress2() {
                return address2;
            }

            public Object getGroupNames() {
                return groupNames;
            }

            public Object getLoyaltyId() {
                return loyaltyId;
            }

            public List<String> getPermissionNames() {
                return permissionNames;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setDeletedAt(Object deletedAt) {
                this.deletedAt = deletedAt;
            }

            public void setSalt(Object salt) {
                this.salt = salt;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDob(String dob) {
                this.dob = dob;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPhotoPath(Object photoPath) {
                this.photoPath = photoPath;
            }

            public void setSalutation(Object salutation) {
                this.salutation = salutation;
            }

            public void setLastName(Object lastName) {
                this.lastName = lastName;
            }

            public void setPasswordCreated(boolean passwordCreated) {
                this.passwordCreated = passwordCreated;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public void setParentName(Object parentName) {
                this.parentName = parentName;
            }

            public void setEnrollmentId(String enrollmentId) {
                this.enrollmentId = enrollmentId;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public void setLatLong(String latLong) {
                this.latLong = latLong;
            }

            public void setPincode(String pincode) {
                this.pincode = pincode;
            }

            public void setAddress2(Object address2) {
                this.address2 = address2;
            }

            public void setGroupNames(Object groupNames) {
                this.groupNames = groupNames;
            }

            public void setLoyaltyId(Object loyaltyId) {
                this.loyaltyId = loyaltyId;
            }

            public void setPermissionNames(List<String> permissionNames) {
                this.permissionNames = permissionNames;
            }
        }
    }
}

/*
 * Holds a dealer check reply as a tree of plain mutable beans: the top level carries a message, a
 * count and a DataBean, and DataBean carries three independent parts, namely an authorization pair
 * of tokens, a dealer account with its linked user, and a separate dealer-info record with its
 * region and zone. Every method only reads or writes one field, so nothing validates, copies,
 * converts or links values, and whatever fills the tree decides what each field holds. Nested
 * beans stay null until set, so each step of a chain such as getData().getDealer().getUser() can
 * return null and callers must check every level before going deeper.
 */
package com.melvator.hondadealer.api.dealer.dealerResponse;

import java.util.List;

/**
 * Top-level envelope: message and total sit beside data rather than inside it, so a caller can
 * read the message even when data is null, for example when the filler found no data block at all.
 */
public class DealerCheckResp {

    /**
     * Declared as Object, so it holds whatever the filler supplies; if the tree is filled by Gson,
     * a JSON object lands here as a map, a number as a Double, a string as a String, and an absent
     * key leaves null, so callers must check the runtime type before casting.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * A primitive int that starts at 0 and stays 0 unless set, so a reply with no total and a
     * reply whose total is 0 look the same to callers.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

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
     * Static nested class, so it can be created with no enclosing DealerCheckResp instance, which
     * reflection-based mappers need; its three parts are filled and read independently, and any of
     * them may be null while the others are set.
     */
    public static class DataBean {

        /**
         * Null unless an authorization block was supplied; nothing here checks that the token and
         * refresh token belong together.
         */
        private AuthorizationBean authorization;
        /**
         * Dealer account record; it and hondaDealerInfo are separate objects, and no code copies
         * values between them even where both declare a field of the same name.
         */
        private DealerBean dealer;
        private HondaDealerInfoBean hondaDealerInfo;

        public AuthorizationBean getAuthorization() {
            return authorization;
        }

        public DealerBean getDealer() {
            return dealer;
        }

        public HondaDealerInfoBean getHondaDealerInfo() {
            return hondaDealerInfo;
        }

        public void setAuthorization(AuthorizationBean authorization) {
            this.authorization = authorization;
        }

        public void setDealer(DealerBean dealer) {
            this.dealer = dealer;
        }

        public void setHondaDealerInfo(HondaDealerInfoBean hondaDealerInfo) {
            this.hondaDealerInfo = hondaDealerInfo;
        }

        /**
         * Keeps the two token strings exactly as received; toString is not overridden, so printing
         * this bean shows only the class name and hash code, not the token values.
         */
        public static class AuthorizationBean {

            /**
             * The underscore makes the accessor pair getRefresh_token and setRefresh_token; with
             * no naming annotation, a mapper that binds by field name reads the key refresh_token
             * exactly, so renaming this field changes the key it binds to.
             */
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
         * Dealer account fields as flat values plus one nested UserBean; several location and
         * picture fields are typed Object while their neighbours are String, so each needs its own
         * handling when read.
         */
        public static class DealerBean {

            /**
             * A primitive boolean that is false until set, so an absent flag reads as inactive;
             * the getter is isActive rather than getActive, which JavaBeans tools read as the
             * property "active".
             */
            private boolean active;
            private String billingAddress;
            private String billingName;
            private String billingState;
            /**
             * Declared separately from HondaDealerInfoBean.dealerCode; the two are never compared
             * or synced here, so a caller that needs them to agree must check that itself.
             */
            private String dealerCode;
            private String dealershipName;
            /**
             * Typed Object while storePictures below is a String, so callers cannot treat the two
             * picture fields alike; the runtime type here depends entirely on what the filler put
             * in.
             */
            private Object documentPictures;
            private String gstin;
            /**
             * Kept as a String, so any identifier format is carried through unchanged with no
             * parsing or range check.
             */
            private String id;
            private Object networkType;
            private String pan;
            private String promoterName;
            /**
             * Both sales and service locations are Object rather than a pair of numbers; no
             * latitude or longitude is split out or parsed here, unlike UserBean.latLong, which is
             * a String.
             */
            private Object salesLatLong;
            private Object serviceLatLong;
            /**
             * Stored as one String; nothing here splits it into several pictures or checks its
             * contents.
             */
            private String storePictures;
            /**
             * Null until set; the linked user record is the deepest level of the dealer branch.
             */
            private UserBean user;

            public boolean isActive() {
                return active;
            }

            public String getBillingAddress() {
                return billingAddress;
            }

            public String getBillingName() {
                return billingName;
            }

            public String getBillingState() {
                return billingState;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealershipName() {
                return dealershipName;
            }

            public Object getDocumentPictures() {
                return documentPictures;
            }

            public String getGstin() {
                return gstin;
            }

            public String getId() {
                return id;
            }

            public Object getNetworkType() {
                return networkType;
            }

            public String getPan() {
                return pan;
            }

            public String getPromoterName() {
                return promoterName;
            }

            public Object getSalesLatLong() {
                return salesLatLong;
            }

            public Object getServiceLatLong() {
                return serviceLatLong;
            }

            public String getStorePictures() {
                return storePictures;
            }

            public UserBean getUser() {
                return user;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setBillingAddress(String billingAddress) {
                this.billingAddress = billingAddress;
            }

            public void setBillingName(String billingName) {
                this.billingName = billingName;
            }

            public void setBillingState(String billingState) {
                this.billingState = billingState;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public void setDealershipName(String dealershipName) {
                this.dealershipName = dealershipName;
            }

            public void setDocumentPictures(Object documentPictures) {
                this.documentPictures = documentPictures;
            }

            public void setGstin(String gstin) {
                this.gstin = gstin;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNetworkType(Object networkType) {
                this.networkType = networkType;
            }

            public void setPan(String pan) {
                this.pan = pan;
            }

            public void setPromoterName(String promoterName) {
                this.promoterName = promoterName;
            }

            public void setSalesLatLong(Object salesLatLong) {
                this.salesLatLong = salesLatLong;
            }

            public void setServiceLatLong(Object serviceLatLong) {
                this.serviceLatLong = serviceLatLong;
            }

            public void setStorePictures(String storePictures) {
                this.storePictures = storePictures;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * User record tied to the dealer; a mix of String and Object fields, two primitive
             * booleans and one list, each stored and returned as is with no defaults beyond Java's
             * own.
             */
            public static class UserBean {

                /**
                 * Separate from DealerBean.active; a dealer and its user each have their own flag,
                 * and both default to false when never set.
                 */
                private boolean active;
                private String address;
                /**
                 * Typed Object while address is a String, so the two address lines need different
                 * handling when read or shown.
                 */
                private Object address2;
                private String cityName;
                /**
                 * Object here, whereas ZoneBean.countryName is a String, so the same kind of value
                 * arrives under two different types in this tree.
                 */
                private Object countryName;
                /**
                 * Timestamps are kept as raw text; no date parsing or time zone handling happens
                 * here, and deletedAt below is an Object, so it may hold a different type from
                 * createdAt and updatedAt.
                 */
                private String createdAt;
                private Object deletedAt;
                private String districtName;
                /**
                 * Date of birth kept as a plain String, with no date type and no format check.
                 */
                private String dob;
                private String email;
                private String enrollmentId;
                private Object gender;
                /**
                 * Typed Object although permissionNames is a List of String, so group names need a
                 * runtime type check before use as a list.
                 */
                private Object groupNames;
                private String id;
                /**
                 * Object while name is a String, so building a full name needs a null and type
                 * check on this part.
                 */
                private Object lastName;
                /**
                 * A single String, not the Object pair used for DealerBean locations, so any split
                 * into latitude and longitude is up to the caller.
                 */
                private String latLong;
                private String loyaltyId;
                private String name;
                private Object parentName;
                /**
                 * False until set, so a reply without this flag reads the same as one saying no
                 * password was created.
                 */
                private boolean passwordCreated;
                /**
                 * The getter returns this same list object and the setter stores the list it is
                 * given, so a change made through either reference shows up in both places; it is
                 * null until set rather than an empty list.
                 */
                private List<String> permissionNames;
                private String phone;
                private Object photoPath;
                /**
                 * Kept as a String, so leading zeros in a postal code survive, which an int field
                 * would lose.
                 */
                private String pincode;
                /**
                 * Typed Object and kept as given; nothing here reads or uses it.
                 */
                private Object salt;
                private Object salutation;
                private String stateName;
                private String updatedAt;
                /**
                 * Free text; no fixed set of user types is enforced here.
                 */
                private String userType;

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

                public String getLoyaltyId() {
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

                public void setAddress2(Object address2) {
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

                public void setLastName(Object lastName) {
                    this.lastName = lastName;
                }

                public void setLatLong(String latLong) {
                    this.latLong = latLong;
                }

                public void setLoyaltyId(String loyaltyId) {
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

        /**
         * Second dealer record, separate from DealerBean: some names overlap with different types,
         * such as networkType being a String here but an Object there and dealershipName an Object
         * here but a String there, so values from the two beans cannot be swapped without
         * conversion.
         */
        public static class HondaDealerInfoBean {

            private String areaCode;
            /**
             * The city as an Object beside cityName as a String; the two are set independently, so
             * one can be null while the other is filled.
             */
            private Object city;
            private String cityName;
            private Object dealerAddress;
            private String dealerCode;
            private String dealerName;
            /**
             * Typed Object, so a pin may arrive as a number or as text depending on the filler;
             * callers should not assume either.
             */
            private Object dealerPin;
            private Object dealershipName;
            private Object district;
            private Object districtName;
            private Object email;
            private String firmName;
            private String id;
            /**
             * A primitive int, 0 when never set, holding whole numbers only; if the tree is filled
             * by Gson, a fractional number here makes parsing fail rather than being truncated.
             */
            private int initialKitValue;
            private Object landlineNumber;
            /**
             * A second dealer code beside dealerCode; nothing here relates the two.
             */
            private String mainDealerCode;
            /**
             * Typed Object although it reads as an amount, so a caller must check for null and for
             * the numeric type before doing arithmetic with it.
             */
            private Object minimumWalletBalance;
            private String networkType;
            private String phone;
            /**
             * Both the RegionBean and the regionName string are kept; they are set on their own,
             * so region.getName() and regionName are not guaranteed to match.
             */
            private RegionBean region;
            private String regionName;
            /**
             * False until set; the getter isSeller follows the JavaBeans rule for a boolean
             * property named "seller".
             */
            private boolean seller;
            /**
             * Object beside stateName as a String, the same split as city and cityName above.
             */
            private Object state;
            private String stateName;
            /**
             * A zone name can appear in three places, this bean's zoneName, zone.getName() and
             * region.getZoneName(), and none is derived from another, so code reading a zone
             * should pick one source consistently.
             */
            private ZoneBean zone;
            private String zoneName;

            public String getAreaCode() {
                return areaCode;
            }

            public Object getCity() {
                return city;
            }

            public String getCityName() {
                return cityName;
            }

            public Object getDealerAddress() {
                return dealerAddress;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealerName() {
                return dealerName;
            }

            public Object getDealerPin() {
                return dealerPin;
            }

            public Object getDealershipName() {
                return dealershipName;
            }

            public Object getDistrict() {
                return district;
            }

            public Object getDistrictName() {
                return districtName;
            }

            public Object getEmail() {
                return email;
            }

            public String getFirmName() {
                return firmName;
            }

            public String getId() {
                return id;
            }

            public int getInitialKitValue() {
                return initialKitValue;
            }

            public Object getLandlineNumber() {
                return landlineNumber;
            }

            public String getMainDealerCode() {
                return mainDealerCode;
            }

            public Object getMinimumWalletBalance() {
                return minimumWalletBalance;
            }

            public String getNetworkType() {
                return networkType;
            }

            public String getPhone() {
                return phone;
            }

            public RegionBean getRegion() {
                return region;
            }

            public String getRegionName() {
                return regionName;
            }

            public boolean isSeller() {
                return seller;
            }

            public Object getState() {
                return state;
            }

            public String getStateName() {
                return stateName;
            }

            public ZoneBean getZone() {
                return zone;
            }

            public String getZoneName() {
                return zoneName;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDealerAddress(Object dealerAddress) {
                this.dealerAddress = dealerAddress;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public void setDealerName(String dealerName) {
                this.dealerName = dealerName;
            }

            public void setDealerPin(Object dealerPin) {
                this.dealerPin = dealerPin;
            }

            public void setDealershipName(Object dealershipName) {
                this.dealershipName = dealershipName;
            }

            public void setDistrict(Object district) {
                this.district = district;
            }

            public void setDistrictName(Object districtName) {
                this.districtName = districtName;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public void setFirmName(String firmName) {
                this.firmName = firmName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInitialKitValue(int initialKitValue) {
                this.initialKitValue = initialKitValue;
            }

            public void setLandlineNumber(Object landlineNumber) {
                this.landlineNumber = landlineNumber;
            }

            public void setMainDealerCode(String mainDealerCode) {
                this.mainDealerCode = mainDealerCode;
            }

            public void setMinimumWalletBalance(Object minimumWalletBalance) {
                this.minimumWalletBalance = minimumWalletBalance;
            }

            public void setNetworkType(String networkType) {
                this.networkType = networkType;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRegion(RegionBean region) {
                this.region = region;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setSeller(boolean seller) {
                this.seller = seller;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setZone(ZoneBean zone) {
                this.zone = zone;
            }

            public void setZoneName(String zoneName) {
                this.zoneName = zoneName;
            }

            /**
             * Region lookup record with audit fields; only abbrevation, id, name and zoneName are
             * Strings, and the created, updated and deleted fields are typed Object.
             */
            public static class RegionBean {

                /**
                 * The spelling abbrevation fixes both the accessor names and, for a mapper that
                 * binds by field name, the key that is read, so correcting it changes which key
                 * fills this field.
                 */
                private String abbrevation;
                /**
                 * Audit fields are all Object here, whereas UserBean keeps createdAt and updatedAt
                 * as Strings, so the same kind of timestamp comes in as different types.
                 */
                private Object createdAt;
                private Object createdBy;
                private Object createdByName;
                private Object deletedAt;
                private String id;
                private String name;
                private Object updatedAt;
                private Object updatedBy;
                private Object updatedByName;
                /**
                 * A zone name stored on the region itself, independent of
                 * HondaDealerInfoBean.zoneName and of any ZoneBean.
                 */
                private String zoneName;

                public String getAbbrevation() {
                    return abbrevation;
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

                public Object getUpdatedAt() {
                    return updatedAt;
                }

                public Object getUpdatedBy() {
                    return updatedBy;
                }

                public Object getUpdatedByName() {
                    return updatedByName;
                }

                public String getZoneName() {
                    return zoneName;
                }

                public void setAbbrevation(String abbrevation) {
                    this.abbrevation = abbrevation;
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

                public void setUpdatedAt(Object updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public void setUpdatedBy(Object updatedBy) {
                    this.updatedBy = updatedBy;
                }

                public void setUpdatedByName(Object updatedByName) {
                    this.updatedByName = updatedByName;
                }

                public void setZoneName(String zoneName) {
                    this.zoneName = zoneName;
                }
            }

            /**
             * Zone lookup record; like RegionBean it carries audit fields typed Object, but it has
             * no name fields for its creator or updater.
             */
            public static class ZoneBean {

                /**
                 * A String here, while UserBean.countryName is an Object.
                 */
                private String countryName;
                private Object createdAt;
                private Object createdBy;
                private Object deletedAt;
                private String id;
                private String name;
                private Object updatedAt;
                private Object updatedBy;

                public String getCountryName() {
                    return countryName;
                }

                public Object getCreatedAt() {
                    return createdAt;
                }

                public Object getCreatedBy() {
                    return createdBy;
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

                public Object getUpdatedAt() {
                    return updatedAt;
                }

                public Object getUpdatedBy() {
                    return updatedBy;
                }

                public void setCountryName(String countryName) {
                    this.countryName = countryName;
                }

                public void setCreatedAt(Object createdAt) {
                    this.createdAt = createdAt;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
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

                public void setUpdatedAt(Object updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public void setUpdatedBy(Object updatedBy) {
                    this.updatedBy = updatedBy;
                }
            }
        }
    }
}

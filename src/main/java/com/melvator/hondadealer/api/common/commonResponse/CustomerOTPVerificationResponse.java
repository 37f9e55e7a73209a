/*
 * Models one nested JSON reply as plain data holders: a top-level envelope carries a message, a
 * total, loosely typed extra data and one DataBean, which groups an acknowledgement record, a
 * customer profile, a user account and a pair of vehicle records. None of the types hold logic.
 * Gson, whose SerializedName annotation is used below, fills the fields by reflection, and callers
 * then read them back through the getters, so the only order needed is to parse before reading.
 * Every class here implements Serializable, so the whole tree can go through Java serialization as
 * long as the runtime values held in Object-typed fields are serializable too.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope of the reply. Its fields start at Java defaults (null, 0), and a key missing
 * from the JSON leaves its field at that default, so callers must check data for null before going
 * deeper.
 */
public class CustomerOTPVerificationResponse implements Serializable {

    /**
     * Typed as Object, so Gson stores whatever JSON value arrives in its default form: null, a
     * String, a Double for any number, a Boolean, a List, or a map for a JSON object. Callers must
     * check the runtime type before casting; a whole number such as 3 comes back as 3.0.
     */
    private Object additionalData;
    /**
     * A single object rather than a list. It is null when the key is absent or explicitly null,
     * and every path through the nested beans starts here.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive, so an absent or null value leaves it at 0, and a reader cannot tell a missing
     * count from a real zero.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    /**
     * Returns the held instance itself, so setters called on the result change this response as
     * well.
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
     * Static nested class, so Gson can build it without an enclosing envelope instance. Its four
     * parts are parsed independently, and any of them may be null while the others are filled.
     */
    public static class DataBean implements Serializable {

        private AcknowledgementBean acknowledgement;
        private CustomerBean customer;
        private UserBean user;
        private VehiclesBean vehicles;

        public AcknowledgementBean getAcknowledgement() {
            return acknowledgement;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public UserBean getUser() {
            return user;
        }

        public VehiclesBean getVehicles() {
            return vehicles;
        }

        public void setAcknowledgement(AcknowledgementBean acknowledgement) {
            this.acknowledgement = acknowledgement;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setVehicles(VehiclesBean vehicles) {
            this.vehicles = vehicles;
        }

        /**
         * Acknowledgement record inside the reply. Its times stay as raw text, and its one flag is
         * a primitive.
         */
        public static class AcknowledgementBean implements Serializable {

            private String acknowledgementId;
            /**
             * Kept as the raw text from the JSON; nothing here parses it, so ordering or expiry
             * checks must parse createdAt and expiredAt first, and plain string comparison only
             * works if both use the same fixed format.
             */
            private String createdAt;
            private String expiredAt;
            private String id;
            /**
             * Primitive boolean, so an absent or null key reads as false, the same as an explicit
             * false.
             */
            private boolean paid;
            /**
             * Object-typed, so a nested JSON object arrives as a map, not as a CustomerBean; a
             * caller wanting typed access has to convert it.
             */
            private Object serializedCustomer;

            public String getAcknowledgementId() {
                return acknowledgementId;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getExpiredAt() {
                return expiredAt;
            }

            public String getId() {
                return id;
            }

            public Object getSerializedCustomer() {
                return serializedCustomer;
            }

            public boolean isPaid() {
                return paid;
            }

            public void setAcknowledgementId(String acknowledgementId) {
                this.acknowledgementId = acknowledgementId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setExpiredAt(String expiredAt) {
                this.expiredAt = expiredAt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPaid(boolean paid) {
                this.paid = paid;
            }

            public void setSerializedCustomer(Object serializedCustomer) {
                this.serializedCustomer = serializedCustomer;
            }
        }

        /**
         * Customer profile part of the reply. Most of its dealer-related fields are Object-typed
         * and hold whatever JSON type the server sends, so they need a type check before use as
         * text.
         */
        public static class CustomerBean implements Serializable {

            /**
             * Object rather than String, so an identifier sent as a number comes back as a Double,
             * for example 42 becomes 42.0, and toString() would print the decimal point.
             */
            private Object advisorId;
            private Object dealerCode;
            private Object dealershipName;
            private Object gstin;
            private String id;
            private String motherMaidenName;
            private String nomineeName;
            /**
             * Object-typed, so a phone number sent as a JSON number loses any leading zeros and
             * arrives as a Double; only when sent as a string does it keep its exact digits.
             */
            private Object nomineePhone;
            private String nomineeRelationship;
            /**
             * Primitive int, so an absent tier reads as 0 and cannot be told apart from a real
             * tier of 0.
             */
            private int tier;

            public Object getAdvisorId() {
                return advisorId;
            }

            public Object getDealerCode() {
                return dealerCode;
            }

            public Object getDealershipName() {
                return dealershipName;
            }

            public Object getGstin() {
                return gstin;
            }

            public String getId() {
                return id;
            }

            public String getMotherMaidenName() {
                return motherMaidenName;
            }

            public String getNomineeName() {
                return nomineeName;
            }

            public Object getNomineePhone() {
                return nomineePhone;
            }

            public String getNomineeRelationship() {
                return nomineeRelationship;
            }

            public int getTier() {
                return tier;
            }

            public void setAdvisorId(Object advisorId) {
                this.advisorId = advisorId;
            }

            public void setDealerCode(Object dealerCode) {
                this.dealerCode = dealerCode;
            }

            public void setDealershipName(Object dealershipName) {
                this.dealershipName = dealershipName;
            }

            public void setGstin(Object gstin) {
                this.gstin = gstin;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMotherMaidenName(String motherMaidenName) {
                this.motherMaidenName = motherMaidenName;
            }

            public void setNomineeName(String nomineeName) {
                this.nomineeName = nomineeName;
            }

            public void setNomineePhone(Object nomineePhone) {
                this.nomineePhone = nomineePhone;
            }

            public void setNomineeRelationship(String nomineeRelationship) {
                this.nomineeRelationship = nomineeRelationship;
            }

            public void setTier(int tier) {
                this.tier = tier;
            }
        }

        /**
         * User account part of the reply, with identity, contact, location and account-state
         * fields. Text fields are String, and fields whose JSON type varies are Object.
         */
        public static class UserBean implements Serializable {

            /**
             * Primitive, so an absent key reads as false; the same holds for passwordCreated.
             */
            private boolean active;
            private String address;
            private Object address2;
            private String cityName;
            private String countryName;
            private String createdAt;
            private Object deletedAt;
            private String districtName;
            private String dob;
            private String email;
            private String enrollmentId;
            private String gender;
            /**
             * Object-typed even though permissionNames below is a typed list, so any list arriving
             * here comes back as a generic List whose element types depend on the JSON.
             */
            private Object groupNames;
            private String id;
            private String lastName;
            private String latLong;
            private Object loyaltyId;
            private String name;
            private Object parentName;
            private boolean passwordCreated;
            private String phone;
            private Object photoPath;
            private String pincode;
            /**
             * Object-typed like the other loosely typed fields; the getter returns whatever Gson
             * produced, or null when the key is absent.
             */
            private Object salt;
            private String salutation;
            private String stateName;
            private Object updatedAt;
            private String userType;
            /**
             * Gson fills this with a new list of strings when the key is present and leaves it
             * null when absent, so callers must handle null as well as an empty list.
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

            public String getGender() {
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

            public String getSalutation() {
                return salutation;
            }

            public String getStateName() {
                return stateName;
            }

            public Object getUpdatedAt() {
                return updatedAt;
            }

            public String getUserType() {
                return userType;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing entries through
             * the result changes this bean.
             */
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

            public void setGender(String gender) {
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

            public void setSalutation(String salutation) {
                this.salutation = salutation;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setUpdatedAt(Object updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setPermissionNames(List<String> permissionNames) {
                this.permissionNames = permissionNames;
            }
        }

        /**
         * Holds a pair of vehicle records under the JSON keys new and old; either side may be null
         * when its key is absent.
         */
        public static class VehiclesBean implements Serializable {

            /**
             * new is a reserved word in Java, so the field cannot carry that name; this annotation
             * maps the JSON key new onto newX. Renaming the field is harmless while the annotation
             * stays, but removing the annotation makes Gson look for a key named newX and leave
             * the field null.
             */
            @SerializedName("new")
            private NewBean newX;
            private OldBean old;

            public NewBean getNewX() {
                return newX;
            }

            public OldBean getOld() {
                return old;
            }

            public void setNewX(NewBean newX) {
                this.newX = newX;
            }

            public void setOld(OldBean old) {
                this.old = old;
            }

            /**
             * Vehicle record read from the new key. Its fields mirror OldBean except that image is
             * Object-typed here.
             */
            public static class NewBean implements Serializable {

                private String color;
                private Object customerId;
                private String engineNumber;
                private String frameNumber;
                private String id;
                /**
                 * Object here but String in OldBean, so code handling both records cannot pass
                 * this value where a String is expected without checking and casting it first.
                 */
                private Object image;
                private Object mainDealerCode;
                /**
                 * Kept as raw text, while purchaseDate below is Object-typed and may come back as
                 * text, a number or null depending on the JSON.
                 */
                private String manufacturingDate;
                private String model;
                private Object networkDealerCode;
                private Object purchaseDate;
                /**
                 * Object-typed, so a registration value sent as a number arrives as a Double, not
                 * as the exact text.
                 */
                private Object registrationNumber;
                private String variant;

                public String getColor() {
                    return color;
                }

                public Object getCustomerId() {
                    return customerId;
                }

                public String getEngineNumber() {
                    return engineNumber;
                }

                public String getFrameNumber() {
                    return frameNumber;
                }

                public String getId() {
                    return id;
                }

                public Object getImage() {
                    return image;
                }

                public Object getMainDealerCode() {
                    return mainDealerCode;
                }

                public String getManufacturingDate() {
                    return manufacturingDate;
                }

                public String getModel() {
                    return model;
                }

                public Object getNetworkDealerCode() {
                    return networkDealerCode;
                }

                public Object getPurchaseDate() {
                    return purchaseDate;
                }

                public Object getRegistrationNumber() {
                    return registrationNumber;
                }

                public String getVariant() {
                    return variant;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setCustomerId(Object customerId) {
                    this.customerId = customerId;
                }

                public void setEngineNumber(String engineNumber) {
                    this.engineNumber = engineNumber;
                }

                public void setFrameNumber(String frameNumber) {
                    this.frameNumber = frameNumber;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImage(Object image) {
                    this.image = image;
                }

                public void setMainDealerCode(Object mainDealerCode) {
                    this.mainDealerCode = mainDealerCode;
                }

                public void setManufacturingDate(String manufacturingDate) {
                    this.manufacturingDate = manufacturingDate;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public void setNetworkDealerCode(Object networkDealerCode) {
                    this.networkDealerCode = networkDealerCode;
                }

                public void setPurchaseDate(Object purchaseDate) {
                    this.purchaseDate = purchaseDate;
                }

                public void setRegistrationNumber(Object registrationNumber) {
                    this.registrationNumber = registrationNumber;
                }

                public void setVariant(String variant) {
                    this.variant = variant;
                }
            }

            /**
             * Vehicle record read from the old key. It has the same field set as NewBean, but the
             * two are separate types, so neither can be assigned to the other.
             */
            public static class OldBean implements Serializable {

                private String color;
                private Object customerId;
                private String engineNumber;
                private String frameNumber;
                private String id;
                /**
                 * String-typed here, so a non-string JSON value for image would make Gson fail the
                 * parse instead of storing it.
                 */
                private String image;
                private Object mainDealerCode;
                private String manufacturingDate;
                private String model;
                private Object networkDealerCode;
                private Object purchaseDate;
                private Object registrationNumber;
                private String variant;

                public String getColor() {
                    return color;
                }

                public Object getCustomerId() {
                    return customerId;
                }

                public String getEngineNumber() {
                    return engineNumber;
                }

                public String getFrameNumber() {
                    return frameNumber;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Returns null when the key was absent.
                 */
                public String getImage() {
                    return image;
                }

                public Object getMainDealerCode() {
                    return mainDealerCode;
                }

                public String getManufacturingDate() {
                    return manufacturingDate;
                }

                public String getModel() {
                    return model;
                }

                public Object getNetworkDealerCode() {
                    return networkDealerCode;
                }

                public Object getPurchaseDate() {
                    return purchaseDate;
                }

                public Object getRegistrationNumber() {
                    return registrationNumber;
                }

                public String getVariant() {
                    return variant;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setCustomerId(Object customerId) {
                    this.customerId = customerId;
                }

                public void setEngineNumber(String engineNumber) {
                    this.engineNumber = engineNumber;
                }

                public void setFrameNumber(String frameNumber) {
                    this.frameNumber = frameNumber;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setMainDealerCode(Object mainDealerCode) {
                    this.mainDealerCode = mainDealerCode;
                }

                public void setManufacturingDate(String manufacturingDate) {
                    this.manufacturingDate = manufacturingDate;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public void setNetworkDealerCode(Object networkDealerCode) {
                    this.networkDealerCode = networkDealerCode;
                }

                public void setPurchaseDate(Object purchaseDate) {
                    this.purchaseDate = purchaseDate;
                }

                public void setRegistrationNumber(Object registrationNumber) {
                    this.registrationNumber = registrationNumber;
                }

                public void setVariant(String variant) {
                    this.variant = variant;
                }
            }
        }
    }
}

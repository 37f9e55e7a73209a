/*
 * Models a customer-search reply as a Gson-mapped tree. The envelope (additionalData, data,
 * message, total) holds a Data node that links five independent records: acknowledgement,
 * customer, loyalty, points and user. Every field is public and carries @SerializedName with its
 * JSON key, so Gson writes the fields directly by reflection without calling the setters; the
 * accessors serve only hand-written code. A record missing from the JSON is left null and a
 * missing primitive keeps false or 0, so callers walking getData().getX() need a null check at
 * each level. By default Gson skips JSON keys that have no matching field.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike ResetPasswordResponse, additionalData here is a String. Gson accepts only a JSON string,
 * number, boolean or null for it; an object or array makes parsing fail with JsonSyntaxException.
 */
public class SearchCustomerResponse {

    /**
     * Gson reads and writes the annotation value as the key, not the Java name. Renaming the field
     * is harmless as long as the annotation text stays the same.
     */
    @SerializedName("additionalData")
    public String additionalData;
    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;
    /**
     * Primitive int, so an absent or null total leaves 0. A whole-valued number such as 3.0 is
     * accepted, but 3.5 cannot be read into an int and makes Gson throw JsonSyntaxException.
     */
    @SerializedName("total")
    public int total;

    public String getAdditionalData() {
        return additionalData;
    }

    public Data getData() {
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

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Each of the five links is filled independently. A reply carrying a customer but no points
     * object, for example, yields a Customer here while getPoints() returns null.
     */
    public static class Data {
        @SerializedName("acknowledgement")
        public Acknowledgement acknowledgement;
        @SerializedName("customer")
        public Customer customer;
        @SerializedName("loyalty")
        public Loyalty loyalty;
        @SerializedName("points")
        public Points points;
        @SerializedName("user")
        public User user;

        public Acknowledgement getAcknowledgement() {
            return acknowledgement;
        }

        public Customer getCustomer() {
            return customer;
        }

        public Loyalty getLoyalty() {
            return loyalty;
        }

        public Points getPoints() {
            return points;
        }

        public User getUser() {
            return user;
        }

        public void setAcknowledgement(Acknowledgement acknowledgement) {
            this.acknowledgement = acknowledgement;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        public void setLoyalty(Loyalty loyalty) {
            this.loyalty = loyalty;
        }

        public void setPoints(Points points) {
            this.points = points;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * Mirrors ResetPasswordResponse.UserBean, except that every non-boolean field is a String and
     * there is no permissionNames field, so Gson drops a permissionNames key during parsing.
     */
    public static class User {
        /**
         * Gson leaves false when the key is missing or null. A quoted "true" is also accepted, and
         * any other quoted string reads as false.
         */
        @SerializedName("active")
        public boolean active;
        @SerializedName("address")
        public String address;
        @SerializedName("address2")
        public String address2;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("countryName")
        public String countryName;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("deletedAt")
        public String deletedAt;
        @SerializedName("districtName")
        public String districtName;
        @SerializedName("dob")
        public String dob;
        @SerializedName("email")
        public String email;
        @SerializedName("enrollmentId")
        public String enrollmentId;
        @SerializedName("gender")
        public String gender;
        /**
         * Declared String, so a JSON array or object under groupNames makes Gson throw
         * JsonSyntaxException. The Object-typed field in ResetPasswordResponse.UserBean accepts
         * either shape.
         */
        @SerializedName("groupNames")
        public String groupNames;
        @SerializedName("id")
        public String id;
        @SerializedName("lastName")
        public String lastName;
        @SerializedName("latLong")
        public String latLong;
        /**
         * Separate from Loyalty.loyaltyId in the same Data node; nothing here keeps the two values
         * in step.
         */
        @SerializedName("loyaltyId")
        public String loyaltyId;
        @SerializedName("name")
        public String name;
        @SerializedName("parentName")
        public String parentName;
        /**
         * Same boolean handling as active: false when missing or null, and false for any quoted
         * string other than "true".
         */
        @SerializedName("passwordCreated")
        public boolean passwordCreated;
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
        @SerializedName("stateName")
        public String stateName;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("userType")
        public String userType;

        public String getAddress() {
            return address;
        }

        public String getAddress2() {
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

        public String getDeletedAt() {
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

        public String getGroupNames() {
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

        public String getLoyaltyId() {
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

        public String getStateName() {
            return stateName;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * Boolean accessors use the is- prefix, which JavaBeans-style tools read as the properties
         * active and passwordCreated.
         */
        public boolean isActive() {
            return active;
        }

        public boolean isPasswordCreated() {
            return passwordCreated;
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

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeletedAt(String deletedAt) {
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

        public void setGroupNames(String groupNames) {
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

        public void setLoyaltyId(String loyaltyId) {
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

    /**
     * Declares no fields, so an instance holds no data whatever JSON object it is built from.
     */
    public static class PermissionNames {
    }

    /**
     * Customer record carrying dealer, advisor, nominee and referral strings. The annotation texts
     * refferalCoupon and refferalId are the exact keys matched, so changing their spelling changes
     * which JSON keys fill these fields.
     */
    public static class Customer {
        @SerializedName("advisorId")
        public String advisorId;
        @SerializedName("dealerCode")
        public String dealerCode;
        @SerializedName("dealershipName")
        public String dealershipName;
        @SerializedName("id")
        public String id;
        @SerializedName("motherMaidenName")
        public String motherMaidenName;
        @SerializedName("nomineeName")
        public String nomineeName;
        @SerializedName("nomineePhone")
        public String nomineePhone;
        @SerializedName("nomineeRelationship")
        public String nomineeRelationship;
        @SerializedName("refferalCoupon")
        public String refferalCoupon;
        @SerializedName("refferalId")
        public String refferalId;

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

        public String getMotherMaidenName() {
            return motherMaidenName;
        }

        public String getNomineeName() {
            return nomineeName;
        }

        public String getNomineePhone() {
            return nomineePhone;
        }

        public String getNomineeRelationship() {
            return nomineeRelationship;
        }

        public String getRefferalCoupon() {
            return refferalCoupon;
        }

        public String getRefferalId() {
            return refferalId;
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

        public void setMotherMaidenName(String motherMaidenName) {
            this.motherMaidenName = motherMaidenName;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public void setNomineePhone(String nomineePhone) {
            this.nomineePhone = nomineePhone;
        }

        public void setNomineeRelationship(String nomineeRelationship) {
            this.nomineeRelationship = nomineeRelationship;
        }

        public void setRefferalCoupon(String refferalCoupon) {
            this.refferalCoupon = refferalCoupon;
        }

        public void setRefferalId(String refferalId) {
            this.refferalId = refferalId;
        }
    }

    /**
     * Acknowledgement record. serializedCustomer is kept as a single string, and any structure
     * inside it stays unparsed text for the caller to handle. createdAt and expiredAt are also
     * plain text, so comparing them as times needs an explicit parse.
     */
    public static class Acknowledgement {
        @SerializedName("acknowledgementId")
        public String acknowledgementId;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("expiredAt")
        public String expiredAt;
        @SerializedName("id")
        public String id;
        /**
         * Reads false both when the payload reports unpaid and when the key is absent, so a
         * missing paid flag looks like an unpaid acknowledgement.
         */
        @SerializedName("paid")
        public boolean paid;
        @SerializedName("serializedCustomer")
        public String serializedCustomer;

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

        public String getSerializedCustomer() {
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

        public void setSerializedCustomer(String serializedCustomer) {
            this.serializedCustomer = serializedCustomer;
        }
    }

    /**
     * Loyalty record whose active flag, like the others, defaults to false when the key is
     * missing. Its timestamps are strings, left unparsed.
     */
    public static class Loyalty {
        @SerializedName("active")
        public boolean active;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("expiredAt")
        public String expiredAt;
        @SerializedName("id")
        public String id;
        @SerializedName("loyaltyId")
        public String loyaltyId;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getExpiredAt() {
            return expiredAt;
        }

        public String getId() {
            return id;
        }

        public String getLoyaltyId() {
            return loyaltyId;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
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

        public void setLoyaltyId(String loyaltyId) {
            this.loyaltyId = loyaltyId;
        }
    }

    /**
     * Point balances with mixed types: available_points and total_points are int, but hold_points
     * is a String. Arithmetic that combines them needs an explicit parse first; for example,
     * Integer.parseInt("5") subtracted from a total of 20 gives 15, and parseInt throws on null or
     * non-numeric text.
     */
    public static class Points {
        /**
         * Gson's int reader also accepts a quoted number such as "40" or a whole-valued 40.0. A
         * fractional value like 40.5 or one beyond Integer.MAX_VALUE throws JsonSyntaxException,
         * and a missing or null key leaves 0.
         */
        @SerializedName("available_points")
        public int available_points;
        @SerializedName("customer_id")
        public String customer_id;
        /**
         * The notification fields and object_id are kept as text; nothing here interprets them.
         */
        @SerializedName("expire_point_notification")
        public String expire_point_notification;
        @SerializedName("hold_points")
        public String hold_points;
        @SerializedName("object_id")
        public String object_id;
        /**
         * Stored as text, so a JSON object or array under params makes Gson throw
         * JsonSyntaxException rather than capturing the structure.
         */
        @SerializedName("params")
        public String params;
        /**
         * Same int rules as available_points. Nothing here checks whether available_points stays
         * within total_points; both are stored as received.
         */
        @SerializedName("total_points")
        public int total_points;
        @SerializedName("update_point_notification")
        public String update_point_notification;

        public int getAvailable_points() {
            return available_points;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getExpire_point_notification() {
            return expire_point_notification;
        }

        public String getHold_points() {
            return hold_points;
        }

        public String getObject_id() {
            return object_id;
        }

        public String getParams() {
            return params;
        }

        public int getTotal_points() {
            return total_points;
        }

        public String getUpdate_point_notification() {
            return update_point_notification;
        }

        public void setAvailable_points(int available_points) {
            this.available_points = available_points;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public void setExpire_point_notification(String expire_point_notification) {
            this.expire_point_notification = expire_point_notification;
        }

        public void setHold_points(String hold_points) {
            this.hold_points = hold_points;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setTotal_points(int total_points) {
            this.total_points = total_points;
        }

        public void setUpdate_point_notification(String update_point_notification) {
            this.update_point_notification = update_point_notification;
        }
    }
}

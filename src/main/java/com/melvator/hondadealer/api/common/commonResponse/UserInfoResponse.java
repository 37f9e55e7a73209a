/*
 * Holds a parsed user-info reply as a tree of plain field holders that Gson fills by reflection.
 * Each @SerializedName names the JSON key for its field, and the few fields without one are
 * matched by their own name. The root carries message, total, additionalData and one Data object.
 * Data links to the Advisor, City, State, Dealer, Point, Wallet and dealer-dump records, and
 * Wallet holds a list of Histories. Nothing here validates or converts values, so any absent key
 * leaves null, 0 or false, and callers must null-check nested objects before reading them.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the reply. Gson builds it through the implicit no-argument constructor and then assigns
 * each matched field directly, without calling the setters below, so any logic added to a setter
 * would not run during parsing.
 */
public class UserInfoResponse  {

    /**
     * Typed String, so a JSON string or number under this key is read as text. A JSON object or
     * array here makes Gson fail the whole parse.
     */
    @SerializedName("additionalData")
    public String additionalData;
    /**
     * The single payload object. It stays null when the reply has no "data" key or sends JSON
     * null, so every read through getData() needs a null check first.
     */
    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;
    /**
     * Primitive int, so a missing or null "total" leaves 0 and cannot be told apart from a real
     * zero. A value such as 3.0 reads as 3, a quoted "3" also reads as 3, but 3.5 fails the parse.
     */
    @SerializedName("total")
    public int total;



    public String getAdditionalData() {
        return additionalData;
    }

    /**
     * Returns the stored reference rather than a copy, so changes a caller makes to the returned
     * Data show through this response.
     */
    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The setters write the same public fields that Gson fills, so a value set here replaces the
     * parsed one on this instance only.
     */
    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    /**
     * Stores the given reference as is, so later changes to that Data object are visible through
     * this response.
     */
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
     * Advisor record nested under Data.advisor. Its dealer is a plain String, while Data.dealer is
     * a full Dealer object, so the two are bound from differently shaped JSON and cannot be
     * swapped.
     */
    public static class Advisor {
        /**
         * Kept as text: a numeric JSON value under "advisorId" is read as its literal digits
         * rather than failing.
         */
        @SerializedName("advisorId")
        public String advisorId;
        @SerializedName("advisorType")
        public String advisorType;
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
        /**
         * Raw text from the reply. No date parsing happens here, so whatever format the server
         * sends passes through unchanged and must be parsed by the caller.
         */
        @SerializedName("joiningDate")
        public String joiningDate;
        @SerializedName("motherMaidenName")
        public String motherMaidenName;
        /**
         * Primitive boolean, so an absent or null key reads as false, the same as an explicit
         * false.
         */
        @SerializedName("selfEnrolled")
        public boolean selfEnrolled;

        public String getAdvisorId() {
            return advisorId;
        }

        public String getAdvisorType() {
            return advisorType;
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

        /**
         * Uses the is-prefix, so JavaBeans-style introspection reports this property as
         * selfEnrolled.
         */
        public boolean isSelfEnrolled() {
            return selfEnrolled;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
        }

        public void setAdvisorType(String advisorType) {
            this.advisorType = advisorType;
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

        public void setSelfEnrolled(boolean selfEnrolled) {
            this.selfEnrolled = selfEnrolled;
        }
    }

    /**
     * Declares no fields, so Gson reads each element of the histories array into an empty instance
     * and drops its contents. Only the element count survives in Wallet.histories.
     */
    public static class Histories {
    }

    /**
     * Wallet figures nested under Data.wallet. The amounts mix types: freezeAmount is an int and
     * totalAmount is a double, so they parse under different rules.
     */
    public static class Wallet {
        @SerializedName("createdAt")
        public String createdAt;
        /**
         * An int, so a fractional amount such as 10.5 fails the parse, while 10.0 is read as 10.
         * An absent key leaves 0.
         */
        @SerializedName("freezeAmount")
        public int freezeAmount;
        /**
         * Null when the key is absent, and an empty list for an empty JSON array. Elements carry
         * no data because Histories has no fields.
         */
        @SerializedName("histories")
        public List<Histories> histories;
        /**
         * An int, unlike the String ids of Data, Dealer, City and State. A quoted number such as
         * "42" is still read as 42, but non-numeric text fails the parse.
         */
        @SerializedName("id")
        public int id;
        /**
         * A double keeps fractions, so 150.75 stays 150.75. A missing key leaves 0.0.
         */
        @SerializedName("totalAmount")
        public double totalAmount;
        /**
         * Raw text, like createdAt; neither timestamp is parsed or compared here.
         */
        @SerializedName("updatedAt")
        public String updatedAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public int getFreezeAmount() {
            return freezeAmount;
        }

        /**
         * Returns the stored list itself, so additions or removals by the caller change this
         * Wallet's list.
         */
        public List<Histories> getHistories() {
            return histories;
        }

        public int getId() {
            return id;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFreezeAmount(int freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public void setHistories(List<Histories> histories) {
            this.histories = histories;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Points record nested under Data.point. Its field names keep the snake_case of the JSON keys,
     * which is why the accessors read getAvailable_points and similar rather than camelCase.
     */
    public static class Point {
        /**
         * Primitive int, so an absent key reads as 0, the same as a real zero balance.
         */
        @SerializedName("available_points")
        public int available_points;
        @SerializedName("customer_id")
        public String customer_id;
        @SerializedName("expire_point_notification")
        public String expire_point_notification;
        /**
         * A String although the other point counts are int. Gson reads a JSON number here as its
         * literal text, so 25 becomes "25", and callers must parse it before doing any arithmetic.
         */
        @SerializedName("hold_points")
        public String hold_points;
        @SerializedName("object_id")
        public String object_id;
        /**
         * Read independently of available_points and hold_points; nothing here checks that the
         * three figures agree.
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

        public void setTotal_points(int total_points) {
            this.total_points = total_points;
        }

        public void setUpdate_point_notification(String update_point_notification) {
            this.update_point_notification = update_point_notification;
        }
    }

    public static class User {
    }

    /**
     * Full dealer record nested under Data.dealer. Only active is a boolean; every other field is
     * a String.
     */
    public static class Dealer {
        /**
         * An absent key reads as false, which cannot be told apart from an inactive dealer.
         */
        @SerializedName("active")
        public boolean active;
        public String billingAddress;
        public String billingName;
        public String billingState;
        @SerializedName("category")
        public String category;
        @SerializedName("dealerCode")
        public String dealerCode;
        @SerializedName("dealershipName")
        public String dealershipName;
        @SerializedName("deletedAt")
        public String deletedAt;
        public String gstin;
        @SerializedName("hondaImportData")
        public String hondaImportData;
        /**
         * A String, so a numeric JSON id is read as its digits rather than failing.
         */
        @SerializedName("id")
        public String id;
        public String pan;
        /**
         * Held as a String, so a nested object under "parentDealer" makes the parse fail instead
         * of building a second Dealer.
         */
        @SerializedName("parentDealer")
        public String parentDealer;
        @SerializedName("promoterName")
        public String promoterName;

        public String getBillingAddress() {
            return billingAddress;
        }

        public String getBillingName() {
            return billingName;
        }

        public String getBillingState() {
            return billingState;
        }

        public String getCategory() {
            return category;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public String getDealershipName() {
            return dealershipName;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getGstin() {
            return gstin;
        }

        public String getHondaImportData() {
            return hondaImportData;
        }

        public String getId() {
            return id;
        }

        public String getPan() {
            return pan;
        }

        public String getParentDealer() {
            return parentDealer;
        }

        public String getPromoterName() {
            return promoterName;
        }

        public boolean isActive() {
            return active;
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

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public void setDealershipName(String dealershipName) {
            this.dealershipName = dealershipName;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setGstin(String gstin) {
            this.gstin = gstin;
        }

        public void setHondaImportData(String hondaImportData) {
            this.hondaImportData = hondaImportData;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setParentDealer(String parentDealer) {
            this.parentDealer = parentDealer;
        }

        public void setPromoterName(String promoterName) {
            this.promoterName = promoterName;
        }
    }

    /**
     * Main user record under the root's "data" key. Several places come in two forms: city and
     * state as nested City and State objects beside the cityName and stateName strings, and
     * district beside districtName. Each is bound from its own key, and nothing here keeps the
     * pairs consistent.
     */
    public static class Data {
        /**
         * Primitive boolean, so an absent key reads as false.
         */
        @SerializedName("active")
        public boolean active;
        @SerializedName("address")
        public String address;
        @SerializedName("address2")
        public String address2;
        /**
         * Null unless the reply carries an "advisor" object.
         */
        @SerializedName("advisor")
        public Advisor advisor;
        /**
         * A nested City object, so a plain string under "city" makes the parse fail; the city's
         * name as text is bound separately into cityName.
         */
        @SerializedName("city")
        public City city;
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
        /**
         * A full Dealer object, unlike Advisor.dealer, which is a String under the same key name.
         */
        @SerializedName("dealer")
        public Dealer dealer;
        @SerializedName("deletedAt")
        public String deletedAt;
        @SerializedName("district")
        public String district;
        @SerializedName("districtName")
        public String districtName;
        /**
         * Raw text; no date parsing happens here, so the caller handles any format.
         */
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
        /**
         * Both groupNames and groups are typed String, so a JSON array under either key fails the
         * parse, while any text passes through unchanged.
         */
        @SerializedName("groupNames")
        public String groupNames;
        @SerializedName("groups")
        public String groups;
        @SerializedName("hmsi")
        public String hmsi;
        /**
         * Nested record carrying dealerName and the two int amounts initialKitValue and
         * minimumWalletBalance. It is null when the key is absent.
         */
        @SerializedName("hondaDealerDump")
        public HondaDealerDump hondaDealerDump;
        @SerializedName("id")
        public String id;
        @SerializedName("lastName")
        public String lastName;
        /**
         * Kept as one String; nothing here splits it into parts.
         */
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
        /**
         * A String, so leading zeros and a leading plus sign survive. A JSON number here is read
         * as its digits.
         */
        @SerializedName("phone")
        public String phone;
        @SerializedName("photoPath")
        public String photoPath;
        /**
         * A String, so a value such as "012345" keeps its leading zero, which an int field would
         * drop.
         */
        @SerializedName("pincode")
        public String pincode;
        @SerializedName("plainPassword")
        public String plainPassword;
        /**
         * Null unless the reply has a "point" object; callers reading point counts must check it
         * first.
         */
        @SerializedName("point")
        public Point point;
        @SerializedName("salt")
        public String salt;
        @SerializedName("salutation")
        public String salutation;
        /**
         * A nested State object; the state's name as text is bound separately into stateName.
         */
        @SerializedName("state")
        public State state;
        @SerializedName("stateName")
        public String stateName;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("updatedBy")
        public String updatedBy;
        /**
         * Plain text with no enum mapping, so unknown user types pass through without error.
         */
        @SerializedName("userType")
        public String userType;
        /**
         * Null when the reply has no "wallet" key, so reading wallet.totalAmount needs a null
         * check on both Data and Wallet.
         */
        @SerializedName("wallet")
        public Wallet wallet;

        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        public Advisor getAdvisor() {
            return advisor;
        }

        public City getCity() {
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

        public Dealer getDealer() {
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

        public HondaDealerDump getHondaDealerDump() {
            return hondaDealerDump;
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

        public Point getPoint() {
            return point;
        }

        public String getSalt() {
            return salt;
        }

        public String getSalutation() {
            return salutation;
        }

        public State getState() {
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

        public String getUserType() {
            return userType;
        }

        public Wallet getWallet() {
            return wallet;
        }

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

        public void setCity(City city) {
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

        public void setDealer(Dealer dealer) {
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

        public void setHondaDealerDump(HondaDealerDump hondaDealerDump) {
            this.hondaDealerDump = hondaDealerDump;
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

        public void setPoint(Point point) {
            this.point = point;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setState(State state) {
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

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setWallet(Wallet wallet) {
            this.wallet = wallet;
        }
    }

    /**
     * City record nested under Data.city. Its country, district, region, state and zone are plain
     * Strings, not nested objects, so this record does not link to the State type below.
     */
    public static class City {
        @SerializedName("country")
        public String country;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("createdBy")
        public String createdBy;
        @SerializedName("createdByName")
        public String createdByName;
        @SerializedName("deletedAt")
        public String deletedAt;
        @SerializedName("district")
        public String district;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("region")
        public String region;
        @SerializedName("state")
        public String state;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("updatedBy")
        public String updatedBy;
        @SerializedName("updatedByName")
        public String updatedByName;
        @SerializedName("zone")
        public String zone;

        public String getCountry() {
            return country;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getDistrict() {
            return district;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRegion() {
            return region;
        }

        public String getState() {
            return state;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUpdatedByName() {
            return updatedByName;
        }

        public String getZone() {
            return zone;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUpdatedByName(String updatedByName) {
            this.updatedByName = updatedByName;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }
    }

    /**
     * State record nested under Data.state. The key "abbrevation" is matched with exactly that
     * spelling, so the annotation must stay as written for the value to bind.
     */
    public static class State {
        @SerializedName("abbrevation")
        public String abbrevation;
        /**
         * An int, so a quoted "07" is read as 7 and loses its leading zero. An absent key leaves
         * 0.
         */
        @SerializedName("code")
        public int code;
        @SerializedName("countryName")
        public String countryName;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("createdBy")
        public String createdBy;
        @SerializedName("createdByName")
        public String createdByName;
        @SerializedName("deletedAt")
        public String deletedAt;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("regionName")
        public String regionName;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("updatedBy")
        public String updatedBy;
        @SerializedName("updatedByName")
        public String updatedByName;

        /**
         * The getter keeps the key's spelling as well, so bean-style tools see the property as
         * abbrevation.
         */
        public String getAbbrevation() {
            return abbrevation;
        }

        public int getCode() {
            return code;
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

        public String getCreatedByName() {
            return createdByName;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUpdatedByName() {
            return updatedByName;
        }

        public void setAbbrevation(String abbrevation) {
            this.abbrevation = abbrevation;
        }

        public void setCode(int code) {
            this.code = code;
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

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUpdatedByName(String updatedByName) {
            this.updatedByName = updatedByName;
        }
    }

    /**
     * Dealer-level amounts nested under Data. Both amounts are int, so fractional values fail the
     * parse and absent ones read as 0.
     */
    public static class HondaDealerDump {
        @SerializedName("dealerName")
        public String dealerName;
        @SerializedName("initialKitValue")
        public int initialKitValue;
        /**
         * Only stored; nothing in this file compares it against Wallet.totalAmount.
         */
        @SerializedName("minimumWalletBalance")
        public int minimumWalletBalance;

        public String getDealerName() {
            return dealerName;
        }

        public int getInitialKitValue() {
            return initialKitValue;
        }

        public int getMinimumWalletBalance() {
            return minimumWalletBalance;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public void setInitialKitValue(int initialKitValue) {
            this.initialKitValue = initialKitValue;
        }

        public void setMinimumWalletBalance(int minimumWalletBalance) {
            this.minimumWalletBalance = minimumWalletBalance;
        }
    }
}

/*
 * Holds the result of a voucher validation as a tree of plain, mutable beans. The top level
 * carries a message, a total, an untyped extra value and one DataBean. The DataBean groups a
 * loyalty record, a user, a product and a list of vehicle entries, and each entry wraps a
 * VehicleBean with the machine details. No method computes anything: every getter returns its
 * field as stored and every setter overwrites it without checks, so the content is exactly what
 * the code that fills it put there. Fields hold Java defaults (null, false or 0) until a setter
 * runs, and the nested classes are static, so each level can be built on its own.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and must be filled
 * one setter at a time; any code that populates it relies on that constructor plus the setters
 * below.
 */
public class VoucherValidateResponse {

    /**
     * Declared as Object, so any value fits here; a reader has to check the runtime type with
     * instanceof before casting, and null means either "never set" or "set to null", which cannot
     * be told apart.
     */
    private Object additionalData;
    /**
     * Null until setData runs, so chained reads such as getData().getUser().getName() throw
     * NullPointerException on an instance that was never filled; guard each level.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive int, so an unset value reads as 0 rather than null, and a reader cannot tell
     * "zero" from "absent". Nothing here ties it to the size of the vehicles list or any other
     * collection.
     */
    private int total;


    public Object getAdditionalData() {
        return additionalData;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned DataBean show
     * up in this response as well.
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
     * Static nested class, so it can be created as new VoucherValidateResponse.DataBean() without
     * an outer instance. Its four members are independent of each other and any of them may be
     * null.
     */
    public static class DataBean {

        private LoyaltyBean loyalty;
        private UserBean user;
        private ProductBean product;
        /**
         * Stored and returned by reference: setVehicles keeps the caller's list and getVehicles
         * hands back that same list, so adding or removing entries on either side changes this
         * bean. Null, empty and duplicate entries are all accepted without checks.
         */
        private List<VehiclesBean> vehicles;

        public LoyaltyBean getLoyalty() {
            return loyalty;
        }

        public UserBean getUser() {
            return user;
        }

        public ProductBean getProduct() {
            return product;
        }

        /**
         * A null result and an empty list mean different things here; loops over the result must
         * handle null first.
         */
        public List<VehiclesBean> getVehicles() {
            return vehicles;
        }

        public void setLoyalty(LoyaltyBean loyalty) {
            this.loyalty = loyalty;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public void setVehicles(List<VehiclesBean> vehicles) {
            this.vehicles = vehicles;
        }

        /**
         * Loyalty record attached to the validation result; all of its fields are independent and
         * filled by setters only.
         */
        public static class LoyaltyBean {

            /**
             * createdAt and expiredAt stay raw strings, so no date format is checked. Comparing
             * them as strings only orders them correctly when both use the same fixed-width,
             * most-significant-first layout; otherwise parse them first.
             */
            private String createdAt;
            /**
             * id and loyaltyId are two separate strings; nothing here requires them to match or
             * differ.
             */
            private String id;
            /**
             * A primitive boolean defaulting to false, so an unfilled LoyaltyBean reads as
             * inactive. Nothing links it to expiredAt, so an entry can be active with a past
             * expiry string, or inactive with a future one.
             */
            private boolean active;
            private String loyaltyId;
            private String expiredAt;


            public String getCreatedAt() {
                return createdAt;
            }

            public String getId() {
                return id;
            }

            /**
             * The is-prefixed getter makes bean tooling see a read property named active, which
             * pairs with setActive below.
             */
            public boolean isActive() {
                return active;
            }

            public String getLoyaltyId() {
                return loyaltyId;
            }

            public String getExpiredAt() {
                return expiredAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setLoyaltyId(String loyaltyId) {
                this.loyaltyId = loyaltyId;
            }

            public void setExpiredAt(String expiredAt) {
                this.expiredAt = expiredAt;
            }
        }

        /**
         * User record returned alongside the voucher; a mix of String, Object, boolean and list
         * fields, none validated.
         */
        public static class UserBean {

            private String createdAt;
            /**
             * This and the other Object-typed fields of this class (parentName, groupNames,
             * address2, districtName, countryName, loyaltyId, salt) accept any runtime type, so
             * each reader must test the type before use; calling toString on a null one throws.
             */
            private Object deletedAt;
            private String id;
            private String enrollmentId;
            private String salutation;
            private Object parentName;
            private Object groupNames;
            private String email;
            private String name;
            private String lastName;
            private String gender;
            /**
             * dob is a plain string with no parsing, so the date format is whatever was set.
             */
            private String dob;
            private String address;
            private Object address2;
            private String cityName;
            private Object districtName;
            private String stateName;
            private Object countryName;
            private String pincode;
            /**
             * Both coordinates share one string; splitting it is left to the reader, and no
             * separator or order is enforced here.
             */
            private String latLong;
            private String photoPath;
            private String userType;
            /**
             * active and passwordCreated are primitive booleans that default to false, so an unset
             * value is indistinguishable from an explicit false.
             */
            private boolean active;
            private boolean passwordCreated;
            private String updatedAt;
            /**
             * Typed Object here while LoyaltyBean.loyaltyId is a String, so comparing the two
             * needs a conversion first; String.equals against a non-String value returns false
             * even when the text is the same.
             */
            private Object loyaltyId;
            private Object salt;
            private String plainPassword;
            private String phone;
            /**
             * Held by reference like the vehicles list; null, empty and repeated names are all
             * kept as given.
             */
            private List<String> permissionNames;

            public String getCreatedAt() {
                return createdAt;
            }

            public Object getDeletedAt() {
                return deletedAt;
            }

            public String getId() {
                return id;
            }

            public String getEnrollmentId() {
                return enrollmentId;
            }

            public String getSalutation() {
                return salutation;
            }

            public Object getParentName() {
                return parentName;
            }

            public Object getGroupNames() {
                return groupNames;
            }

            public String getEmail() {
                return email;
            }

            public String getName() {
                return name;
            }

            public String getLastName() {
                return lastName;
            }

            public String getGender() {
                return gender;
            }

            public String getDob() {
                return dob;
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

            public Object getDistrictName() {
                return districtName;
            }

            public String getStateName() {
                return stateName;
            }

            public Object getCountryName() {
                return countryName;
            }

            public String getPincode() {
                return pincode;
            }

            public String getLatLong() {
                return latLong;
            }

            public String getPhotoPath() {
                return photoPath;
            }

            public String getUserType() {
                return userType;
            }

            public boolean isActive() {
                return active;
            }

            /**
             * Returns the live list, so callers that sort or filter it in place change this bean's
             * contents.
             */
            public List<String> getPermissionNames() {
                return permissionNames;
            }

            public boolean isPasswordCreated() {
                return passwordCreated;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public Object getLoyaltyId() {
                return loyaltyId;
            }

            public Object getSalt() {
                return salt;
            }

            public String getPlainPassword() {
                return plainPassword;
            }

            public String getPhone() {
                return phone;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDeletedAt(Object deletedAt) {
                this.deletedAt = deletedAt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setEnrollmentId(String enrollmentId) {
                this.enrollmentId = enrollmentId;
            }

            public void setSalutation(String salutation) {
                this.salutation = salutation;
            }

            public void setParentName(Object parentName) {
                this.parentName = parentName;
            }

            public void setGroupNames(Object groupNames) {
                this.groupNames = groupNames;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setDob(String dob) {
                this.dob = dob;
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

            public void setDistrictName(Object districtName) {
                this.districtName = districtName;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setCountryName(Object countryName) {
                this.countryName = countryName;
            }

            public void setPincode(String pincode) {
                this.pincode = pincode;
            }

            public void setLatLong(String latLong) {
                this.latLong = latLong;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setPasswordCreated(boolean passwordCreated) {
                this.passwordCreated = passwordCreated;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setLoyaltyId(Object loyaltyId) {
                this.loyaltyId = loyaltyId;
            }

            public void setSalt(Object salt) {
                this.salt = salt;
            }

            public void setPlainPassword(String plainPassword) {
                this.plainPassword = plainPassword;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPermissionNames(List<String> permissionNames) {
                this.permissionNames = permissionNames;
            }
        }

        /**
         * Product attached to the voucher. Every value, ids and prices included, is kept as a
         * String, so numeric use needs parsing by the reader; a blank or non-numeric value throws
         * NumberFormatException at that parse, not at set time.
         */
        public static class ProductBean {

            /**
             * The underscored names keep bean property names equal to the field names under
             * JavaBeans rules: getEntity_id drops "get" and lowercases the first letter, giving
             * entity_id.
             */
            private String entity_id;
            private String category_id;
            private String sku;
            private String name;
            private String redeem_at_dealership;
            private String news_from_date;
            private String news_to_date;
            private String status;
            private String visibility;
            private String options_container;
            private String url_key;
            private String tax_class_id;
            private String meta_title;
            private String meta_keyword;
            private String meta_description;

            private String game_code;
            private String sac_code;

            private String cost_to_akkado;
            private String terms_conditions;
            private String welcome_benefits;
            private String gift_message_available;
            private String benefits;
            /**
             * id and entity_id are separate fields; nothing here keeps them equal.
             */
            private String id;
            private String purchasePoint;
            private String image;
            private String small_image;
            private String thumbnail;
            private String swatch_image;
            /**
             * special_price is Object while price is a String, so the two cannot be compared
             * directly. For example, a String "100.00" and a Double 100.0 are unequal under
             * equals, and even two Strings "100" and "100.00" are unequal; convert both to
             * BigDecimal and use compareTo to compare amounts.
             */
            private Object special_price;
            private String attribute_id;
            /**
             * A single string; any split into a quantity and a stock flag is up to the reader.
             */
            private String quantity_and_stock_status;
            private String attribute_code;
            private String value;
            /**
             * Kept as text, e.g. "1500.00"; new BigDecimal("1500.00") gives an exact value for
             * arithmetic, while new BigDecimal("") throws NumberFormatException.
             */
            private String price;

            public String getEntity_id() {
                return entity_id;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getSku() {
                return sku;
            }

            public String getName() {
                return name;
            }

            public String getRedeem_at_dealership() {
                return redeem_at_dealership;
            }

            public String getNews_from_date() {
                return news_from_date;
            }

            public String getNews_to_date() {
                return news_to_date;
            }

            public String getStatus() {
                return status;
            }

            public String getVisibility() {
                return visibility;
            }

            public String getOptions_container() {
                return options_container;
            }

            public String getUrl_key() {
                return url_key;
            }

            public String getTax_class_id() {
                return tax_class_id;
            }

            public String getMeta_title() {
                return meta_title;
            }

            public String getMeta_keyword() {
                return meta_keyword;
            }

            public String getMeta_description() {
                return meta_description;
            }


            public String getGame_code() {
                return game_code;
            }

            public String getSac_code() {
                return sac_code;
            }


            public String getCost_to_akkado() {
                return cost_to_akkado;
            }

            public String getTerms_conditions() {
                return terms_conditions;
            }

            public String getWelcome_benefits() {
                return welcome_benefits;
            }

            public String getGift_message_available() {
                return gift_message_available;
            }

            public String getBenefits() {
                return benefits;
            }

            public String getId() {
                return id;
            }

            public String getPurchasePoint() {
                return purchasePoint;
            }

            public String getImage() {
                return image;
            }

            public String getSmall_image() {
                return small_image;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getSwatch_image() {
                return swatch_image;
            }

            /**
             * Returns the raw stored object; the result may be null, a String or any other type
             * set through setSpecial_price.
             */
            public Object getSpecial_price() {
                return special_price;
            }

            public String getAttribute_id() {
                return attribute_id;
            }

            public String getQuantity_and_stock_status() {
                return quantity_and_stock_status;
            }

            public String getAttribute_code() {
                return attribute_code;
            }

            public String getValue() {
                return value;
            }

            public String getPrice() {
                return price;
            }

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRedeem_at_dealership(String redeem_at_dealership) {
                this.redeem_at_dealership = redeem_at_dealership;
            }

            public void setNews_from_date(String news_from_date) {
                this.news_from_date = news_from_date;
            }

            public void setNews_to_date(String news_to_date) {
                this.news_to_date = news_to_date;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setVisibility(String visibility) {
                this.visibility = visibility;
            }

            public void setOptions_container(String options_container) {
                this.options_container = options_container;
            }

            public void setUrl_key(String url_key) {
                this.url_key = url_key;
            }

            public void setTax_class_id(String tax_class_id) {
                this.tax_class_id = tax_class_id;
            }

            public void setMeta_title(String meta_title) {
                this.meta_title = meta_title;
            }

            public void setMeta_keyword(String meta_keyword) {
                this.meta_keyword = meta_keyword;
            }

            public void setMeta_description(String meta_description) {
                this.meta_description = meta_description;
            }


            public void setGame_code(String game_code) {
                this.game_code = game_code;
            }

            public void setSac_code(String sac_code) {
                this.sac_code = sac_code;
            }


            public void setCost_to_akkado(String cost_to_akkado) {
                this.cost_to_akkado = cost_to_akkado;
            }

            public void setTerms_conditions(String terms_conditions) {
                this.terms_conditions = terms_conditions;
            }

            public void setWelcome_benefits(String welcome_benefits) {
                this.welcome_benefits = welcome_benefits;
            }

            public void setGift_message_available(String gift_message_available) {
                this.gift_message_available = gift_message_available;
            }

            public void setBenefits(String benefits) {
                this.benefits = benefits;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPurchasePoint(String purchasePoint) {
                this.purchasePoint = purchasePoint;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setSmall_image(String small_image) {
                this.small_image = small_image;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public void setSwatch_image(String swatch_image) {
                this.swatch_image = swatch_image;
            }

            public void setSpecial_price(Object special_price) {
                this.special_price = special_price;
            }

            public void setAttribute_id(String attribute_id) {
                this.attribute_id = attribute_id;
            }

            public void setQuantity_and_stock_status(String quantity_and_stock_status) {
                this.quantity_and_stock_status = quantity_and_stock_status;
            }

            public void setAttribute_code(String attribute_code) {
                this.attribute_code = attribute_code;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * One ownership entry in the vehicles list: record metadata plus a nested VehicleBean with
         * the machine details.
         */
        public static class VehiclesBean {

            /**
             * Primitive boolean defaulting to false, so an entry never given a value reads as not
             * second-hand.
             */
            private boolean secondHand;
            private String id;
            private String createdAt;
            /**
             * May be null even when the entry itself exists, so reads like
             * getVehicles().get(i).getVehicle().getModel() need a null check at both the entry and
             * the vehicle level.
             */
            private VehicleBean vehicle;
            private Object updatedAt;
            private Object deletedAt;
            private Object createdBy;
            private Object updatedBy;
            /**
             * A registrationNumber also exists inside VehicleBean; the two are separate Object
             * fields with no syncing, so setting one leaves the other unchanged and readers must
             * pick which one they use.
             */
            private Object registrationNumber;
            /**
             * paidAt and createdAt are Strings while updatedAt and deletedAt are Object, so these
             * four timestamps cannot be handled uniformly without per-field type checks.
             */
            private String paidAt;


            public boolean isSecondHand() {
                return secondHand;
            }

            public String getId() {
                return id;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            /**
             * Returns the nested bean by reference; setters called on it change this entry.
             */
            public VehicleBean getVehicle() {
                return vehicle;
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

            public Object getRegistrationNumber() {
                return registrationNumber;
            }

            public String getPaidAt() {
                return paidAt;
            }

            public void setSecondHand(boolean secondHand) {
                this.secondHand = secondHand;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setVehicle(VehicleBean vehicle) {
                this.vehicle = vehicle;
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

            public void setRegistrationNumber(Object registrationNumber) {
                this.registrationNumber = registrationNumber;
            }

            public void setPaidAt(String paidAt) {
                this.paidAt = paidAt;
            }

            /**
             * Static nested inside VehiclesBean, so it can be created directly as new
             * VoucherValidateResponse.DataBean.VehiclesBean.VehicleBean() without any enclosing
             * instance.
             */
            public static class VehicleBean {

                private String id;
                /**
                 * engineNumber and frameNumber are plain strings with no format or length check.
                 */
                private String engineNumber;
                private String frameNumber;
                private String model;
                private String variant;
                private String color;
                private String image;
                /**
                 * customerId, registrationNumber and both dealer codes are Object-typed, so their
                 * runtime type must be checked before casting or comparing.
                 */
                private Object customerId;
                private Object registrationNumber;
                private Object networkDealerCode;
                private Object mainDealerCode;
                /**
                 * manufacturingDate is a String while purchaseDate is Object, so date handling
                 * differs between the two.
                 */
                private String manufacturingDate;
                private Object purchaseDate;
                /**
                 * Primitive boolean defaulting to false; it is the only field of this class with a
                 * non-getX reader pairing, see the accessors below.
                 */
                private boolean isSelected;

                public String getId() {
                    return id;
                }

                public String getEngineNumber() {
                    return engineNumber;
                }

                public String getFrameNumber() {
                    return frameNumber;
                }

                public String getModel() {
                    return model;
                }

                public String getVariant() {
                    return variant;
                }

                public String getColor() {
                    return color;
                }

                public String getImage() {
                    return image;
                }

                public Object getCustomerId() {
                    return customerId;
                }

                public Object getRegistrationNumber() {
                    return registrationNumber;
                }

                public Object getNetworkDealerCode() {
                    return networkDealerCode;
                }

                public Object getMainDealerCode() {
                    return mainDealerCode;
                }

                public String getManufacturingDate() {
                    return manufacturingDate;
                }

                public Object getPurchaseDate() {
                    return purchaseDate;
                }

                /**
                 * Named getIsSelected while the setter is setSelected, so JavaBeans introspection
                 * derives a read property named isSelected and a write property named selected;
                 * tooling that pairs getters with setters by name treats them as two one-way
                 * properties.
                 */
                public boolean getIsSelected() {
                    return isSelected;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setEngineNumber(String engineNumber) {
                    this.engineNumber = engineNumber;
                }

                public void setFrameNumber(String frameNumber) {
                    this.frameNumber = frameNumber;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public void setVariant(String variant) {
                    this.variant = variant;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setCustomerId(Object customerId) {
                    this.customerId = customerId;
                }

                public void setRegistrationNumber(Object registrationNumber) {
                    this.registrationNumber = registrationNumber;
                }

                public void setNetworkDealerCode(Object networkDealerCode) {
                    this.networkDealerCode = networkDealerCode;
                }

                public void setMainDealerCode(Object mainDealerCode) {
                    this.mainDealerCode = mainDealerCode;
                }

                public void setManufacturingDate(String manufacturingDate) {
                    this.manufacturingDate = manufacturingDate;
                }

                public void setPurchaseDate(Object purchaseDate) {
                    this.purchaseDate = purchaseDate;
                }

                /**
                 * Assigns without this. because the parameter name selected differs from the field
                 * name isSelected, so there is no shadowing to resolve.
                 */
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }
            }
        }
    }
}

/*
 * Holds the cart data returned by an add-to-cart call as plain mutable objects with no logic of
 * their own. Each getter returns its field and each setter replaces it, with no checks, so a value
 * reads back exactly as written. The top-level object links to the nested billing-address,
 * currency, customer and extension-attribute beans and to a list of item beans; a customer reaches
 * its addresses and their regions, and an item reaches its brand and that brand's category.
 * Nothing ties counts or totals to the lists, so whoever fills an instance must keep them
 * consistent.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Top-level cart object. Every field starts at the Java default (0, false or null) and stays there
 * until its setter is called, so a reader cannot tell a value of 0 or false that was set from one
 * that was never set.
 */
public class AddToCartResponse {

    /**
     * Null until set; callers that walk into the address must check for null first, or the first
     * getter on it throws a NullPointerException.
     */
    private BillingAddressBean billing_address;
    /**
     * The timestamp is kept as raw text with no parsing or format check, so any comparison or date
     * arithmetic needs the caller to parse it first.
     */
    private String created_at;
    private CurrencyBean currency;
    private CustomerBean customer;
    /**
     * Plain boolean rather than Boolean, so a missing value cannot be told apart from false.
     */
    private boolean customer_is_guest;
    private boolean customer_note_notify;
    /**
     * Primitive int, so an absent tax class reads as 0 and cannot be told apart from a real id of
     * 0.
     */
    private int customer_tax_class_id;
    private ExtensionAttributesBean extension_attributes;
    private int id;
    private boolean is_active;
    private boolean is_virtual;
    /**
     * Set independently of the items list; nothing here recounts it, so it can disagree with
     * getItems().size(). For example, a list of 2 items leaves this at 0 unless setItems_count(2)
     * is also called.
     */
    private int items_count;
    /**
     * Also independent of the per-item qty values; two items with qty 3 each do not make this 6
     * unless a caller sets it to 6.
     */
    private int items_qty;
    private int orig_order_id;
    private int store_id;

    /**
     * A single stored total that no code here derives from the items' purchase-point fields; it
     * holds only what setTotalPurchasePoint last received, 0 if never called.
     */
    private int totalPurchasePoint;
    /**
     * Kept as text like created_at; nothing here updates it when other setters run.
     */
    private String updated_at;
    /**
     * Null until setItems is called, so callers must guard before iterating; an empty list and
     * null are two different states.
     */
    private List<ItemsBean> items;

    /**
     * Returns the stored reference itself, so changes made through the returned bean are seen by
     * every other holder of this response.
     */
    public BillingAddressBean getBilling_address() {
        return billing_address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CurrencyBean getCurrency() {
        return currency;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    /**
     * Returns 0 both when no class was set and when the class id is really 0.
     */
    public int getCustomer_tax_class_id() {
        return customer_tax_class_id;
    }

    public ExtensionAttributesBean getExtension_attributes() {
        return extension_attributes;
    }

    public int getId() {
        return id;
    }

    /**
     * Hands back the same list object that was passed to setItems, not a copy; adding or removing
     * through it changes this response's contents directly.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Returns the stored count as is; use getItems().size() when the real list length is needed.
     */
    public int getItems_count() {
        return items_count;
    }

    /**
     * Returns the stored quantity without summing anything over the items.
     */
    public int getItems_qty() {
        return items_qty;
    }

    public int getOrig_order_id() {
        return orig_order_id;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * Returns the stored total without reading the items; it stays 0 until set.
     */
    public int getTotalPurchasePoint() {
        return totalPurchasePoint;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Boolean getters use the is-prefix, so the field customer_is_guest is read through
     * isCustomer_is_guest.
     */
    public boolean isCustomer_is_guest() {
        return customer_is_guest;
    }

    public boolean isCustomer_note_notify() {
        return customer_note_notify;
    }

    /**
     * The field itself starts with is_, so the boolean getter name doubles the prefix as
     * isIs_active.
     */
    public boolean isIs_active() {
        return is_active;
    }

    public boolean isIs_virtual() {
        return is_virtual;
    }

    /**
     * Stores the reference given, including null, with no copy; later changes to the passed bean
     * show through this response.
     */
    public void setBilling_address(BillingAddressBean billing_address) {
        this.billing_address = billing_address;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency(CurrencyBean currency) {
        this.currency = currency;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public void setCustomer_is_guest(boolean customer_is_guest) {
        this.customer_is_guest = customer_is_guest;
    }

    public void setCustomer_note_notify(boolean customer_note_notify) {
        this.customer_note_notify = customer_note_notify;
    }

    public void setCustomer_tax_class_id(int customer_tax_class_id) {
        this.customer_tax_class_id = customer_tax_class_id;
    }

    public void setExtension_attributes(ExtensionAttributesBean extension_attributes) {
        this.extension_attributes = extension_attributes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_virtual(boolean is_virtual) {
        this.is_virtual = is_virtual;
    }

    /**
     * Keeps the caller's list by reference, so the caller and this object share one list from here
     * on; passing null clears it.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Accepts any int, negative included, and never checks it against the list.
     */
    public void setItems_count(int items_count) {
        this.items_count = items_count;
    }

    /**
     * Accepts any int with no check against the items' qty values.
     */
    public void setItems_qty(int items_qty) {
        this.items_qty = items_qty;
    }

    public void setOrig_order_id(int orig_order_id) {
        this.orig_order_id = orig_order_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    /**
     * Overwrites the total; nothing recomputes it from item data later.
     */
    public void setTotalPurchasePoint(int totalPurchasePoint) {
        this.totalPurchasePoint = totalPurchasePoint;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Billing address of the cart. Most of its fields are typed Object, while the customer address
     * bean below uses String and typed region data for similar fields.
     */
    public static class BillingAddressBean {

        /**
         * Typed Object, so its runtime type depends on whatever was stored; check the type before
         * casting to String, and allow for null.
         */
        private Object city;
        private Object country_id;
        private int customer_id;
        private String email;
        private Object firstname;
        private int id;
        private Object lastname;
        private Object postcode;
        /**
         * Object here, while the customer address holds a RegionBean in its region field; the two
         * address beans cannot be copied into each other field for field without conversion.
         */
        private Object region;
        private Object region_code;
        private Object region_id;
        /**
         * An int flag rather than a boolean, so any value is accepted; code reading it decides
         * which numbers mean yes.
         */
        private int same_as_billing;
        /**
         * Also an int flag with no range check.
         */
        private int save_in_address_book;
        private Object telephone;
        /**
         * Street lines are held as a list, one entry per line; null until set.
         */
        private List<String> street;

        /**
         * Returns Object; a caller expecting text needs an instanceof check or String.valueOf,
         * since a direct cast throws ClassCastException for any other type.
         */
        public Object getCity() {
            return city;
        }

        public Object getCountry_id() {
            return country_id;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public String getEmail() {
            return email;
        }

        public Object getFirstname() {
            return firstname;
        }

        public int getId() {
            return id;
        }

        public Object getLastname() {
            return lastname;
        }

        public Object getPostcode() {
            return postcode;
        }

        public Object getRegion() {
            return region;
        }

        public Object getRegion_code() {
            return region_code;
        }

        public Object getRegion_id() {
            return region_id;
        }

        public int getSame_as_billing() {
            return same_as_billing;
        }

        public int getSave_in_address_book() {
            return save_in_address_book;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean's street lines.
         */
        public List<String> getStreet() {
            return street;
        }

        public Object getTelephone() {
            return telephone;
        }

        /**
         * Takes any Object, so nothing stops a non-text value from being stored here.
         */
        public void setCity(Object city) {
            this.city = city;
        }

        public void setCountry_id(Object country_id) {
            this.country_id = country_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstname(Object firstname) {
            this.firstname = firstname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastname(Object lastname) {
            this.lastname = lastname;
        }

        public void setPostcode(Object postcode) {
            this.postcode = postcode;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public void setRegion_code(Object region_code) {
            this.region_code = region_code;
        }

        public void setRegion_id(Object region_id) {
            this.region_id = region_id;
        }

        public void setSame_as_billing(int same_as_billing) {
            this.same_as_billing = same_as_billing;
        }

        public void setSave_in_address_book(int save_in_address_book) {
            this.save_in_address_book = save_in_address_book;
        }

        /**
         * Stores the caller's list by reference with no copy.
         */
        public void setStreet(List<String> street) {
            this.street = street;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * Currency codes and exchange rates of the cart, all as plain fields with no conversion logic.
     */
    public static class CurrencyBean {
        private String base_currency_code;
        /**
         * An int, so a rate holds only whole numbers; any conversion built on it works on that
         * integer value.
         */
        private int base_to_global_rate;
        private int base_to_quote_rate;
        private String global_currency_code;
        private String quote_currency_code;
        private String store_currency_code;
        /**
         * The four rate fields are independent; nothing here derives one from another.
         */
        private int store_to_base_rate;
        private int store_to_quote_rate;

        public String getBase_currency_code() {
            return base_currency_code;
        }

        /**
         * Returns the stored whole-number rate; 0 when never set.
         */
        public int getBase_to_global_rate() {
            return base_to_global_rate;
        }

        public int getBase_to_quote_rate() {
            return base_to_quote_rate;
        }

        public String getGlobal_currency_code() {
            return global_currency_code;
        }

        public String getQuote_currency_code() {
            return quote_currency_code;
        }

        public String getStore_currency_code() {
            return store_currency_code;
        }

        public int getStore_to_base_rate() {
            return store_to_base_rate;
        }

        public int getStore_to_quote_rate() {
            return store_to_quote_rate;
        }

        public void setBase_currency_code(String base_currency_code) {
            this.base_currency_code = base_currency_code;
        }

        /**
         * Accepts any int, including 0 and negatives; no check is done.
         */
        public void setBase_to_global_rate(int base_to_global_rate) {
            this.base_to_global_rate = base_to_global_rate;
        }

        public void setBase_to_quote_rate(int base_to_quote_rate) {
            this.base_to_quote_rate = base_to_quote_rate;
        }

        public void setGlobal_currency_code(String global_currency_code) {
            this.global_currency_code = global_currency_code;
        }

        public void setQuote_currency_code(String quote_currency_code) {
            this.quote_currency_code = quote_currency_code;
        }

        public void setStore_currency_code(String store_currency_code) {
            this.store_currency_code = store_currency_code;
        }

        public void setStore_to_base_rate(int store_to_base_rate) {
            this.store_to_base_rate = store_to_base_rate;
        }

        public void setStore_to_quote_rate(int store_to_quote_rate) {
            this.store_to_quote_rate = store_to_quote_rate;
        }
    }

    /**
     * Customer who owns the cart. Its default-billing and default-shipping fields are text, while
     * the address beans it holds carry their own boolean default flags, and nothing here keeps the
     * two in step.
     */
    public static class CustomerBean {

        private String akkado_reference_id;
        private String created_at;
        private String created_in;
        private String default_billing;
        private String default_shipping;
        /**
         * An int flag, not a boolean; any number is accepted.
         */
        private int disable_auto_group_change;
        /**
         * Date of birth kept as unparsed text.
         */
        private String dob;
        private String email;
        private String firstname;
        /**
         * Stored as a bare number with no mapping here to any meaning.
         */
        private int gender;
        private int group_id;
        private int id;
        private String lastname;
        private String prefix;
        private int store_id;
        private String updated_at;
        private int website_id;
        /**
         * Null until setAddresses is called; may hold any number of addresses, including none.
         */
        private List<AddressesBean> addresses;

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public String getAkkado_reference_id() {
            return akkado_reference_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_in() {
            return created_in;
        }

        /**
         * Text value; nothing here checks that it matches the id of any entry in the addresses
         * list.
         */
        public String getDefault_billing() {
            return default_billing;
        }

        public String getDefault_shipping() {
            return default_shipping;
        }

        public int getDisable_auto_group_change() {
            return disable_auto_group_change;
        }

        public String getDob() {
            return dob;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstname() {
            return firstname;
        }

        public int getGender() {
            return gender;
        }

        public int getGroup_id() {
            return group_id;
        }

        public int getId() {
            return id;
        }

        public String getLastname() {
            return lastname;
        }

        public String getPrefix() {
            return prefix;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getWebsite_id() {
            return website_id;
        }

        /**
         * Keeps the caller's list; later edits by the caller change this customer's addresses.
         */
        public void setAddresses(List<AddressesBean> addresses) {
            this.addresses = addresses;
        }

        public void setAkkado_reference_id(String akkado_reference_id) {
            this.akkado_reference_id = akkado_reference_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreated_in(String created_in) {
            this.created_in = created_in;
        }

        public void setDefault_billing(String default_billing) {
            this.default_billing = default_billing;
        }

        public void setDefault_shipping(String default_shipping) {
            this.default_shipping = default_shipping;
        }

        public void setDisable_auto_group_change(int disable_auto_group_change) {
            this.disable_auto_group_change = disable_auto_group_change;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setWebsite_id(int website_id) {
            this.website_id = website_id;
        }

        /**
         * One saved address of the customer, with String fields and a nested region bean, unlike
         * the Object-typed billing address above.
         */
        public static class AddressesBean {

            /**
             * Boolean flags on each address; more than one address could be marked default,
             * because nothing here enforces uniqueness.
             */
            private boolean default_billing;
            private boolean default_shipping;
            private int id;
            private String city;
            private String country_id;
            private int customer_id;
            private String firstname;
            private String lastname;
            private String postcode;
            private String prefix;
            /**
             * Null until set; check before calling getRegion() on the nested bean.
             */
            private RegionBean region;
            /**
             * Held alongside the nested region's own region_id; the two can differ because nothing
             * here copies one into the other.
             */
            private int region_id;
            private String telephone;
            /**
             * List of street lines shared by reference with whoever set it.
             */
            private List<String> street;

            public String getCity() {
                return city;
            }

            public String getCountry_id() {
                return country_id;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public String getFirstname() {
                return firstname;
            }

            public int getId() {
                return id;
            }

            public String getLastname() {
                return lastname;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getPrefix() {
                return prefix;
            }

            /**
             * Returns the nested bean itself, so changes through it affect this address.
             */
            public RegionBean getRegion() {
                return region;
            }

            public int getRegion_id() {
                return region_id;
            }

            public List<String> getStreet() {
                return street;
            }

            public String getTelephone() {
                return telephone;
            }

            /**
             * Reads the per-address flag, separate from the customer's default_billing text.
             */
            public boolean isDefault_billing() {
                return default_billing;
            }

            public boolean isDefault_shipping() {
                return default_shipping;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public void setDefault_billing(boolean default_billing) {
                this.default_billing = default_billing;
            }

            public void setDefault_shipping(boolean default_shipping) {
                this.default_shipping = default_shipping;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            public void setRegion(RegionBean region) {
                this.region = region;
            }

            public void setRegion_id(int region_id) {
                this.region_id = region_id;
            }

            public void setStreet(List<String> street) {
                this.street = street;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            /**
             * Region name, code and numeric id of one customer address, stored without lookup or
             * validation.
             */
            public static class RegionBean {

                private String region;
                private String region_code;
                /**
                 * Primitive int, so an unset region id reads as 0.
                 */
                private int region_id;

                public String getRegion() {
                    return region;
                }

                public String getRegion_code() {
                    return region_code;
                }

                public int getRegion_id() {
                    return region_id;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public void setRegion_code(String region_code) {
                    this.region_code = region_code;
                }

                public void setRegion_id(int region_id) {
                    this.region_id = region_id;
                }
            }
        }
    }

    /**
     * Holds only the shipping-assignment list; it is null until set.
     */
    public static class ExtensionAttributesBean {
        /**
         * The wildcard type means elements can be read only as Object, and apart from null nothing
         * can be added through this reference.
         */
        private List<?> shipping_assignments;

        /**
         * Callers must cast elements to whatever type was actually stored, after checking it.
         */
        public List<?> getShipping_assignments() {
            return shipping_assignments;
        }

        /**
         * Accepts a list of any element type and keeps it by reference.
         */
        public void setShipping_assignments(List<?> shipping_assignments) {
            this.shipping_assignments = shipping_assignments;
        }
    }

    /**
     * One line item in the cart. Most fields are Strings even where they hold numbers or flags, so
     * callers parse them as needed; only item_id, qty and qtyPurchasePoint are ints.
     */
    public static class ItemsBean {

        /**
         * Primitive int id, unlike the String id and entity_id fields below; the three are not
         * tied to each other here.
         */
        private int item_id;
        /**
         * Held as text, while the cart's own id is an int; comparing them needs a conversion.
         */
        private String quote_id;
        private String game_code;
        private String gift_message_available;
        private String product_type;
        private String news_from_date;
        private String news_to_date;
        private String attribute_id;
        private BrandBean brand;
        private String entity_id;
        private String id;
        /**
         * The item's quantity as an int; it does not feed the cart's items_qty.
         */
        private int qty;
        /**
         * Price kept as text; arithmetic needs parsing, for example new BigDecimal(getPrice()),
         * which throws NumberFormatException on non-numeric text and NullPointerException when
         * unset.
         */
        private String price;
        private String options_container;
        private String tax_class_id;
        private String welcome_benefits;
        private String description;
        private String category_id;
        private String status;
        /**
         * Typed Object, so its runtime type is whatever was stored, and it may be null.
         */
        private Object special_price;
        private String name;
        private String quantity_and_stock_status;
        private String attribute_code;
        /**
         * Flags like this one are strings, so a check must compare text rather than test a
         * boolean.
         */
        private String digital;
        private String sku;
        private String url_key;
        private String visibility;
        private String value;
        private String short_description;
        private String meta_description;
        private String meta_title;
        private String redeem_at_dealership;
        private String meta_keyword;
        /**
         * Purchase points per item as text, separate from the int qtyPurchasePoint and the cart's
         * int totalPurchasePoint; nothing here computes one from another.
         */
        private String purchasePoint;
        /**
         * Int field stored as set; no code here multiplies it by qty or adds it into the cart
         * total.
         */
        private int qtyPurchasePoint;
        /**
         * Brand name as plain text, kept apart from the nested brand bean's name field; setting
         * one does not change the other.
         */
        private String brandName;

        /**
         * Returns only the stored text; it does not fall back to getBrand().getName() when empty.
         */
        public String getBrandName() {
            return brandName;
        }

        /**
         * Only this field changes; the nested BrandBean stays as it was.
         */
        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getItem_id() {
            return item_id;
        }

        public String getQuote_id() {
            return quote_id;
        }

        public String getGame_code() {
            return game_code;
        }

        public String getGift_message_available() {
            return gift_message_available;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getNews_from_date() {
            return news_from_date;
        }

        public String getNews_to_date() {
            return news_to_date;
        }

        public String getAttribute_id() {
            return attribute_id;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public String getEntity_id() {
            return entity_id;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns 0 when no quantity was set.
         */
        public int getQty() {
            return qty;
        }

        /**
         * Returns the raw price text; callers handle parsing and null.
         */
        public String getPrice() {
            return price;
        }

        public String getOptions_container() {
            return options_container;
        }

        public String getTax_class_id() {
            return tax_class_id;
        }

        public String getWelcome_benefits() {
            return welcome_benefits;
        }

        public String getDescription() {
            return description;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns Object; check its type before casting.
         */
        public Object getSpecial_price() {
            return special_price;
        }

        public String getName() {
            return name;
        }

        public String getQuantity_and_stock_status() {
            return quantity_and_stock_status;
        }

        public String getAttribute_code() {
            return attribute_code;
        }

        public String getDigital() {
            return digital;
        }

        public String getSku() {
            return sku;
        }

        public String getUrl_key() {
            return url_key;
        }

        public String getVisibility() {
            return visibility;
        }

        public String getValue() {
            return value;
        }

        public String getShort_description() {
            return short_description;
        }

        public String getMeta_description() {
            return meta_description;
        }

        public String getMeta_title() {
            return meta_title;
        }

        public String getRedeem_at_dealership() {
            return redeem_at_dealership;
        }

        public String getMeta_keyword() {
            return meta_keyword;
        }

        /**
         * Returns the text form; parse it before adding it to any numeric total.
         */
        public String getPurchasePoint() {
            return purchasePoint;
        }

        /**
         * Returns the stored int, 0 if never set.
         */
        public int getQtyPurchasePoint() {
            return qtyPurchasePoint;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public void setQuote_id(String quote_id) {
            this.quote_id = quote_id;
        }

        public void setGame_code(String game_code) {
            this.game_code = game_code;
        }

        public void setGift_message_available(String gift_message_available) {
            this.gift_message_available = gift_message_available;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setNews_from_date(String news_from_date) {
            this.news_from_date = news_from_date;
        }

        public void setNews_to_date(String news_to_date) {
            this.news_to_date = news_to_date;
        }

        public void setAttribute_id(String attribute_id) {
            this.attribute_id = attribute_id;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public void setEntity_id(String entity_id) {
            this.entity_id = entity_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accepts any int, including 0 or a negative number; no check is made.
         */
        public void setQty(int qty) {
            this.qty = qty;
        }

        /**
         * Stores the text as given, with no check that it is numeric.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public void setOptions_container(String options_container) {
            this.options_container = options_container;
        }

        public void setTax_class_id(String tax_class_id) {
            this.tax_class_id = tax_class_id;
        }

        public void setWelcome_benefits(String welcome_benefits) {
            this.welcome_benefits = welcome_benefits;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Accepts any object, null included.
         */
        public void setSpecial_price(Object special_price) {
            this.special_price = special_price;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity_and_stock_status(String quantity_and_stock_status) {
            this.quantity_and_stock_status = quantity_and_stock_status;
        }

        public void setAttribute_code(String attribute_code) {
            this.attribute_code = attribute_code;
        }

        public void setDigital(String digital) {
            this.digital = digital;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setUrl_key(String url_key) {
            this.url_key = url_key;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public void setMeta_description(String meta_description) {
            this.meta_description = meta_description;
        }

        public void setMeta_title(String meta_title) {
            this.meta_title = meta_title;
        }

        public void setRedeem_at_dealership(String redeem_at_dealership) {
            this.redeem_at_dealership = redeem_at_dealership;
        }

        public void setMeta_keyword(String meta_keyword) {
            this.meta_keyword = meta_keyword;
        }

        /**
         * Stores the text with no parsing, so a non-numeric value is kept as is.
         */
        public void setPurchasePoint(String purchasePoint) {
            this.purchasePoint = purchasePoint;
        }

        /**
         * Does not update totalPurchasePoint on the parent cart.
         */
        public void setQtyPurchasePoint(int qtyPurchasePoint) {
            this.qtyPurchasePoint = qtyPurchasePoint;
        }

        /**
         * Brand data attached to an item, all as text plus a nested category bean.
         */
        public static class BrandBean {

            private String value;
            private String entity_id;
            private String attribute_id;
            private String attribute_code;
            /**
             * Null until set; guard before reading category fields.
             */
            private CategoryBean category;
            private String custom_apply_to_products;
            private String custom_use_parent_settings;
            private String display_mode;
            private String id;
            private String include_in_menu;
            /**
             * Text flag, unlike the boolean is_active on the cart; read it by comparing strings.
             */
            private String is_active;
            private String is_anchor;
            private String url_key;
            private String url_path;
            private String name;
            private String description;
            private String image;
            private String parent_id;

            public String getValue() {
                return value;
            }

            public String getEntity_id() {
                return entity_id;
            }

            public String getAttribute_id() {
                return attribute_id;
            }

            public String getAttribute_code() {
                return attribute_code;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public String getCustom_apply_to_products() {
                return custom_apply_to_products;
            }

            public String getCustom_use_parent_settings() {
                return custom_use_parent_settings;
            }

            public String getDisplay_mode() {
                return display_mode;
            }

            public String getId() {
                return id;
            }

            public String getInclude_in_menu() {
                return include_in_menu;
            }

            /**
             * Returns the flag as text, so callers choose which values count as active.
             */
            public String getIs_active() {
                return is_active;
            }

            public String getIs_anchor() {
                return is_anchor;
            }

            public String getUrl_key() {
                return url_key;
            }

            public String getUrl_path() {
                return url_path;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setEntity_id(String entity_id) {
                this.entity_id = entity_id;
            }

            public void setAttribute_id(String attribute_id) {
                this.attribute_id = attribute_id;
            }

            public void setAttribute_code(String attribute_code) {
                this.attribute_code = attribute_code;
            }

            /**
             * Stores the given category by reference, or null.
             */
            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public void setCustom_apply_to_products(String custom_apply_to_products) {
                this.custom_apply_to_products = custom_apply_to_products;
            }

            public void setCustom_use_parent_settings(String custom_use_parent_settings) {
                this.custom_use_parent_settings = custom_use_parent_settings;
            }

            public void setDisplay_mode(String display_mode) {
                this.display_mode = display_mode;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInclude_in_menu(String include_in_menu) {
                this.include_in_menu = include_in_menu;
            }

            public void setIs_active(String is_active) {
                this.is_active = is_active;
            }

            public void setIs_anchor(String is_anchor) {
                this.is_anchor = is_anchor;
            }

            public void setUrl_key(String url_key) {
                this.url_key = url_key;
            }

            public void setUrl_path(String url_path) {
                this.url_path = url_path;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            /**
             * Category linked to a brand, with text fields that repeat most of the brand's own
             * fields; values are set separately and never copied between the two.
             */
            public static class CategoryBean {

                private String attribute_code;
                private String attribute_id;
                private String custom_apply_to_products;
                private String custom_use_parent_settings;
                private String display_mode;
                private String entity_id;
                private String id;
                private String include_in_menu;
                /**
                 * Text flag, set and read on its own with no link to the brand's is_active.
                 */
                private String is_active;
                private String is_anchor;
                private String name;
                /**
                 * Parent id as text; nothing here resolves it to another category object.
                 */
                private String parent_id;
                private String url_key;
                private String url_path;
                /**
                 * Free text value with no parsing or check.
                 */
                private String value;

                public String getAttribute_code() {
                    return attribute_code;
                }

                public String getAttribute_id() {
                    return attribute_id;
                }

                public String getCustom_apply_to_products() {
                    return custom_apply_to_products;
                }

                public String getCustom_use_parent_settings() {
                    return custom_use_parent_settings;
                }

                public String getDisplay_mode() {
                    return display_mode;
                }

                public String getEntity_id() {
                    return entity_id;
                }

                public String getId() {
                    return id;
                }

                public String getInclude_in_menu() {
                    return include_in_menu;
                }

                /**
                 * Returns the stored text flag, null when never set.
                 */
                public String getIs_active() {
                    return is_active;
                }

                public String getIs_anchor() {
                    return is_anchor;
                }

                public String getName() {
                    return name;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getUrl_key() {
                    return url_key;
                }

                public String getUrl_path() {
                    return url_path;
                }

                public String getValue() {
                    return value;
                }

                public void setAttribute_code(String attribute_code) {
                    this.attribute_code = attribute_code;
                }

                public void setAttribute_id(String attribute_id) {
                    this.attribute_id = attribute_id;
                }

                public void setCustom_apply_to_products(String custom_apply_to_products) {
                    this.custom_apply_to_products = custom_apply_to_products;
                }

                public void setCustom_use_parent_settings(String custom_use_parent_settings) {
                    this.custom_use_parent_settings = custom_use_parent_settings;
                }

                public void setDisplay_mode(String display_mode) {
                    this.display_mode = display_mode;
                }

                public void setEntity_id(String entity_id) {
                    this.entity_id = entity_id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setInclude_in_menu(String include_in_menu) {
                    this.include_in_menu = include_in_menu;
                }

                public void setIs_active(String is_active) {
                    this.is_active = is_active;
                }

                public void setIs_anchor(String is_anchor) {
                    this.is_anchor = is_anchor;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public void setUrl_key(String url_key) {
                    this.url_key = url_key;
                }

                public void setUrl_path(String url_path) {
                    this.url_path = url_path;
                }

                /**
                 * Last setter of the deepest bean; like the others it overwrites the field and
                 * returns nothing.
                 */
                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}

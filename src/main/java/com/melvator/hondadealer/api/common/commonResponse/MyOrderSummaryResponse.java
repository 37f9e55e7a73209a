/*
 * Holds one order record as a tree of mutable beans. The outer class carries order-level totals,
 * customer fields, status text and currency codes, and links to a billing address, a payment
 * record, a list of line items and an extension block. The extension block holds shipping
 * assignments, each with its own address, method, totals and a second, narrower item list. No
 * method computes or checks anything: every getter returns its field as stored and every setter
 * overwrites it, so the order of calls does not matter. Unset fields keep Java defaults, 0 for int
 * and null for references, and nested objects and lists are shared by reference, not copied.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Root of the order tree. It declares no constructor, so the compiler supplies a public
 * no-argument one and every field starts at its default. It does not override equals, hashCode or
 * toString, so two instances holding identical values are still unequal under equals and hash by
 * identity. Nothing synchronizes access, and nothing here ties one field to another.
 */
public class MyOrderSummaryResponse {

    private String base_currency_code;
    /**
     * Every money-like amount in this class is a primitive int, so it holds whole numbers only,
     * within -2147483648 to 2147483647. An amount that was never set reads back as 0, which cannot
     * be told apart from a real zero.
     */
    private int base_discount_amount;
    private int base_discount_invoiced;
    private int base_discount_tax_compensation_amount;
    private int base_discount_tax_compensation_invoiced;
    /**
     * Stored independently of the subtotal, shipping, tax and discount fields. No getter adds them
     * up, so a grand total that disagrees with its parts is returned unchanged.
     */
    private int base_grand_total;
    private int base_shipping_amount;
    private int base_shipping_discount_amount;
    private int base_shipping_discount_tax_compensation_amnt;
    private int base_shipping_incl_tax;
    private int base_shipping_invoiced;
    private int base_shipping_tax_amount;
    private int base_subtotal;
    private int base_subtotal_incl_tax;
    private int base_subtotal_invoiced;
    private int base_tax_amount;
    private int base_tax_invoiced;
    private int base_to_global_rate;
    private int base_to_order_rate;
    private int base_total_due;
    private int base_total_invoiced;
    private int base_total_invoiced_cost;
    private int base_total_paid;
    private BillingAddressBean billing_address;
    private int billing_address_id;
    private String created_at;
    /**
     * Kept as unparsed text like the timestamps; no date type or format is enforced.
     */
    private String customer_dob;
    private String customer_email;
    private String customer_firstname;
    /**
     * Stored as an int with no range check; any integer passed to the setter is kept.
     */
    private int customer_gender;
    private int customer_group_id;
    private int customer_id;
    private int customer_is_guest;
    private String customer_lastname;
    private int customer_note_notify;
    private int discount_amount;
    private int discount_invoiced;
    private int discount_tax_compensation_amount;
    private int discount_tax_compensation_invoiced;
    private int email_sent;
    /**
     * An int here, while ItemsBeanX declares a field of the same name as a String, so code that
     * handles identifiers from both levels needs to convert one of them.
     */
    private int entity_id;
    /**
     * Null until set. It is the entry point to the shipping assignment tree, so any code walking
     * down to a shipping address has to check it and each level below it for null.
     */
    private ExtensionAttributesBean extension_attributes;
    private String global_currency_code;
    private int grand_total;
    /**
     * Held as a String, separate from the int entity_id above; the class never derives one from
     * the other.
     */
    private String increment_id;
    private int is_virtual;
    /**
     * Top-level line items as ItemsBeanX objects. A second, independent item list of the narrower
     * ItemsBean type lives inside each shipping assignment; nothing links entries of the two
     * lists, matches them by item_id or keeps their lengths equal.
     */
    private List<ItemsBeanX> items;
    private String order_currency_code;
    /**
     * Null until setPayment is called; the PaymentBean carries its own amount fields, which are
     * not checked against the order totals here.
     */
    private PaymentBean payment;
    private String protect_code;
    /**
     * An int reference to another record; the class only stores it and never resolves it.
     */
    private int quote_id;
    private int shipping_amount;
    private String shipping_description;
    private int shipping_discount_amount;
    private int shipping_discount_tax_compensation_amount;
    private int shipping_incl_tax;
    private int shipping_invoiced;
    private int shipping_tax_amount;
    private String state;
    private String status;
    /**
     * Declared as a list of unknown element type. Elements read from it are only usable as Object,
     * and through this reference nothing but null can be added.
     */
    private List<?> status_histories;
    private String store_currency_code;
    private int store_id;
    private String store_name;
    private int store_to_base_rate;
    private int store_to_order_rate;
    private int subtotal;
    private int subtotal_incl_tax;
    private int subtotal_invoiced;
    private int tax_amount;
    private int tax_invoiced;
    /**
     * The only camelCase field in the outer class. Its accessors are getTotalPurchasePoint and
     * setTotalPurchasePoint, so the bean property derived from them is totalPurchasePoint rather
     * than a snake_case name. It is an int, while the per-item purchasePoint in ItemsBeanX is a
     * String, and no code here sums one into the other.
     */
    private int totalPurchasePoint;
    private int total_due;
    private int total_invoiced;
    /**
     * Stored as given and not computed from items.size(); a list of three entries can sit next to
     * any count.
     */
    private int total_item_count;
    private int total_paid;
    /**
     * Not summed from the qty_ordered values of the items; the class stores whatever the setter
     * received.
     */
    private int total_qty_ordered;
    private String updated_at;
    /**
     * An int, so a fractional weight cannot be held; the per-item weight and row_weight fields are
     * likewise ints and are not added up into this one.
     */
    private int weight;

    /**
     * Each getter returns its field directly with no defaulting or conversion. Under the JavaBeans
     * naming rule, getBase_currency_code drops "get" and lowercases the first letter, giving
     * base_currency_code, which equals the field name; keeping accessor and field names aligned is
     * what keeps that derived name stable.
     */
    public String getBase_currency_code() {
        return base_currency_code;
    }

    public int getBase_discount_amount() {
        return base_discount_amount;
    }

    public int getBase_discount_invoiced() {
        return base_discount_invoiced;
    }

    public int getBase_discount_tax_compensation_amount() {
        return base_discount_tax_compensation_amount;
    }

    public int getBase_discount_tax_compensation_invoiced() {
        return base_discount_tax_compensation_invoiced;
    }

    public int getBase_grand_total() {
        return base_grand_total;
    }

    public int getBase_shipping_amount() {
        return base_shipping_amount;
    }

    public int getBase_shipping_discount_amount() {
        return base_shipping_discount_amount;
    }

    public int getBase_shipping_discount_tax_compensation_amnt() {
        return base_shipping_discount_tax_compensation_amnt;
    }

    public int getBase_shipping_incl_tax() {
        return base_shipping_incl_tax;
    }

    public int getBase_shipping_invoiced() {
        return base_shipping_invoiced;
    }

    public int getBase_shipping_tax_amount() {
        return base_shipping_tax_amount;
    }

    public int getBase_subtotal() {
        return base_subtotal;
    }

    public int getBase_subtotal_incl_tax() {
        return base_subtotal_incl_tax;
    }

    public int getBase_subtotal_invoiced() {
        return base_subtotal_invoiced;
    }

    public int getBase_tax_amount() {
        return base_tax_amount;
    }

    public int getBase_tax_invoiced() {
        return base_tax_invoiced;
    }

    public int getBase_to_global_rate() {
        return base_to_global_rate;
    }

    public int getBase_to_order_rate() {
        return base_to_order_rate;
    }

    public int getBase_total_due() {
        return base_total_due;
    }

    public int getBase_total_invoiced() {
        return base_total_invoiced;
    }

    public int getBase_total_invoiced_cost() {
        return base_total_invoiced_cost;
    }

    public int getBase_total_paid() {
        return base_total_paid;
    }

    /**
     * May return null when no address was set; callers reading city or street from it must check
     * first.
     */
    public BillingAddressBean getBilling_address() {
        return billing_address;
    }

    public int getBilling_address_id() {
        return billing_address_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCustomer_dob() {
        return customer_dob;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public String getCustomer_firstname() {
        return customer_firstname;
    }

    public int getCustomer_gender() {
        return customer_gender;
    }

    public int getCustomer_group_id() {
        return customer_group_id;
    }

    /**
     * Returns 0 both when the setter was given 0 and when it was never called, because the field
     * is a primitive int.
     */
    public int getCustomer_id() {
        return customer_id;
    }

    public int getCustomer_is_guest() {
        return customer_is_guest;
    }

    public String getCustomer_lastname() {
        return customer_lastname;
    }

    public int getCustomer_note_notify() {
        return customer_note_notify;
    }

    public int getDiscount_amount() {
        return discount_amount;
    }

    public int getDiscount_invoiced() {
        return discount_invoiced;
    }

    public int getDiscount_tax_compensation_amount() {
        return discount_tax_compensation_amount;
    }

    public int getDiscount_tax_compensation_invoiced() {
        return discount_tax_compensation_invoiced;
    }

    public int getEmail_sent() {
        return email_sent;
    }

    /**
     * Returns the int identifier of this record, distinct from the String entity_id that
     * ItemsBeanX returns.
     */
    public int getEntity_id() {
        return entity_id;
    }

    /**
     * Returns null until the extension block is set. A full path to a shipping address is
     * getExtension_attributes(), then getShipping_assignments(), then get(0), then getShipping(),
     * then getAddress(); each step may be null, and get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    public ExtensionAttributesBean getExtension_attributes() {
        return extension_attributes;
    }

    public String getGlobal_currency_code() {
        return global_currency_code;
    }

    public int getGrand_total() {
        return grand_total;
    }

    public String getIncrement_id() {
        return increment_id;
    }

    public int getIs_virtual() {
        return is_virtual;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned reference changes this object's contents. It returns null if setItems was never
     * called.
     */
    public List<ItemsBeanX> getItems() {
        return items;
    }

    public String getOrder_currency_code() {
        return order_currency_code;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public String getProtect_code() {
        return protect_code;
    }

    public int getQuote_id() {
        return quote_id;
    }

    public int getShipping_amount() {
        return shipping_amount;
    }

    public String getShipping_description() {
        return shipping_description;
    }

    public int getShipping_discount_amount() {
        return shipping_discount_amount;
    }

    public int getShipping_discount_tax_compensation_amount() {
        return shipping_discount_tax_compensation_amount;
    }

    public int getShipping_incl_tax() {
        return shipping_incl_tax;
    }

    public int getShipping_invoiced() {
        return shipping_invoiced;
    }

    public int getShipping_tax_amount() {
        return shipping_tax_amount;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the wildcard-typed list as stored; callers must cast elements after an instanceof
     * check, since the element type is not declared.
     */
    public List<?> getStatus_histories() {
        return status_histories;
    }

    public String getStore_currency_code() {
        return store_currency_code;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getStore_to_base_rate() {
        return store_to_base_rate;
    }

    public int getStore_to_order_rate() {
        return store_to_order_rate;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public int getSubtotal_incl_tax() {
        return subtotal_incl_tax;
    }

    public int getSubtotal_invoiced() {
        return subtotal_invoiced;
    }

    public int getTax_amount() {
        return tax_amount;
    }

    public int getTax_invoiced() {
        return tax_invoiced;
    }

    /**
     * Under the JavaBeans rule this getter yields the property name totalPurchasePoint, unlike the
     * underscore-separated names of its neighbours.
     */
    public int getTotalPurchasePoint() {
        return totalPurchasePoint;
    }

    public int getTotal_due() {
        return total_due;
    }

    public int getTotal_invoiced() {
        return total_invoiced;
    }

    public int getTotal_item_count() {
        return total_item_count;
    }

    public int getTotal_paid() {
        return total_paid;
    }

    public int getTotal_qty_ordered() {
        return total_qty_ordered;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Setters store their argument unchanged. None validates, trims or rejects a value, none
     * touches another field, and calling them in any order gives the same final state.
     */
    public void setBase_currency_code(String base_currency_code) {
        this.base_currency_code = base_currency_code;
    }

    /**
     * Takes a primitive int, so passing a null Integer makes Java unbox it before the call and
     * throw NullPointerException; the field itself can never be null.
     */
    public void setBase_discount_amount(int base_discount_amount) {
        this.base_discount_amount = base_discount_amount;
    }

    public void setBase_discount_invoiced(int base_discount_invoiced) {
        this.base_discount_invoiced = base_discount_invoiced;
    }

    public void setBase_discount_tax_compensation_amount(int base_discount_tax_compensation_amount) {
        this.base_discount_tax_compensation_amount = base_discount_tax_compensation_amount;
    }

    public void setBase_discount_tax_compensation_invoiced(int base_discount_tax_compensation_invoiced) {
        this.base_discount_tax_compensation_invoiced = base_discount_tax_compensation_invoiced;
    }

    public void setBase_grand_total(int base_grand_total) {
        this.base_grand_total = base_grand_total;
    }

    public void setBase_shipping_amount(int base_shipping_amount) {
        this.base_shipping_amount = base_shipping_amount;
    }

    public void setBase_shipping_discount_amount(int base_shipping_discount_amount) {
        this.base_shipping_discount_amount = base_shipping_discount_amount;
    }

    public void setBase_shipping_discount_tax_compensation_amnt(int base_shipping_discount_tax_compensation_amnt) {
        this.base_shipping_discount_tax_compensation_amnt = base_shipping_discount_tax_compensation_amnt;
    }

    public void setBase_shipping_incl_tax(int base_shipping_incl_tax) {
        this.base_shipping_incl_tax = base_shipping_incl_tax;
    }

    public void setBase_shipping_invoiced(int base_shipping_invoiced) {
        this.base_shipping_invoiced = base_shipping_invoiced;
    }

    public void setBase_shipping_tax_amount(int base_shipping_tax_amount) {
        this.base_shipping_tax_amount = base_shipping_tax_amount;
    }

    public void setBase_subtotal(int base_subtotal) {
        this.base_subtotal = base_subtotal;
    }

    public void setBase_subtotal_incl_tax(int base_subtotal_incl_tax) {
        this.base_subtotal_incl_tax = base_subtotal_incl_tax;
    }

    public void setBase_subtotal_invoiced(int base_subtotal_invoiced) {
        this.base_subtotal_invoiced = base_subtotal_invoiced;
    }

    public void setBase_tax_amount(int base_tax_amount) {
        this.base_tax_amount = base_tax_amount;
    }

    public void setBase_tax_invoiced(int base_tax_invoiced) {
        this.base_tax_invoiced = base_tax_invoiced;
    }

    public void setBase_to_global_rate(int base_to_global_rate) {
        this.base_to_global_rate = base_to_global_rate;
    }

    public void setBase_to_order_rate(int base_to_order_rate) {
        this.base_to_order_rate = base_to_order_rate;
    }

    public void setBase_total_due(int base_total_due) {
        this.base_total_due = base_total_due;
    }

    public void setBase_total_invoiced(int base_total_invoiced) {
        this.base_total_invoiced = base_total_invoiced;
    }

    public void setBase_total_invoiced_cost(int base_total_invoiced_cost) {
        this.base_total_invoiced_cost = base_total_invoiced_cost;
    }

    public void setBase_total_paid(int base_total_paid) {
        this.base_total_paid = base_total_paid;
    }

    /**
     * Stores the caller's address object by reference; later changes made through the caller's
     * reference are visible here, and the same object can be shared between several orders.
     */
    public void setBilling_address(BillingAddressBean billing_address) {
        this.billing_address = billing_address;
    }

    public void setBilling_address_id(int billing_address_id) {
        this.billing_address_id = billing_address_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustomer_dob(String customer_dob) {
        this.customer_dob = customer_dob;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public void setCustomer_firstname(String customer_firstname) {
        this.customer_firstname = customer_firstname;
    }

    public void setCustomer_gender(int customer_gender) {
        this.customer_gender = customer_gender;
    }

    public void setCustomer_group_id(int customer_group_id) {
        this.customer_group_id = customer_group_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_is_guest(int customer_is_guest) {
        this.customer_is_guest = customer_is_guest;
    }

    public void setCustomer_lastname(String customer_lastname) {
        this.customer_lastname = customer_lastname;
    }

    public void setCustomer_note_notify(int customer_note_notify) {
        this.customer_note_notify = customer_note_notify;
    }

    public void setDiscount_amount(int discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setDiscount_invoiced(int discount_invoiced) {
        this.discount_invoiced = discount_invoiced;
    }

    public void setDiscount_tax_compensation_amount(int discount_tax_compensation_amount) {
        this.discount_tax_compensation_amount = discount_tax_compensation_amount;
    }

    public void setDiscount_tax_compensation_invoiced(int discount_tax_compensation_invoiced) {
        this.discount_tax_compensation_invoiced = discount_tax_compensation_invoiced;
    }

    public void setEmail_sent(int email_sent) {
        this.email_sent = email_sent;
    }

    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    /**
     * Stores the extension block by reference; replacing it discards the previous shipping
     * assignments from this order's view but does not alter the old object.
     */
    public void setExtension_attributes(ExtensionAttributesBean extension_attributes) {
        this.extension_attributes = extension_attributes;
    }

    public void setGlobal_currency_code(String global_currency_code) {
        this.global_currency_code = global_currency_code;
    }

    public void setGrand_total(int grand_total) {
        this.grand_total = grand_total;
    }

    public void setIncrement_id(String increment_id) {
        this.increment_id = increment_id;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    /**
     * Keeps the caller's list instance, so the caller and this object share it; passing null
     * clears the item list so getItems returns null.
     */
    public void setItems(List<ItemsBeanX> items) {
        this.items = items;
    }

    public void setOrder_currency_code(String order_currency_code) {
        this.order_currency_code = order_currency_code;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public void setProtect_code(String protect_code) {
        this.protect_code = protect_code;
    }

    public void setQuote_id(int quote_id) {
        this.quote_id = quote_id;
    }

    public void setShipping_amount(int shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setShipping_description(String shipping_description) {
        this.shipping_description = shipping_description;
    }

    public void setShipping_discount_amount(int shipping_discount_amount) {
        this.shipping_discount_amount = shipping_discount_amount;
    }

    public void setShipping_discount_tax_compensation_amount(int shipping_discount_tax_compensation_amount) {
        this.shipping_discount_tax_compensation_amount = shipping_discount_tax_compensation_amount;
    }

    public void setShipping_incl_tax(int shipping_incl_tax) {
        this.shipping_incl_tax = shipping_incl_tax;
    }

    public void setShipping_invoiced(int shipping_invoiced) {
        this.shipping_invoiced = shipping_invoiced;
    }

    public void setShipping_tax_amount(int shipping_tax_amount) {
        this.shipping_tax_amount = shipping_tax_amount;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accepts a list of any element type; passing a List of Strings and then reading it back
     * yields elements typed only as Object.
     */
    public void setStatus_histories(List<?> status_histories) {
        this.status_histories = status_histories;
    }

    public void setStore_currency_code(String store_currency_code) {
        this.store_currency_code = store_currency_code;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_to_base_rate(int store_to_base_rate) {
        this.store_to_base_rate = store_to_base_rate;
    }

    public void setStore_to_order_rate(int store_to_order_rate) {
        this.store_to_order_rate = store_to_order_rate;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public void setSubtotal_incl_tax(int subtotal_incl_tax) {
        this.subtotal_incl_tax = subtotal_incl_tax;
    }

    public void setSubtotal_invoiced(int subtotal_invoiced) {
        this.subtotal_invoiced = subtotal_invoiced;
    }

    public void setTax_amount(int tax_amount) {
        this.tax_amount = tax_amount;
    }

    public void setTax_invoiced(int tax_invoiced) {
        this.tax_invoiced = tax_invoiced;
    }

    /**
     * Writes the camelCase field; its setter name, like its getter, yields the property name
     * totalPurchasePoint.
     */
    public void setTotalPurchasePoint(int totalPurchasePoint) {
        this.totalPurchasePoint = totalPurchasePoint;
    }

    public void setTotal_due(int total_due) {
        this.total_due = total_due;
    }

    public void setTotal_invoiced(int total_invoiced) {
        this.total_invoiced = total_invoiced;
    }

    public void setTotal_item_count(int total_item_count) {
        this.total_item_count = total_item_count;
    }

    public void setTotal_paid(int total_paid) {
        this.total_paid = total_paid;
    }

    public void setTotal_qty_ordered(int total_qty_ordered) {
        this.total_qty_ordered = total_qty_ordered;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Address record referenced from the order. It has the same field names and types as
     * AddressBean except that it has no customer_address_id, and the two types share no base
     * class, so code handling both must treat them separately.
     */
    public static class BillingAddressBean {
        private String address_type;
        private String city;
        private String country_id;
        private String email;
        private int entity_id;
        private String firstname;
        private String lastname;
        private int parent_id;
        private String postcode;
        private String region;
        private String region_code;
        /**
         * Street lines as a list of Strings, so an address can carry zero, one or several lines; a
         * null list and an empty list are different states.
         */
        private List<String> street;
        private String telephone;

        public String getAddress_type() {
            return address_type;
        }

        public String getCity() {
            return city;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getEmail() {
            return email;
        }

        public int getEntity_id() {
            return entity_id;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getRegion() {
            return region;
        }

        public String getRegion_code() {
            return region_code;
        }

        /**
         * Returns the stored list itself; modifying it changes this address, and it is null until
         * setStreet runs.
         */
        public List<String> getStreet() {
            return street;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setAddress_type(String address_type) {
            this.address_type = address_type;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntity_id(int entity_id) {
            this.entity_id = entity_id;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }

        /**
         * Keeps the caller's list instance rather than copying it.
         */
        public void setStreet(List<String> street) {
            this.street = street;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * Wrapper whose single field is the list of shipping assignments. It is a static nested class,
     * so it can be created without an outer order instance.
     */
    public static class ExtensionAttributesBean {
        /**
         * Null until set; an order with no assignments may hold either null or an empty list, and
         * code reading it should handle both.
         */
        private List<ShippingAssignmentsBean> shipping_assignments;

        /**
         * Returns the live list; indexing into it without a size check throws
         * IndexOutOfBoundsException when it is empty.
         */
        public List<ShippingAssignmentsBean> getShipping_assignments() {
            return shipping_assignments;
        }

        public void setShipping_assignments(List<ShippingAssignmentsBean> shipping_assignments) {
            this.shipping_assignments = shipping_assignments;
        }

        /**
         * One shipping assignment: a shipping block plus its own item list of ItemsBean objects,
         * separate from the order's ItemsBeanX list.
         */
        public static class ShippingAssignmentsBean {
            /**
             * Null until setShipping is called; holds the address, method text and totals for this
             * assignment.
             */
            private ShippingBean shipping;
            /**
             * Uses the narrower ItemsBean type, so fields that exist only on ItemsBeanX are not
             * available through this list.
             */
            private List<ItemsBean> items;

            /**
             * Returns the shipping block as stored, or null when it was never set.
             */
            public ShippingBean getShipping() {
                return shipping;
            }

            /**
             * Returns the live item list for this assignment, or null when it was never set.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setShipping(ShippingBean shipping) {
                this.shipping = shipping;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Groups a shipping address, a method String and a shipping total object; each of the
             * three is set independently and may be null.
             */
            public static class ShippingBean {
                private AddressBean address;
                /**
                 * Method is kept as free text; nothing here restricts it to a set of known values.
                 */
                private String method;
                /**
                 * Null until setTotal runs; the amounts inside are not compared with the shipping
                 * fields of the outer order.
                 */
                private TotalBean total;

                public AddressBean getAddress() {
                    return address;
                }

                public String getMethod() {
                    return method;
                }

                public TotalBean getTotal() {
                    return total;
                }

                public void setAddress(AddressBean address) {
                    this.address = address;
                }

                public void setMethod(String method) {
                    this.method = method;
                }

                public void setTotal(TotalBean total) {
                    this.total = total;
                }

                /**
                 * Shipping address record. It repeats the BillingAddressBean fields with the same
                 * types and adds customer_address_id, but it is a separate class, so an instance
                 * of one cannot be assigned to a field of the other.
                 */
                public static class AddressBean {
                    private String address_type;
                    private String city;
                    private String country_id;
                    /**
                     * Extra int identifier absent from BillingAddressBean; defaults to 0 when not
                     * set.
                     */
                    private int customer_address_id;
                    private String email;
                    private int entity_id;
                    private String firstname;
                    private String lastname;
                    private int parent_id;
                    private String postcode;
                    private String region;
                    private String region_code;
                    /**
                     * Same list semantics as the billing street: stored by reference, null until
                     * set.
                     */
                    private List<String> street;
                    private String telephone;

                    public String getAddress_type() {
                        return address_type;
                    }

                    public String getCity() {
                        return city;
                    }

                    public String getCountry_id() {
                        return country_id;
                    }

                    public int getCustomer_address_id() {
                        return customer_address_id;
                    }

                    public String getEmail() {
                        return email;
                    }

                    public int getEntity_id() {
                        return entity_id;
                    }

                    public String getFirstname() {
                        return firstname;
                    }

                    public String getLastname() {
                        return lastname;
                    }

                    public int getParent_id() {
                        return parent_id;
                    }

                    public String getPostcode() {
                        return postcode;
                    }

                    public String getRegion() {
                        return region;
                    }

                    public String getRegion_code() {
                        return region_code;
                    }

                    /**
                     * Returns the stored list, not a copy.
                     */
                    public List<String> getStreet() {
                        return street;
                    }

                    public String getTelephone() {
                        return telephone;
                    }

                    public void setAddress_type(String address_type) {
                        this.address_type = address_type;
                    }

                    public void setCity(String city) {
                        this.city = city;
                    }

                    public void setCountry_id(String country_id) {
                        this.country_id = country_id;
                    }

                    public void setCustomer_address_id(int customer_address_id) {
                        this.customer_address_id = customer_address_id;
                    }

                    public void setEmail(String email) {
                        this.email = email;
                    }

                    public void setEntity_id(int entity_id) {
                        this.entity_id = entity_id;
                    }

                    public void setFirstname(String firstname) {
                        this.firstname = firstname;
                    }

                    public void setLastname(String lastname) {
                        this.lastname = lastname;
                    }

                    public void setParent_id(int parent_id) {
                        this.parent_id = parent_id;
                    }

                    public void setPostcode(String postcode) {
                        this.postcode = postcode;
                    }

                    public void setRegion(String region) {
                        this.region = region;
                    }

                    public void setRegion_code(String region_code) {
                        this.region_code = region_code;
                    }

                    /**
                     * Keeps the caller's list instance, so later edits by the caller show up here.
                     */
                    public void setStreet(List<String> street) {
                        this.street = street;
                    }

                    public void setTelephone(String telephone) {
                        this.telephone = telephone;
                    }
                }

                /**
                 * Twelve int amount fields with the same names as the shipping fields of the outer
                 * order. Nothing copies or reconciles values between the two, so a caller filling
                 * one does not fill the other.
                 */
                public static class TotalBean {
                    private int base_shipping_amount;
                    private int base_shipping_discount_amount;
                    /**
                     * Keeps the "amnt" spelling used in the outer class, so the same accessor
                     * names exist at both levels.
                     */
                    private int base_shipping_discount_tax_compensation_amnt;
                    private int base_shipping_incl_tax;
                    private int base_shipping_invoiced;
                    private int base_shipping_tax_amount;
                    private int shipping_amount;
                    private int shipping_discount_amount;
                    private int shipping_discount_tax_compensation_amount;
                    private int shipping_incl_tax;
                    private int shipping_invoiced;
                    private int shipping_tax_amount;

                    /**
                     * Returns 0 when unset, as with every int getter in this class.
                     */
                    public int getBase_shipping_amount() {
                        return base_shipping_amount;
                    }

                    public int getBase_shipping_discount_amount() {
                        return base_shipping_discount_amount;
                    }

                    public int getBase_shipping_discount_tax_compensation_amnt() {
                        return base_shipping_discount_tax_compensation_amnt;
                    }

                    public int getBase_shipping_incl_tax() {
                        return base_shipping_incl_tax;
                    }

                    public int getBase_shipping_invoiced() {
                        return base_shipping_invoiced;
                    }

                    public int getBase_shipping_tax_amount() {
                        return base_shipping_tax_amount;
                    }

                    public int getShipping_amount() {
                        return shipping_amount;
                    }

                    public int getShipping_discount_amount() {
                        return shipping_discount_amount;
                    }

                    public int getShipping_discount_tax_compensation_amount() {
                        return shipping_discount_tax_compensation_amount;
                    }

                    public int getShipping_incl_tax() {
                        return shipping_incl_tax;
                    }

                    public int getShipping_invoiced() {
                        return shipping_invoiced;
                    }

                    public int getShipping_tax_amount() {
                        return shipping_tax_amount;
                    }

                    /**
                     * Stores the value only; nothing here recomputes any other total.
                     */
                    public void setBase_shipping_amount(int base_shipping_amount) {
                        this.base_shipping_amount = base_shipping_amount;
                    }

                    public void setBase_shipping_discount_amount(int base_shipping_discount_amount) {
                        this.base_shipping_discount_amount = base_shipping_discount_amount;
                    }

                    public void setBase_shipping_discount_tax_compensation_amnt(int base_shipping_discount_tax_compensation_amnt) {
                        this.base_shipping_discount_tax_compensation_amnt = base_shipping_discount_tax_compensation_amnt;
                    }

                    public void setBase_shipping_incl_tax(int base_shipping_incl_tax) {
                        this.base_shipping_incl_tax = base_shipping_incl_tax;
                    }

                    public void setBase_shipping_invoiced(int base_shipping_invoiced) {
                        this.base_shipping_invoiced = base_shipping_invoiced;
                    }

                    public void setBase_shipping_tax_amount(int base_shipping_tax_amount) {
                        this.base_shipping_tax_amount = base_shipping_tax_amount;
                    }

                    public void setShipping_amount(int shipping_amount) {
                        this.shipping_amount = shipping_amount;
                    }

                    public void setShipping_discount_amount(int shipping_discount_amount) {
                        this.shipping_discount_amount = shipping_discount_amount;
                    }

                    public void setShipping_discount_tax_compensation_amount(int shipping_discount_tax_compensation_amount) {
                        this.shipping_discount_tax_compensation_amount = shipping_discount_tax_compensation_amount;
                    }

                    public void setShipping_incl_tax(int shipping_incl_tax) {
                        this.shipping_incl_tax = shipping_incl_tax;
                    }

                    public void setShipping_invoiced(int shipping_invoiced) {
                        this.shipping_invoiced = shipping_invoiced;
                    }

                    public void setShipping_tax_amount(int shipping_tax_amount) {
                        this.shipping_tax_amount = shipping_tax_amount;
                    }
                }
            }

            /**
             * Line item inside a shipping assignment. It shares every field name and type with
             * ItemsBeanX, which declares further fields, but neither class extends the other, so a
             * method written for one does not accept the other.
             */
            public static class ItemsBean {
                private int amount_refunded;
                private int base_amount_refunded;
                private int base_discount_amount;
                private int base_discount_invoiced;
                private int base_discount_tax_compensation_amount;
                private int base_discount_tax_compensation_invoiced;
                private int base_original_price;
                private int base_price;
                private int base_price_incl_tax;
                private int base_row_invoiced;
                private int base_row_total;
                private int base_row_total_incl_tax;
                private int base_tax_amount;
                private int base_tax_invoiced;
                private int base_weee_tax_applied_amount;
                private int base_weee_tax_applied_row_amnt;
                private int base_weee_tax_disposition;
                private int base_weee_tax_row_disposition;
                /**
                 * Timestamp as raw text, like the order-level created_at; no parsing or ordering
                 * by time happens here.
                 */
                private String created_at;
                private int discount_amount;
                private int discount_invoiced;
                /**
                 * An int, so a percentage with a fractional part cannot be held; no range from 0
                 * to 100 is enforced.
                 */
                private int discount_percent;
                private int discount_tax_compensation_amount;
                private int discount_tax_compensation_invoiced;
                private int free_shipping;
                private int is_qty_decimal;
                private int is_virtual;
                private int item_id;
                private String name;
                private int no_discount;
                private int order_id;
                private int original_price;
                private int price;
                private int price_incl_tax;
                private int product_id;
                private String product_type;
                private int qty_canceled;
                private int qty_invoiced;
                private int qty_ordered;
                private int qty_refunded;
                private int qty_shipped;
                private int quote_item_id;
                private int row_invoiced;
                private int row_total;
                private int row_total_incl_tax;
                private int row_weight;
                private String sku;
                private int store_id;
                private int tax_amount;
                private int tax_invoiced;
                /**
                 * Whole-number percentage; tax_amount and tax_invoiced are stored separately and
                 * not computed from it.
                 */
                private int tax_percent;
                private String updated_at;
                /**
                 * Kept as unparsed text; the class does no decoding of its contents.
                 */
                private String weee_tax_applied;
                private int weee_tax_applied_amount;
                private int weee_tax_applied_row_amount;
                private int weee_tax_disposition;
                private int weee_tax_row_disposition;
                private int weight;

                /**
                 * Getters in this class return fields directly; refunded amounts default to 0 when
                 * never set.
                 */
                public int getAmount_refunded() {
                    return amount_refunded;
                }

                public int getBase_amount_refunded() {
                    return base_amount_refunded;
                }

                public int getBase_discount_amount() {
                    return base_discount_amount;
                }

                public int getBase_discount_invoiced() {
                    return base_discount_invoiced;
                }

                public int getBase_discount_tax_compensation_amount() {
                    return base_discount_tax_compensation_amount;
                }

                public int getBase_discount_tax_compensation_invoiced() {
                    return base_discount_tax_compensation_invoiced;
                }

                public int getBase_original_price() {
                    return base_original_price;
                }

                public int getBase_price() {
                    return base_price;
                }

                public int getBase_price_incl_tax() {
                    return base_price_incl_tax;
                }

                public int getBase_row_invoiced() {
                    return base_row_invoiced;
                }

                public int getBase_row_total() {
                    return base_row_total;
                }

                public int getBase_row_total_incl_tax() {
                    return base_row_total_incl_tax;
                }

                public int getBase_tax_amount() {
                    return base_tax_amount;
                }

                public int getBase_tax_invoiced() {
                    return base_tax_invoiced;
                }

                public int getBase_weee_tax_applied_amount() {
                    return base_weee_tax_applied_amount;
                }

                public int getBase_weee_tax_applied_row_amnt() {
                    return base_weee_tax_applied_row_amnt;
                }

                public int getBase_weee_tax_disposition() {
                    return base_weee_tax_disposition;
                }

                public int getBase_weee_tax_row_disposition() {
                    return base_weee_tax_row_disposition;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getDiscount_amount() {
                    return discount_amount;
                }

                public int getDiscount_invoiced() {
                    return discount_invoiced;
                }

                public int getDiscount_percent() {
                    return discount_percent;
                }

                public int getDiscount_tax_compensation_amount() {
                    return discount_tax_compensation_amount;
                }

                public int getDiscount_tax_compensation_invoiced() {
                    return discount_tax_compensation_invoiced;
                }

                public int getFree_shipping() {
                    return free_shipping;
                }

                public int getIs_qty_decimal() {
                    return is_qty_decimal;
                }

                public int getIs_virtual() {
                    return is_virtual;
                }

                public int getItem_id() {
                    return item_id;
                }

                public String getName() {
                    return name;
                }

                public int getNo_discount() {
                    return no_discount;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public int getOriginal_price() {
                    return original_price;
                }

                public int getPrice() {
                    return price;
                }

                public int getPrice_incl_tax() {
                    return price_incl_tax;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public String getProduct_type() {
                    return product_type;
                }

                public int getQty_canceled() {
                    return qty_canceled;
                }

                public int getQty_invoiced() {
                    return qty_invoiced;
                }

                public int getQty_ordered() {
                    return qty_ordered;
                }

                public int getQty_refunded() {
                    return qty_refunded;
                }

                public int getQty_shipped() {
                    return qty_shipped;
                }

                public int getQuote_item_id() {
                    return quote_item_id;
                }

                public int getRow_invoiced() {
                    return row_invoiced;
                }

                public int getRow_total() {
                    return row_total;
                }

                public int getRow_total_incl_tax() {
                    return row_total_incl_tax;
                }

                public int getRow_weight() {
                    return row_weight;
                }

                public String getSku() {
                    return sku;
                }

                public int getStore_id() {
                    return store_id;
                }

                public int getTax_amount() {
                    return tax_amount;
                }

                public int getTax_invoiced() {
                    return tax_invoiced;
                }

                public int getTax_percent() {
                    return tax_percent;
                }

                public String getUpdated_at() {
                    return updated_at;
                }

                public String getWeee_tax_applied() {
                    return weee_tax_applied;
                }

                public int getWeee_tax_applied_amount() {
                    return weee_tax_applied_amount;
                }

                public int getWeee_tax_applied_row_amount() {
                    return weee_tax_applied_row_amount;
                }

                public int getWeee_tax_disposition() {
                    return weee_tax_disposition;
                }

                public int getWeee_tax_row_disposition() {
                    return weee_tax_row_disposition;
                }

                public int getWeight() {
                    return weight;
                }

                /**
                 * Setters here store their arguments unchanged and never cascade into other
                 * fields.
                 */
                public void setAmount_refunded(int amount_refunded) {
                    this.amount_refunded = amount_refunded;
                }

                public void setBase_amount_refunded(int base_amount_refunded) {
                    this.base_amount_refunded = base_amount_refunded;
                }

                public void setBase_discount_amount(int base_discount_amount) {
                    this.base_discount_amount = base_discount_amount;
                }

                public void setBase_discount_invoiced(int base_discount_invoiced) {
                    this.base_discount_invoiced = base_discount_invoiced;
                }

                public void setBase_discount_tax_compensation_amount(int base_discount_tax_compensation_amount) {
                    this.base_discount_tax_compensation_amount = base_discount_tax_compensation_amount;
                }

                public void setBase_discount_tax_compensation_invoiced(int base_discount_tax_compensation_invoiced) {
                    this.base_discount_tax_compensation_invoiced = base_discount_tax_compensation_invoiced;
                }

                public void setBase_original_price(int base_original_price) {
                    this.base_original_price = base_original_price;
                }

                public void setBase_price(int base_price) {
                    this.base_price = base_price;
                }

                public void setBase_price_incl_tax(int base_price_incl_tax) {
                    this.base_price_incl_tax = base_price_incl_tax;
                }

                public void setBase_row_invoiced(int base_row_invoiced) {
                    this.base_row_invoiced = base_row_invoiced;
                }

                public void setBase_row_total(int base_row_total) {
                    this.base_row_total = base_row_total;
                }

                public void setBase_row_total_incl_tax(int base_row_total_incl_tax) {
                    this.base_row_total_incl_tax = base_row_total_incl_tax;
                }

                public void setBase_tax_amount(int base_tax_amount) {
                    this.base_tax_amount = base_tax_amount;
                }

                public void setBase_tax_invoiced(int base_tax_invoiced) {
                    this.base_tax_invoiced = base_tax_invoiced;
                }

                public void setBase_weee_tax_applied_amount(int base_weee_tax_applied_amount) {
                    this.base_weee_tax_applied_amount = base_weee_tax_applied_amount;
                }

                public void setBase_weee_tax_applied_row_amnt(int base_weee_tax_applied_row_amnt) {
                    this.base_weee_tax_applied_row_amnt = base_weee_tax_applied_row_amnt;
                }

                public void setBase_weee_tax_disposition(int base_weee_tax_disposition) {
                    this.base_weee_tax_disposition = base_weee_tax_disposition;
                }

                public void setBase_weee_tax_row_disposition(int base_weee_tax_row_disposition) {
                    this.base_weee_tax_row_disposition = base_weee_tax_row_disposition;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setDiscount_amount(int discount_amount) {
                    this.discount_amount = discount_amount;
                }

                public void setDiscount_invoiced(int discount_invoiced) {
                    this.discount_invoiced = discount_invoiced;
                }

                public void setDiscount_percent(int discount_percent) {
                    this.discount_percent = discount_percent;
                }

                public void setDiscount_tax_compensation_amount(int discount_tax_compensation_amount) {
                    this.discount_tax_compensation_amount = discount_tax_compensation_amount;
                }

                public void setDiscount_tax_compensation_invoiced(int discount_tax_compensation_invoiced) {
                    this.discount_tax_compensation_invoiced = discount_tax_compensation_invoiced;
                }

                public void setFree_shipping(int free_shipping) {
                    this.free_shipping = free_shipping;
                }

                public void setIs_qty_decimal(int is_qty_decimal) {
                    this.is_qty_decimal = is_qty_decimal;
                }

                public void setIs_virtual(int is_virtual) {
                    this.is_virtual = is_virtual;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNo_discount(int no_discount) {
                    this.no_discount = no_discount;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public void setOriginal_price(int original_price) {
                    this.original_price = original_price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setPrice_incl_tax(int price_incl_tax) {
                    this.price_incl_tax = price_incl_tax;
                }

                public void setProduct_id(int product_id) {
                    this.product_id = product_id;
                }

                public void setProduct_type(String product_type) {
                    this.product_type = product_type;
                }

                public void setQty_canceled(int qty_canceled) {
                    this.qty_canceled = qty_canceled;
                }

                public void setQty_invoiced(int qty_invoiced) {
                    this.qty_invoiced = qty_invoiced;
                }

                /**
                 * Passing a null Integer throws NullPointerException at unboxing, since the
                 * parameter is a primitive int.
                 */
                public void setQty_ordered(int qty_ordered) {
                    this.qty_ordered = qty_ordered;
                }

                public void setQty_refunded(int qty_refunded) {
                    this.qty_refunded = qty_refunded;
                }

                public void setQty_shipped(int qty_shipped) {
                    this.qty_shipped = qty_shipped;
                }

                public void setQuote_item_id(int quote_item_id) {
                    this.quote_item_id = quote_item_id;
                }

                public void setRow_invoiced(int row_invoiced) {
                    this.row_invoiced = row_invoiced;
                }

                public void setRow_total(int row_total) {
                    this.row_total = row_total;
                }

                public void setRow_total_incl_tax(int row_total_incl_tax) {
                    this.row_total_incl_tax = row_total_incl_tax;
                }

                public void setRow_weight(int row_weight) {
                    this.row_weight = row_weight;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public void setStore_id(int store_id) {
                    this.store_id = store_id;
                }

                public void setTax_amount(int tax_amount) {
                    this.tax_amount = tax_amount;
                }

                public void setTax_invoiced(int tax_invoiced) {
                    this.tax_invoiced = tax_invoiced;
                }

                public void setTax_percent(int tax_percent) {
                    this.tax_percent = tax_percent;
                }

                public void setUpdated_at(String updated_at) {
                    this.updated_at = updated_at;
                }

                public void setWeee_tax_applied(String weee_tax_applied) {
                    this.weee_tax_applied = weee_tax_applied;
                }

                public void setWeee_tax_applied_amount(int weee_tax_applied_amount) {
                    this.weee_tax_applied_amount = weee_tax_applied_amount;
                }

                public void setWeee_tax_applied_row_amount(int weee_tax_applied_row_amount) {
                    this.weee_tax_applied_row_amount = weee_tax_applied_row_amount;
                }

                public void setWeee_tax_disposition(int weee_tax_disposition) {
                    this.weee_tax_disposition = weee_tax_disposition;
                }

                public void setWeee_tax_row_disposition(int weee_tax_row_disposition) {
                    this.weee_tax_row_disposition = weee_tax_row_disposition;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }
            }
        }
    }

    /**
     * Line item in the order's top-level list. It repeats every ItemsBean field with the same name
     * and type and adds twenty more, several of them Strings or Object, so values like entity_id
     * or special_price arrive as text or untyped objects that callers must convert themselves.
     */
    public static class ItemsBeanX {
        private int amount_refunded;
        private String attribute_code;
        private String attribute_id;
        private int base_amount_refunded;
        private int base_discount_amount;
        private int base_discount_invoiced;
        private int base_discount_tax_compensation_amount;
        private int base_discount_tax_compensation_invoiced;
        private int base_original_price;
        private int base_price;
        private int base_price_incl_tax;
        private int base_row_invoiced;
        private int base_row_total;
        private int base_row_total_incl_tax;
        private int base_tax_amount;
        private int base_tax_invoiced;
        private int base_weee_tax_applied_amount;
        private int base_weee_tax_applied_row_amnt;
        private int base_weee_tax_disposition;
        private int base_weee_tax_row_disposition;
        /**
         * Category reference kept as a String, not an int.
         */
        private String category_id;
        private String created_at;
        private String description;
        private int discount_amount;
        private int discount_invoiced;
        private int discount_percent;
        private int discount_tax_compensation_amount;
        private int discount_tax_compensation_invoiced;
        /**
         * A String here, while the order-level entity_id is an int; comparing them needs an
         * explicit conversion, and Integer.parseInt throws NumberFormatException if the text is
         * not numeric.
         */
        private String entity_id;
        private int free_shipping;
        private String game_code;
        private String gift_message_available;
        /**
         * A String identifier separate from entity_id, item_id and product_id; none is derived
         * from the others.
         */
        private String id;
        /**
         * Kept as a plain String; the class does not resolve or check it.
         */
        private String image;
        private int is_qty_decimal;
        private int is_virtual;
        private int item_id;
        private String name;
        private int no_discount;
        private String options_container;
        private int order_id;
        private int original_price;
        private int price;
        private int price_incl_tax;
        private int product_id;
        private String product_type;
        /**
         * A String, while the order's totalPurchasePoint is an int; nothing converts or sums
         * these, so any arithmetic must parse them first.
         */
        private String purchasePoint;
        private int qty_canceled;
        private int qty_invoiced;
        private int qty_ordered;
        private int qty_refunded;
        private int qty_shipped;
        /**
         * Single String field; any structure inside it is left to the caller.
         */
        private String quantity_and_stock_status;
        private int quote_item_id;
        private String redeem_at_dealership;
        private int row_invoiced;
        private int row_total;
        private int row_total_incl_tax;
        private int row_weight;
        private String sku;
        /**
         * Typed as Object, so it can hold a Number, a String, null or anything else; the getter
         * returns it uncast.
         */
        private Object special_price;
        /**
         * Item-level status String, independent of the order-level state and status.
         */
        private String status;
        private int store_id;
        private int tax_amount;
        /**
         * Tax class reference kept as a String.
         */
        private String tax_class_id;
        private int tax_invoiced;
        private int tax_percent;
        private String updated_at;
        private String url_key;
        /**
         * Generic String value with no accompanying type; the class does not interpret it.
         */
        private String value;
        private String visibility;
        private String weee_tax_applied;
        private int weee_tax_applied_amount;
        private int weee_tax_applied_row_amount;
        private int weee_tax_disposition;
        private int weee_tax_row_disposition;
        private int weight;
        private String welcome_benefits;

        public int getAmount_refunded() {
            return amount_refunded;
        }

        public String getAttribute_code() {
            return attribute_code;
        }

        public String getAttribute_id() {
            return attribute_id;
        }

        public int getBase_amount_refunded() {
            return base_amount_refunded;
        }

        public int getBase_discount_amount() {
            return base_discount_amount;
        }

        public int getBase_discount_invoiced() {
            return base_discount_invoiced;
        }

        public int getBase_discount_tax_compensation_amount() {
            return base_discount_tax_compensation_amount;
        }

        public int getBase_discount_tax_compensation_invoiced() {
            return base_discount_tax_compensation_invoiced;
        }

        public int getBase_original_price() {
            return base_original_price;
        }

        public int getBase_price() {
            return base_price;
        }

        public int getBase_price_incl_tax() {
            return base_price_incl_tax;
        }

        public int getBase_row_invoiced() {
            return base_row_invoiced;
        }

        public int getBase_row_total() {
            return base_row_total;
        }

        public int getBase_row_total_incl_tax() {
            return base_row_total_incl_tax;
        }

        public int getBase_tax_amount() {
            return base_tax_amount;
        }

        public int getBase_tax_invoiced() {
            return base_tax_invoiced;
        }

        public int getBase_weee_tax_applied_amount() {
            return base_weee_tax_applied_amount;
        }

        public int getBase_weee_tax_applied_row_amnt() {
            return base_weee_tax_applied_row_amnt;
        }

        public int getBase_weee_tax_disposition() {
            return base_weee_tax_disposition;
        }

        public int getBase_weee_tax_row_disposition() {
            return base_weee_tax_row_disposition;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public int getDiscount_amount() {
            return discount_amount;
        }

        public int getDiscount_invoiced() {
            return discount_invoiced;
        }

        public int getDiscount_percent() {
            return discount_percent;
        }

        public int getDiscount_tax_compensation_amount() {
            return discount_tax_compensation_amount;
        }

        public int getDiscount_tax_compensation_invoiced() {
            return discount_tax_compensation_invoiced;
        }

        /**
         * Returns the String form of entity_id, unlike the int getter of the same name on the
         * outer class.
         */
        public String getEntity_id() {
            return entity_id;
        }

        public int getFree_shipping() {
            return free_shipping;
        }

        public String getGame_code() {
            return game_code;
        }

        public String getGift_message_available() {
            return gift_message_available;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_qty_decimal() {
            return is_qty_decimal;
        }

        public int getIs_virtual() {
            return is_virtual;
        }

        public int getItem_id() {
            return item_id;
        }

        public String getName() {
            return name;
        }

        public int getNo_discount() {
            return no_discount;
        }

        public String getOptions_container() {
            return options_container;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getOriginal_price() {
            return original_price;
        }

        public int getPrice() {
            return price;
        }

        public int getPrice_incl_tax() {
            return price_incl_tax;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        /**
         * Returns the String as stored; an unset value is null, not "0".
         */
        public String getPurchasePoint() {
            return purchasePoint;
        }

        public int getQty_canceled() {
            return qty_canceled;
        }

        public int getQty_invoiced() {
            return qty_invoiced;
        }

        public int getQty_ordered() {
            return qty_ordered;
        }

        public int getQty_refunded() {
            return qty_refunded;
        }

        public int getQty_shipped() {
            return qty_shipped;
        }

        public String getQuantity_and_stock_status() {
            return quantity_and_stock_status;
        }

        public int getQuote_item_id() {
            return quote_item_id;
        }

        public String getRedeem_at_dealership() {
            return redeem_at_dealership;
        }

        public int getRow_invoiced() {
            return row_invoiced;
        }

        public int getRow_total() {
            return row_total;
        }

        public int getRow_total_incl_tax() {
            return row_total_incl_tax;
        }

        public int getRow_weight() {
            return row_weight;
        }

        public String getSku() {
            return sku;
        }

        /**
         * Returns an Object of whatever runtime type was set; callers must test with instanceof
         * before casting, or a wrong cast throws ClassCastException.
         */
        public Object getSpecial_price() {
            return special_price;
        }

        public String getStatus() {
            return status;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getTax_amount() {
            return tax_amount;
        }

        public String getTax_class_id() {
            return tax_class_id;
        }

        public int getTax_invoiced() {
            return tax_invoiced;
        }

        public int getTax_percent() {
            return tax_percent;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUrl_key() {
            return url_key;
        }

        public String getValue() {
            return value;
        }

        public String getVisibility() {
            return visibility;
        }

        public String getWeee_tax_applied() {
            return weee_tax_applied;
        }

        public int getWeee_tax_applied_amount() {
            return weee_tax_applied_amount;
        }

        public int getWeee_tax_applied_row_amount() {
            return weee_tax_applied_row_amount;
        }

        public int getWeee_tax_disposition() {
            return weee_tax_disposition;
        }

        public int getWeee_tax_row_disposition() {
            return weee_tax_row_disposition;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Returns the stored text or null when unset.
         */
        public String getWelcome_benefits() {
            return welcome_benefits;
        }

        public void setAmount_refunded(int amount_refunded) {
            this.amount_refunded = amount_refunded;
        }

        public void setAttribute_code(String attribute_code) {
            this.attribute_code = attribute_code;
        }

        public void setAttribute_id(String attribute_id) {
            this.attribute_id = attribute_id;
        }

        public void setBase_amount_refunded(int base_amount_refunded) {
            this.base_amount_refunded = base_amount_refunded;
        }

        public void setBase_discount_amount(int base_discount_amount) {
            this.base_discount_amount = base_discount_amount;
        }

        public void setBase_discount_invoiced(int base_discount_invoiced) {
            this.base_discount_invoiced = base_discount_invoiced;
        }

        public void setBase_discount_tax_compensation_amount(int base_discount_tax_compensation_amount) {
            this.base_discount_tax_compensation_amount = base_discount_tax_compensation_amount;
        }

        public void setBase_discount_tax_compensation_invoiced(int base_discount_tax_compensation_invoiced) {
            this.base_discount_tax_compensation_invoiced = base_discount_tax_compensation_invoiced;
        }

        public void setBase_original_price(int base_original_price) {
            this.base_original_price = base_original_price;
        }

        public void setBase_price(int base_price) {
            this.base_price = base_price;
        }

        public void setBase_price_incl_tax(int base_price_incl_tax) {
            this.base_price_incl_tax = base_price_incl_tax;
        }

        public void setBase_row_invoiced(int base_row_invoiced) {
            this.base_row_invoiced = base_row_invoiced;
        }

        public void setBase_row_total(int base_row_total) {
            this.base_row_total = base_row_total;
        }

        public void setBase_row_total_incl_tax(int base_row_total_incl_tax) {
            this.base_row_total_incl_tax = base_row_total_incl_tax;
        }

        public void setBase_tax_amount(int base_tax_amount) {
            this.base_tax_amount = base_tax_amount;
        }

        public void setBase_tax_invoiced(int base_tax_invoiced) {
            this.base_tax_invoiced = base_tax_invoiced;
        }

        public void setBase_weee_tax_applied_amount(int base_weee_tax_applied_amount) {
            this.base_weee_tax_applied_amount = base_weee_tax_applied_amount;
        }

        public void setBase_weee_tax_applied_row_amnt(int base_weee_tax_applied_row_amnt) {
            this.base_weee_tax_applied_row_amnt = base_weee_tax_applied_row_amnt;
        }

        public void setBase_weee_tax_disposition(int base_weee_tax_disposition) {
            this.base_weee_tax_disposition = base_weee_tax_disposition;
        }

        public void setBase_weee_tax_row_disposition(int base_weee_tax_row_disposition) {
            this.base_weee_tax_row_disposition = base_weee_tax_row_disposition;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscount_amount(int discount_amount) {
            this.discount_amount = discount_amount;
        }

        public void setDiscount_invoiced(int discount_invoiced) {
            this.discount_invoiced = discount_invoiced;
        }

        public void setDiscount_percent(int discount_percent) {
            this.discount_percent = discount_percent;
        }

        public void setDiscount_tax_compensation_amount(int discount_tax_compensation_amount) {
            this.discount_tax_compensation_amount = discount_tax_compensation_amount;
        }

        public void setDiscount_tax_compensation_invoiced(int discount_tax_compensation_invoiced) {
            this.discount_tax_compensation_invoiced = discount_tax_compensation_invoiced;
        }

        /**
         * Accepts text, so a caller holding the order's int entity_id must convert it, for example
         * with String.valueOf.
         */
        public void setEntity_id(String entity_id) {
            this.entity_id = entity_id;
        }

        public void setFree_shipping(int free_shipping) {
            this.free_shipping = free_shipping;
        }

        public void setGame_code(String game_code) {
            this.game_code = game_code;
        }

        public void setGift_message_available(String gift_message_available) {
            this.gift_message_available = gift_message_available;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_qty_decimal(int is_qty_decimal) {
            this.is_qty_decimal = is_qty_decimal;
        }

        public void setIs_virtual(int is_virtual) {
            this.is_virtual = is_virtual;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo_discount(int no_discount) {
            this.no_discount = no_discount;
        }

        public void setOptions_container(String options_container) {
            this.options_container = options_container;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOriginal_price(int original_price) {
            this.original_price = original_price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrice_incl_tax(int price_incl_tax) {
            this.price_incl_tax = price_incl_tax;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        /**
         * Stores the text as is; no numeric check happens.
         */
        public void setPurchasePoint(String purchasePoint) {
            this.purchasePoint = purchasePoint;
        }

        public void setQty_canceled(int qty_canceled) {
            this.qty_canceled = qty_canceled;
        }

        public void setQty_invoiced(int qty_invoiced) {
            this.qty_invoiced = qty_invoiced;
        }

        public void setQty_ordered(int qty_ordered) {
            this.qty_ordered = qty_ordered;
        }

        public void setQty_refunded(int qty_refunded) {
            this.qty_refunded = qty_refunded;
        }

        public void setQty_shipped(int qty_shipped) {
            this.qty_shipped = qty_shipped;
        }

        public void setQuantity_and_stock_status(String quantity_and_stock_status) {
            this.quantity_and_stock_status = quantity_and_stock_status;
        }

        public void setQuote_item_id(int quote_item_id) {
            this.quote_item_id = quote_item_id;
        }

        public void setRedeem_at_dealership(String redeem_at_dealership) {
            this.redeem_at_dealership = redeem_at_dealership;
        }

        public void setRow_invoiced(int row_invoiced) {
            this.row_invoiced = row_invoiced;
        }

        public void setRow_total(int row_total) {
            this.row_total = row_total;
        }

        public void setRow_total_incl_tax(int row_total_incl_tax) {
            this.row_total_incl_tax = row_total_incl_tax;
        }

        public void setRow_weight(int row_weight) {
            this.row_weight = row_weight;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        /**
         * Accepts any object, including null; the runtime type set here is the one the getter
         * later returns.
         */
        public void setSpecial_price(Object special_price) {
            this.special_price = special_price;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setTax_amount(int tax_amount) {
            this.tax_amount = tax_amount;
        }

        public void setTax_class_id(String tax_class_id) {
            this.tax_class_id = tax_class_id;
        }

        public void setTax_invoiced(int tax_invoiced) {
            this.tax_invoiced = tax_invoiced;
        }

        public void setTax_percent(int tax_percent) {
            this.tax_percent = tax_percent;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUrl_key(String url_key) {
            this.url_key = url_key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        public void setWeee_tax_applied(String weee_tax_applied) {
            this.weee_tax_applied = weee_tax_applied;
        }

        public void setWeee_tax_applied_amount(int weee_tax_applied_amount) {
            this.weee_tax_applied_amount = weee_tax_applied_amount;
        }

        public void setWeee_tax_applied_row_amount(int weee_tax_applied_row_amount) {
            this.weee_tax_applied_row_amount = weee_tax_applied_row_amount;
        }

        public void setWeee_tax_disposition(int weee_tax_disposition) {
            this.weee_tax_disposition = weee_tax_disposition;
        }

        public void setWeee_tax_row_disposition(int weee_tax_row_disposition) {
            this.weee_tax_row_disposition = weee_tax_row_disposition;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setWelcome_benefits(String welcome_benefits) {
            this.welcome_benefits = welcome_benefits;
        }
    }

    /**
     * Payment record of the order. Its amounts are ints stored independently of the order totals,
     * and its two Object fields and one String list carry data the class does not interpret.
     */
    public static class PaymentBean {
        /**
         * Typed as Object, so any runtime value is accepted and returned without conversion.
         */
        private Object account_status;
        private int amount_ordered;
        private int amount_paid;
        private int base_amount_ordered;
        private int base_amount_paid;
        private int base_shipping_amount;
        private int base_shipping_captured;
        /**
         * Typed as Object rather than String, so callers must check its runtime type before using
         * it as text.
         */
        private Object cc_last4;
        private int entity_id;
        /**
         * Free-text method name; the class does not limit it to known values.
         */
        private String method;
        /**
         * Int reference not checked against the order's entity_id.
         */
        private int parent_id;
        private int shipping_amount;
        private int shipping_captured;
        /**
         * Declared last among the fields, but its accessors sit in alphabetical position among the
         * others; field order has no effect on behaviour.
         */
        private List<String> additional_information;

        /**
         * Returns the stored Object uncast; null when unset.
         */
        public Object getAccount_status() {
            return account_status;
        }

        /**
         * Returns the live list of Strings, or null when unset.
         */
        public List<String> getAdditional_information() {
            return additional_information;
        }

        public int getAmount_ordered() {
            return amount_ordered;
        }

        public int getAmount_paid() {
            return amount_paid;
        }

        public int getBase_amount_ordered() {
            return base_amount_ordered;
        }

        public int getBase_amount_paid() {
            return base_amount_paid;
        }

        public int getBase_shipping_amount() {
            return base_shipping_amount;
        }

        public int getBase_shipping_captured() {
            return base_shipping_captured;
        }

        /**
         * Returns an Object whose runtime type depends on what was set; a cast to String fails
         * with ClassCastException if a different type was stored.
         */
        public Object getCc_last4() {
            return cc_last4;
        }

        public int getEntity_id() {
            return entity_id;
        }

        public String getMethod() {
            return method;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getShipping_amount() {
            return shipping_amount;
        }

        public int getShipping_captured() {
            return shipping_captured;
        }

        public void setAccount_status(Object account_status) {
            this.account_status = account_status;
        }

        /**
         * Keeps the caller's list instance rather than copying it.
         */
        public void setAdditional_information(List<String> additional_information) {
            this.additional_information = additional_information;
        }

        public void setAmount_ordered(int amount_ordered) {
            this.amount_ordered = amount_ordered;
        }

        public void setAmount_paid(int amount_paid) {
            this.amount_paid = amount_paid;
        }

        public void setBase_amount_ordered(int base_amount_ordered) {
            this.base_amount_ordered = base_amount_ordered;
        }

        public void setBase_amount_paid(int base_amount_paid) {
            this.base_amount_paid = base_amount_paid;
        }

        public void setBase_shipping_amount(int base_shipping_amount) {
            this.base_shipping_amount = base_shipping_amount;
        }

        public void setBase_shipping_captured(int base_shipping_captured) {
            this.base_shipping_captured = base_shipping_captured;
        }

        /**
         * Stores any object, including null, unchanged.
         */
        public void setCc_last4(Object cc_last4) {
            this.cc_last4 = cc_last4;
        }

        public void setEntity_id(int entity_id) {
            this.entity_id = entity_id;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setShipping_amount(int shipping_amount) {
            this.shipping_amount = shipping_amount;
        }

        public void setShipping_captured(int shipping_captured) {
            this.shipping_captured = shipping_captured;
        }
    }

}

/*
 * Holds one completed order as plain mutable data. The top-level object carries totals, customer
 * details and identifiers, and nested static classes hold the billing address, the payment, the
 * line items and a shipping-assignment tree under extension attributes. Every type declares only
 * private fields with public getters and setters, plus the implicit public no-argument
 * constructor. An instance therefore starts empty and is filled either by setter calls or by a
 * mapper that binds fields or accessors by name. No method computes, validates or copies anything:
 * a getter returns exactly what its setter last stored, or the Java default of 0 for int and null
 * for String, Object, List and nested beans.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Top-level order record. It declares no constructor, so new CompleteCartResponse() yields every
 * int at 0 and every reference at null until something sets them. Its fields are not tied
 * together: after setSubtotal(100), setShipping_amount(10) and setTax_amount(5), getGrand_total()
 * still returns 0, because no code sums them.
 */
public class CompleteCartResponse {

    /**
     * Currency codes here and in global_currency_code, order_currency_code and store_currency_code
     * are free text with no format or length check; null means the value was never set.
     */
    private String base_currency_code;
    /**
     * The amount fields from here on are int, so they hold whole numbers only. Each reads 0 both
     * when it was set to zero and when it was never set, so a caller cannot tell the two cases
     * apart through the getter.
     */
    private int base_discount_amount;
    private int base_discount_invoiced;
    private int base_discount_tax_compensation_amount;
    private int base_discount_tax_compensation_invoiced;
    /**
     * Stored on its own, apart from base_subtotal, base_shipping_amount and base_tax_amount;
     * setting any of those leaves this value untouched.
     */
    private int base_grand_total;
    private int base_shipping_amount;
    private int base_shipping_discount_amount;
    /**
     * This name ends in _amnt, while the matching non-base field ends in _amount. The getter and
     * setter follow each spelling exactly, so any mapping that binds by name uses the shortened
     * key for this field and the full key for the other.
     */
    private int base_shipping_discount_tax_compensation_amnt;
    private int base_shipping_incl_tax;
    private int base_shipping_invoiced;
    private int base_shipping_tax_amount;
    private int base_subtotal;
    private int base_subtotal_incl_tax;
    private int base_subtotal_invoiced;
    private int base_tax_amount;
    private int base_tax_invoiced;
    /**
     * The rate fields here and store_to_base_rate and store_to_order_rate are ints like the
     * amounts. No method multiplies or converts any amount with them; they are only carried.
     */
    private int base_to_global_rate;
    private int base_to_order_rate;
    /**
     * Not derived from base_grand_total minus base_total_paid. For example, base_grand_total 500
     * and base_total_paid 200 leave this at whatever was set last, or 0, not 300.
     */
    private int base_total_due;
    private int base_total_invoiced;
    private int base_total_invoiced_cost;
    private int base_total_paid;
    /**
     * Reference to the nested address, null until setBilling_address runs, so readers must
     * null-check before calling its getters. The int billing_address_id below is a separate value
     * and is never read from this object's entity_id.
     */
    private BillingAddressBean billing_address;
    private int billing_address_id;
    /**
     * Timestamps and customer_dob are kept as raw strings. Nothing parses them, so ordering or
     * comparing two of them depends entirely on the text format supplied.
     */
    private String created_at;
    private String customer_dob;
    private String customer_email;
    private String customer_firstname;
    /**
     * Stored as an int with no range check; any value passes through the setter unchanged and
     * reads back as is.
     */
    private int customer_gender;
    private int customer_group_id;
    private int customer_id;
    /**
     * Flags such as this one, customer_note_notify, email_sent and is_virtual are ints rather than
     * booleans. Any int is accepted, and each caller decides how to interpret it.
     */
    private int customer_is_guest;
    private String customer_lastname;
    private int customer_note_notify;
    private String customer_prefix;
    private int discount_amount;
    private int discount_invoiced;
    private int discount_tax_compensation_amount;
    private int discount_tax_compensation_invoiced;
    private int email_sent;
    /**
     * An int here, whereas ItemsBeanX keeps its entity_id as a String, so comparing an order id
     * with an item's entity_id needs a conversion first.
     */
    private int entity_id;
    /**
     * Root of the nested shipping tree. Reading a shipping total means walking
     * extension_attributes, then an element of shipping_assignments, then shipping, then total,
     * and any of those steps can be null, or an empty list for the assignments.
     */
    private ExtensionAttributesBean extension_attributes;
    private String global_currency_code;
    private int grand_total;
    /**
     * A String, unlike entity_id and quote_id, which are ints; nothing links or checks the three
     * against each other.
     */
    private String increment_id;
    private int is_virtual;
    private String order_currency_code;
    /**
     * Payment details live in PaymentBean. Its amount and shipping fields are separate storage, so
     * setting shipping_amount on the order does not change payment.getShipping_amount(), and the
     * reverse holds too.
     */
    private PaymentBean payment;
    private String protect_code;
    private int quote_id;
    /**
     * These top-level shipping fields repeat the twelve names in TotalBean. The two sets are
     * stored independently, and nothing copies one into the other.
     */
    private int shipping_amount;
    private int shipping_discount_amount;
    private int shipping_discount_tax_compensation_amount;
    private int shipping_incl_tax;
    private int shipping_invoiced;
    private int shipping_tax_amount;
    /**
     * state and status are two separate strings with no check tying them together or limiting
     * their values.
     */
    private String state;
    private String status;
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
     * Counts are stored, not computed from items. With two ItemsBeanX entries each at qty_ordered
     * 3, this still reads 0 unless someone calls setTotal_qty_ordered(6).
     */
    private int total_qty_ordered;
    private int total_due;
    private int total_invoiced;
    private int total_item_count;
    private int total_paid;
    private String updated_at;
    /**
     * An int, so whole units only, and not summed from the row_weight values of the items.
     */
    private int weight;
    /**
     * Line items as ItemsBeanX. The list reference is stored and returned as is, so an element
     * added through getItems() is visible to every holder of this object.
     */
    private List<ItemsBeanX> items;
    /**
     * Declared with an unbounded wildcard, so elements read back as Object and only null can be
     * added through this reference. A caller needing a typed view must cast each element itself.
     */
    private List<?> status_histories;
    /**
     * The only camelCase field in this class, and an int, while each ItemsBeanX carries
     * purchasePoint as a String. No code here parses or sums item values into this total.
     */
    private int totalPurchasePoint;

    /**
     * Getters throughout are plain reads with no fallback: a String never set returns null, not a
     * default text.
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

    /**
     * Only setBase_grand_total changes this value, because the field is private and no other
     * method assigns it.
     */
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
     * Returns the stored instance itself, so changes made through the result alter this order's
     * address directly.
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
     * Reads 0 when never set, which a caller cannot tell apart from a real id of 0.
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

    public String getCustomer_prefix() {
        return customer_prefix;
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

    public int getEntity_id() {
        return entity_id;
    }

    /**
     * May be null; callers walking down to shipping totals should check this result first.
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

    public String getOrder_currency_code() {
        return order_currency_code;
    }

    /**
     * Returns null until setPayment has run, because no PaymentBean is created on demand.
     */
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
     * Returns the stored count only; it is not recomputed from getItems().
     */
    public int getTotal_qty_ordered() {
        return total_qty_ordered;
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

    public String getUpdated_at() {
        return updated_at;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Returns the live list or null. An empty list and a null list are distinct states, and this
     * class never turns one into the other.
     */
    public List<ItemsBeanX> getItems() {
        return items;
    }

    /**
     * The List<?> result lets callers iterate and read elements as Object but add nothing except
     * null.
     */
    public List<?> getStatus_histories() {
        return status_histories;
    }

    //set
    public void setBase_currency_code(String base_currency_code) {
        // Setters assign without validation or copying, so a null String or a negative amount is
        // stored exactly as given.
        this.base_currency_code = base_currency_code;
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

    /**
     * Overwrites the stored total outright; no other setter recalculates it, so callers changing
     * components must also set this if they want the values to agree.
     */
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
     * Stores the caller's object by reference, so later edits the caller makes to it show up here.
     * Passing null clears the address.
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

    public void setCustomer_prefix(String customer_prefix) {
        this.customer_prefix = customer_prefix;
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
     * Replaces the whole shipping tree at once, with no merge into any earlier value.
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

    public void setOrder_currency_code(String order_currency_code) {
        this.order_currency_code = order_currency_code;
    }

    /**
     * Replacing the payment leaves top-level totals such as grand_total and total_paid exactly as
     * they were.
     */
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

    public void setTotal_qty_ordered(int total_qty_ordered) {
        this.total_qty_ordered = total_qty_ordered;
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

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Keeps the given list itself. Totals such as total_item_count, total_qty_ordered and subtotal
     * are not updated from it, so callers that change the items must set those separately if they
     * need them to agree.
     */
    public void setItems(List<ItemsBeanX> items) {
        this.items = items;
    }

    /**
     * Accepts a list of any element type because of the wildcard, and the element type is not
     * recorded anywhere for later reads.
     */
    public void setStatus_histories(List<?> status_histories) {
        this.status_histories = status_histories;
    }



    /**
     * Returns 0 until setTotalPurchasePoint is called; the value is not derived from any item's
     * purchasePoint.
     */
    public int getTotalPurchasePoint() {
        return totalPurchasePoint;
    }

    /**
     * Any int is accepted, including negative values; no bound is checked.
     */
    public void setTotalPurchasePoint(int totalPurchasePoint) {
        this.totalPurchasePoint = totalPurchasePoint;
    }

    /**
     * Address record nested under the order. Because it is static, it can be created on its own
     * with new CompleteCartResponse.BillingAddressBean() and then attached through
     * setBilling_address. Its entity_id and parent_id are plain ints, and nothing checks that
     * parent_id matches the enclosing order's entity_id.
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
        /**
         * Postcode and telephone are Strings, so leading zeros and symbols survive; no format
         * check is applied.
         */
        private String postcode;
        private String region;
        /**
         * region and region_code are stored separately, and nothing derives one from the other.
         */
        private String region_code;
        private String telephone;
        /**
         * Street lines as a list of strings, kept in the order the caller supplies. The length is
         * not fixed, so a consumer reading index 1 must check the size first to avoid an
         * IndexOutOfBoundsException.
         */
        private List<String> street;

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

        /**
         * Returns 0 until set, the same default as a never-filled parent_id.
         */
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
         * Returns the stored list itself, or null if it was never set.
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
         * Stores the caller's list by reference, so the caller can still change the lines
         * afterwards.
         */
        public void setStreet(List<String> street) {
            this.street = street;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * Wrapper whose only content is the shipping_assignments list; each element pairs its own list
     * of items with one shipping bean.
     */
    public static class ExtensionAttributesBean {
        /**
         * Null until set. An empty list and null are different states, and nothing here normalizes
         * either one.
         */
        private List<ShippingAssignmentsBean> shipping_assignments;

        public List<ShippingAssignmentsBean> getShipping_assignments() {
            return shipping_assignments;
        }

        public void setShipping_assignments(List<ShippingAssignmentsBean> shipping_assignments) {
            this.shipping_assignments = shipping_assignments;
        }

        /**
         * One assignment. Its items list uses ItemsBean, a different class from the top-level
         * ItemsBeanX, so the same line item can appear as two unrelated objects, and converting
         * between them means copying field by field.
         */
        public static class ShippingAssignmentsBean {
            private List<ItemsBean> items;
            /**
             * Null until setShipping runs, so reaching the totals needs a check here as well as on
             * getTotal().
             */
            private ShippingBean shipping;

            public List<ItemsBean> getItems() {
                return items;
            }

            public ShippingBean getShipping() {
                return shipping;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public void setShipping(ShippingBean shipping) {
                this.shipping = shipping;
            }

            /**
             * Per-item amounts, quantities and identifiers. Every field here also appears in
             * ItemsBeanX with the same name and type, but the two classes share no supertype.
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
                private String created_at;
                private int discount_amount;
                private int discount_invoiced;
                /**
                 * Percentages here and in tax_percent are ints, so a fractional rate cannot be
                 * stored. The value is never used to compute discount_amount or tax_amount in this
                 * class.
                 */
                private int discount_percent;
                private int discount_tax_compensation_amount;
                private int discount_tax_compensation_invoiced;
                private int free_shipping;
                /**
                 * Stored as an int. The quantity fields below are ints whatever value this holds.
                 */
                private int is_qty_decimal;
                private int is_virtual;
                /**
                 * item_id, order_id, product_id and quote_item_id are independent ints; none of
                 * them is checked against the enclosing order's entity_id or quote_id.
                 */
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
                /**
                 * Ordered, invoiced, shipped, refunded and canceled quantities are independent
                 * fields, and nothing keeps shipped or refunded at or below ordered.
                 */
                private int qty_ordered;
                private int qty_refunded;
                private int qty_shipped;
                private int quote_item_id;
                private int row_invoiced;
                /**
                 * Not derived from price and qty_ordered. With price 50 and qty_ordered 2,
                 * row_total stays at whatever was set, not 100.
                 */
                private int row_total;
                private int row_total_incl_tax;
                private int row_weight;
                private String sku;
                private int store_id;
                private int tax_amount;
                private int tax_invoiced;
                private int tax_percent;
                private String updated_at;
                /**
                 * Kept as an unparsed String; any structure inside it is left to the reader.
                 */
                private String weee_tax_applied;

                /**
                 * Like every getter in this class, it returns the raw stored int, or 0 if the
                 * value was never set.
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

                /**
                 * Returns the stored price only; it is not compared with original_price or
                 * base_price.
                 */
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

                /**
                 * Setters here store values as given, so a refund larger than row_total is
                 * accepted without complaint.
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

                /**
                 * Changing price leaves row_total, row_total_incl_tax and price_incl_tax
                 * unchanged.
                 */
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
                 * Any int is accepted, including zero or a negative quantity.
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
            }

            /**
             * Holds only a reference to the shipping TotalBean; getTotal() returns null until
             * setTotal is called.
             */
            public static class ShippingBean {

                private TotalBean total;

                public TotalBean getTotal() {
                    return total;
                }

                public void setTotal(TotalBean total) {
                    this.total = total;
                }

                /**
                 * Carries the same twelve shipping field names as the top-level order, stored in a
                 * separate object. A caller wanting both sets to agree must set each one.
                 */
                public static class TotalBean {

                    private int base_shipping_amount;
                    private int base_shipping_discount_amount;
                    /**
                     * Uses the same shortened _amnt spelling as the top-level field of this name,
                     * and its accessors follow that spelling.
                     */
                    private int base_shipping_discount_tax_compensation_amnt;
                    private int base_shipping_incl_tax;
                    private int base_shipping_invoiced;
                    private int base_shipping_tax_amount;
                    private int shipping_amount;
                    private int shipping_discount_amount;
                    private int shipping_discount_tax_compensation_amount;
                    /**
                     * Not computed from shipping_amount plus shipping_tax_amount. For example, 10
                     * and 2 leave this at 0 unless it is set to 12.
                     */
                    private int shipping_incl_tax;
                    private int shipping_invoiced;
                    private int shipping_tax_amount;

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

                    /**
                     * Reads only this bean's value and never falls back to the order's top-level
                     * shipping_amount.
                     */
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

                    /**
                     * Overwrites this bean's value only; the order's and the payment's shipping
                     * amounts stay as they were.
                     */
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
        }
    }

    /**
     * Payment record. Two of its fields are typed Object, so any value type may be stored there,
     * and readers must test with instanceof before casting.
     */
    public static class PaymentBean {

        /**
         * Typed Object and null by default; the getter hands back whatever was set, with no
         * conversion.
         */
        private Object account_status;
        /**
         * amount_paid is independent of amount_ordered. Nothing limits one by the other or updates
         * the base_ counterparts alongside.
         */
        private int amount_ordered;
        private int amount_paid;
        private int base_amount_ordered;
        private int base_amount_paid;
        private int base_shipping_amount;
        private int base_shipping_captured;
        /**
         * Also typed Object rather than String, so a number or a string is stored unchanged and
         * read back with its original runtime type.
         */
        private Object cc_last4;
        private int entity_id;
        /**
         * Free text; no set of accepted values is enforced here.
         */
        private String method;
        private int parent_id;
        private int shipping_amount;
        private int shipping_captured;
        /**
         * The stored list itself, not a copy, which may be null or empty.
         */
        private List<String> additional_information;

        public Object getAccount_status() {
            return account_status;
        }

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
         * Returns Object. Cast it only after an instanceof check, since setCc_last4 enforces no
         * type.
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
         * Accepts any object, including null, which clears the value.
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

    /**
     * Line item for the order's items list. It has every field name and type of ItemsBean plus
     * further string fields such as attribute_code, category_id, description, the meta_ fields,
     * url_key and welcome_benefits. Code written against ItemsBean cannot accept this class, or
     * the reverse.
     */
    public static class ItemsBeanX {

        private int amount_refunded;
        /**
         * attribute_code and attribute_id are both Strings, unlike most ids in this file, which
         * are ints.
         */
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
        /**
         * A String id kept as text, so numeric comparison needs parsing by the caller.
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
         * A String, while item_id, order_id and product_id on this class are ints. No link between
         * entity_id and id is kept.
         */
        private String entity_id;
        private int free_shipping;
        private String game_code;
        private String gift_message_available;
        private String id;
        private int is_qty_decimal;
        private int is_virtual;
        private int item_id;
        private String meta_description;
        private String meta_keyword;
        private String meta_title;
        private String name;
        /**
         * Dates are kept as strings with no parsing; an unset one is null.
         */
        private String news_from_date;
        private String news_to_date;
        private int no_discount;
        private String options_container;
        private int order_id;
        private int original_price;
        private int price;
        private int price_incl_tax;
        private int product_id;
        private String product_type;
        /**
         * Stored as text. Summing it into a total needs parsing by the caller, for example with
         * Integer.parseInt, which throws NumberFormatException for null or non-numeric text.
         */
        private String purchasePoint;
        private int qty_canceled;
        private int qty_invoiced;
        private int qty_ordered;
        private int qty_refunded;
        private int qty_shipped;
        /**
         * A single String; no structure is parsed out of it here.
         */
        private String quantity_and_stock_status;
        private int quote_item_id;
        /**
         * A String rather than a boolean, so the caller decides which text counts as set.
         */
        private String redeem_at_dealership;
        private int row_invoiced;
        private int row_total;
        private int row_total_incl_tax;
        private int row_weight;
        private String short_description;
        private String sku;
        /**
         * Typed Object, unlike price and original_price, which are ints. It is null when unset and
         * may hold any type, so read it with an instanceof check.
         */
        private Object special_price;
        private String status;
        private int store_id;
        private int tax_amount;
        /**
         * tax_class_id is text while tax_percent is an int, and neither is derived from the other.
         */
        private String tax_class_id;
        private int tax_invoiced;
        private int tax_percent;
        private String updated_at;
        private String url_key;
        /**
         * A generic String; no code here ties it to attribute_code or attribute_id.
         */
        private String value;
        /**
         * visibility and status are free strings with no fixed set of values enforced.
         */
        private String visibility;
        private String weee_tax_applied;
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

        /**
         * Returns the String id as stored, which may differ from getEntity_id(); the two are never
         * synchronized.
         */
        public String getId() {
            return id;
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

        public String getMeta_description() {
            return meta_description;
        }

        public String getMeta_keyword() {
            return meta_keyword;
        }

        public String getMeta_title() {
            return meta_title;
        }

        public String getName() {
            return name;
        }

        public String getNews_from_date() {
            return news_from_date;
        }

        public String getNews_to_date() {
            return news_to_date;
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
         * Returns the raw text or null; it does not feed getTotalPurchasePoint on the order.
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

        public String getShort_description() {
            return short_description;
        }

        public String getSku() {
            return sku;
        }

        /**
         * Returns the Object exactly as stored, possibly null.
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

        /**
         * Sets id only; entity_id and item_id keep their own values.
         */
        public void setId(String id) {
            this.id = id;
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

        public void setMeta_description(String meta_description) {
            this.meta_description = meta_description;
        }

        public void setMeta_keyword(String meta_keyword) {
            this.meta_keyword = meta_keyword;
        }

        public void setMeta_title(String meta_title) {
            this.meta_title = meta_title;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNews_from_date(String news_from_date) {
            this.news_from_date = news_from_date;
        }

        public void setNews_to_date(String news_to_date) {
            this.news_to_date = news_to_date;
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
         * Stores any string without a check, including non-numeric text.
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

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        /**
         * Accepts any object, for example a boxed number or a string, and keeps its runtime type.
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

        /**
         * Like every setter here, it overwrites the previous value outright and keeps no history.
         */
        public void setWelcome_benefits(String welcome_benefits) {
            this.welcome_benefits = welcome_benefits;
        }
    }
}

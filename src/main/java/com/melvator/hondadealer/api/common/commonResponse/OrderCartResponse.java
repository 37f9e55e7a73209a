/*
 * Holds one order as plain mutable data, with a getter and a setter for each field and no other
 * behaviour: nothing is computed, checked or copied. Nested static classes give it shape: the
 * order has one billing address, one payment and a list of line items, plus extension attributes
 * holding shipping assignments, each with its own shipping totals and its own item list. Each
 * value is set on its own, so totals, counts and lists can disagree unless the code that fills
 * them keeps them in step. Fields that are never set keep Java defaults, 0 for int and null for
 * references.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts at its default until a setter runs. No field is final and nothing is synchronized, so any
 * holder of a reference can change any value, and an instance shared between threads needs outside
 * coordination. The class does not override equals, hashCode or toString, so two orders with
 * identical field values are still unequal under equals.
 */
public class OrderCartResponse {

    /**
     * Four separate currency code Strings exist here: base, global, order and store. None is
     * derived from another and none is checked for format, so setting one leaves the other three
     * as they were, and any of them may be null.
     */
    private String base_currency_code;
    /**
     * The base_ amount fields run parallel to the unprefixed amounts further down, for example
     * base_grand_total beside grand_total and base_subtotal beside subtotal. The class never
     * converts between the two sets, so each pair must be filled separately. All of them are int,
     * so only whole values fit: 12 is stored as 12, and no fraction can be held.
     */
    private int base_discount_amount;
    private int base_discount_tax_compensation_amount;
    private int base_grand_total;
    private int base_shipping_amount;
    private int base_shipping_discount_amount;
    /**
     * This name ends in amnt, while the unprefixed twin below is spelled
     * shipping_discount_tax_compensation_amount. The getter and setter follow each field's own
     * spelling, so a search for one form will not find the other.
     */
    private int base_shipping_discount_tax_compensation_amnt;
    private int base_shipping_incl_tax;
    private int base_shipping_tax_amount;
    private int base_subtotal;
    private int base_subtotal_incl_tax;
    private int base_tax_amount;
    /**
     * The four rate fields are int, like the amounts, so each can hold only a whole number. A rate
     * that was never set reads as 0, and any caller that divides an int by it gets
     * ArithmeticException, so such code must check for zero first.
     */
    private int base_to_global_rate;
    private int base_to_order_rate;
    /**
     * base_total_due and total_due are independent ints. Nothing here subtracts paid amounts from
     * a grand total to produce them.
     */
    private int base_total_due;
    /**
     * A single nested address object, null until setBilling_address runs. It is separate from
     * billing_address_id below, and nothing compares that id with the address's own entity_id, so
     * the two can differ.
     */
    private BillingAddressBean billing_address;
    private int billing_address_id;
    /**
     * Timestamps are held as raw Strings with no parsing. Comparing two of them with
     * String.compareTo orders them by their characters, not by time, unless the caller parses them
     * first.
     */
    private String created_at;
    private String customer_dob;
    private String customer_email;
    private String customer_firstname;
    /**
     * customer_gender and the int flags below (customer_is_guest, customer_note_notify,
     * email_sent, is_virtual) can hold any int, not just two values. A test written as != 0 and
     * one written as == 1 can therefore give different answers for the same value.
     */
    private int customer_gender;
    private int customer_group_id;
    /**
     * An unset customer_id reads as 0, just as an explicitly stored 0 does. The class keeps no
     * marker of whether it was set, so 0 cannot be told apart from absent.
     */
    private int customer_id;
    private int customer_is_guest;
    private String customer_lastname;
    private int customer_note_notify;
    private String customer_prefix;
    private int discount_amount;
    private int discount_tax_compensation_amount;
    private int email_sent;
    /**
     * The order's entity_id is an int here, while ItemsBeanX declares its own entity_id as a
     * String. Values cannot be passed between the two without conversion.
     */
    private int entity_id;
    /**
     * This field is the only route to the shipping assignments. Because it is null until set, a
     * chain such as getExtension_attributes().getShipping_assignments() needs a null check at each
     * step to avoid NullPointerException.
     */
    private ExtensionAttributesBean extension_attributes;
    private String global_currency_code;
    private int grand_total;
    /**
     * increment_id is a String and entity_id is an int. The class keeps both and derives neither
     * from the other.
     */
    private String increment_id;
    private int is_virtual;
    private String order_currency_code;
    /**
     * Payment details live in their own nested object. This field is null until setPayment is
     * called.
     */
    private PaymentBean payment;
    private String protect_code;
    private int quote_id;
    private int shipping_amount;
    private int shipping_discount_amount;
    private int shipping_discount_tax_compensation_amount;
    private int shipping_incl_tax;
    private int shipping_tax_amount;
    /**
     * state and status are two unrelated Strings. Setting one does not update or validate the
     * other.
     */
    private String state;
    private String status;
    private String store_currency_code;
    private int store_id;
    private String store_name;
    /**
     * store_to_base_rate and store_to_order_rate follow the same whole-number int rule as the base
     * rates above.
     */
    private int store_to_base_rate;
    private int store_to_order_rate;
    /**
     * subtotal, subtotal_incl_tax and tax_amount are stored values, not derived ones. Setting
     * subtotal to 100 and tax_amount to 10 leaves subtotal_incl_tax at whatever was last set, or
     * 0, rather than 110.
     */
    private int subtotal;
    private int subtotal_incl_tax;
    private int tax_amount;
    /**
     * This is the only camelCase field among the underscored names. It is an int, while
     * ItemsBeanX.purchasePoint is a String, and nothing in the class sums the item values into it.
     */
    private int totalPurchasePoint;
    private int total_due;
    /**
     * These counts are not computed from items. With a three-element items list and
     * total_item_count never set, getTotal_item_count() returns 0, while getItems().size() returns
     * 3.
     */
    private int total_item_count;
    private int total_qty_ordered;
    private String updated_at;
    private int weight;
    /**
     * The order's own line items use ItemsBeanX. The items inside each shipping assignment use the
     * smaller ItemsBean class instead, so the two lists cannot share element objects.
     */
    private List<ItemsBeanX> items;
    /**
     * The element type is a wildcard, so elements read from this list are typed only as Object.
     * setStatus_histories accepts a list of any element type.
     */
    private List<?> status_histories;

    public String getBase_currency_code() {
        return base_currency_code;
    }

    public int getBase_discount_amount() {
        return base_discount_amount;
    }

    public int getBase_discount_tax_compensation_amount() {
        return base_discount_tax_compensation_amount;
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

    public int getBase_shipping_tax_amount() {
        return base_shipping_tax_amount;
    }

    public int getBase_subtotal() {
        return base_subtotal;
    }

    public int getBase_subtotal_incl_tax() {
        return base_subtotal_incl_tax;
    }

    public int getBase_tax_amount() {
        return base_tax_amount;
    }

    /**
     * Returns the stored whole-number rate. The value is 0 when it was never set.
     */
    public int getBase_to_global_rate() {
        return base_to_global_rate;
    }

    public int getBase_to_order_rate() {
        return base_to_order_rate;
    }

    public int getBase_total_due() {
        return base_total_due;
    }

    /**
     * Returns the stored reference, not a copy, so setters called on the returned address change
     * this order's billing address. The result is null if nothing was set.
     */
    public BillingAddressBean getBilling_address() {
        return billing_address;
    }

    /**
     * This id is stored independently of getBilling_address().getEntity_id(). Reading one tells
     * nothing about the other.
     */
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

    public int getDiscount_tax_compensation_amount() {
        return discount_tax_compensation_amount;
    }

    public int getEmail_sent() {
        return email_sent;
    }

    public int getEntity_id() {
        return entity_id;
    }

    /**
     * Returns the live nested object, or null when unset. Callers walking down to shipping totals
     * must handle null here first.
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
     * Returns the list itself, not a copy, so getItems().add(item) grows this order's item list
     * directly. When setItems was never called the result is null, and iterating it throws
     * NullPointerException.
     */
    public List<ItemsBeanX> getItems() {
        return items;
    }

    public String getOrder_currency_code() {
        return order_currency_code;
    }

    /**
     * Returns the shared payment object, or null when unset. Changes made through it are seen by
     * every other holder of this order.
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
     * Elements come back as Object. A caller that expects a particular element type must check or
     * cast each one.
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

    public int getTax_amount() {
        return tax_amount;
    }

    /**
     * Returns the order-level int total. It is not recomputed from the items' String purchasePoint
     * values.
     */
    public int getTotalPurchasePoint() {
        return totalPurchasePoint;
    }

    public int getTotal_due() {
        return total_due;
    }

    /**
     * Returns only what setTotal_item_count stored. It does not reflect the current size of
     * getItems().
     */
    public int getTotal_item_count() {
        return total_item_count;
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

    public void setBase_currency_code(String base_currency_code) {
        this.base_currency_code = base_currency_code;
    }

    public void setBase_discount_amount(int base_discount_amount) {
        this.base_discount_amount = base_discount_amount;
    }

    public void setBase_discount_tax_compensation_amount(int base_discount_tax_compensation_amount) {
        this.base_discount_tax_compensation_amount = base_discount_tax_compensation_amount;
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

    public void setBase_shipping_tax_amount(int base_shipping_tax_amount) {
        this.base_shipping_tax_amount = base_shipping_tax_amount;
    }

    public void setBase_subtotal(int base_subtotal) {
        this.base_subtotal = base_subtotal;
    }

    public void setBase_subtotal_incl_tax(int base_subtotal_incl_tax) {
        this.base_subtotal_incl_tax = base_subtotal_incl_tax;
    }

    public void setBase_tax_amount(int base_tax_amount) {
        this.base_tax_amount = base_tax_amount;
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

    /**
     * Stores the given reference as is. Later changes the caller makes to that address object show
     * up through this order, and passing null clears the address.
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

    public void setDiscount_tax_compensation_amount(int discount_tax_compensation_amount) {
        this.discount_tax_compensation_amount = discount_tax_compensation_amount;
    }

    public void setEmail_sent(int email_sent) {
        this.email_sent = email_sent;
    }

    /**
     * Accepts any int, including 0 and negatives. No check against other ids is made.
     */
    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    /**
     * Stores the caller's object directly, and null is accepted. Replacing it discards the
     * previous shipping assignments as a whole.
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
     * Keeps the caller's list rather than a copy, so items the caller later adds or removes appear
     * in this order too. Null is accepted and makes getItems() return null. Totals and counts on
     * the order are not updated.
     */
    public void setItems(List<ItemsBeanX> items) {
        this.items = items;
    }

    public void setOrder_currency_code(String order_currency_code) {
        this.order_currency_code = order_currency_code;
    }

    /**
     * Stores the payment reference without copying or validation.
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
     * Accepts a list of any element type, since the field is declared with a wildcard.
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

    public void setTax_amount(int tax_amount) {
        this.tax_amount = tax_amount;
    }

    /**
     * Takes the order-level whole-number total. No item-level values are read or changed.
     */
    public void setTotalPurchasePoint(int totalPurchasePoint) {
        this.totalPurchasePoint = totalPurchasePoint;
    }

    public void setTotal_due(int total_due) {
        this.total_due = total_due;
    }

    /**
     * Accepts any int, negatives included. Nothing compares the value with getItems().size().
     */
    public void setTotal_item_count(int total_item_count) {
        this.total_item_count = total_item_count;
    }

    /**
     * The same independence holds for total_qty_ordered: it is not the sum of the items'
     * qty_ordered values unless the caller makes it so.
     */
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
     * The billing address as a plain holder. Its parent_id is an int that nothing here compares
     * with the outer order's entity_id. Because the class is static and public, it can be created
     * with new OrderCartResponse.BillingAddressBean() without an outer instance.
     */
    public static class BillingAddressBean {

        private String address_type;
        private String city;
        private String country_id;
        private String email;
        private int entity_id;
        private String firstname;
        private String lastname;
        /**
         * This field is stored only. Nothing links it to the order that holds this address.
         */
        private int parent_id;
        private String postcode;
        private String region;
        private String region_code;
        private String telephone;
        /**
         * The street is held as a list of Strings, one element per entry. It is null until
         * setStreet runs, and the class places no limit on the number of elements.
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
         * Returns the live list, so edits to it change this address. The result is null when the
         * street was never set.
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
         * Keeps the caller's list reference without copying it. Null is accepted.
         */
        public void setStreet(List<String> street) {
            this.street = street;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * A wrapper whose only content is the list of shipping assignments. An order can therefore
     * have zero, one or many assignments, each with its own totals and items.
     */
    public static class ExtensionAttributesBean {
        /**
         * Null until set. An empty list and a null list are different states that callers must
         * handle separately.
         */
        private List<ShippingAssignmentsBean> shipping_assignments;

        /**
         * Returns the live list, or null when it was never set.
         */
        public List<ShippingAssignmentsBean> getShipping_assignments() {
            return shipping_assignments;
        }

        public void setShipping_assignments(List<ShippingAssignmentsBean> shipping_assignments) {
            this.shipping_assignments = shipping_assignments;
        }

        /**
         * Pairs one shipping object with the list of ItemsBean entries it covers. Neither side
         * checks the other, and the items here are separate objects from the order's top-level
         * ItemsBeanX list.
         */
        public static class ShippingAssignmentsBean {
            private ShippingBean shipping;
            /**
             * Declared with ItemsBean, not ItemsBeanX. The two classes share no supertype other
             * than Object, so moving data between them means copying field by field.
             */
            private List<ItemsBean> items;

            public ShippingBean getShipping() {
                return shipping;
            }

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
             * A holder whose only field is the nested TotalBean. It is null until setTotal runs.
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
                 * Repeats the ten shipping amount fields of the outer order, with the same names
                 * and int types. The two copies are not synchronized: setting
                 * TotalBean.shipping_amount to 50 leaves the order's own shipping_amount
                 * unchanged.
                 */
                public static class TotalBean {

                    private int base_shipping_amount;
                    private int base_shipping_discount_amount;
                    /**
                     * This name carries the same shortened amnt spelling as the outer order's
                     * field, and its accessors match it.
                     */
                    private int base_shipping_discount_tax_compensation_amnt;
                    private int base_shipping_incl_tax;
                    private int base_shipping_tax_amount;
                    private int shipping_amount;
                    private int shipping_discount_amount;
                    private int shipping_discount_tax_compensation_amount;
                    private int shipping_incl_tax;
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

                    public void setShipping_tax_amount(int shipping_tax_amount) {
                        this.shipping_tax_amount = shipping_tax_amount;
                    }
                }
            }

            /**
             * One line item inside a shipping assignment. It has the same numeric and String
             * fields that ItemsBeanX uses for these names, but none of ItemsBeanX's extra
             * catalogue-style fields, and its entity_id is absent rather than typed as a String.
             */
            public static class ItemsBean {

                private int amount_refunded;
                private int base_amount_refunded;
                private int base_discount_amount;
                private int base_discount_invoiced;
                private int base_discount_tax_compensation_amount;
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
                 * Both percentage fields in this class, discount_percent and tax_percent, are int,
                 * so they hold whole numbers only.
                 */
                private int discount_percent;
                private int discount_tax_compensation_amount;
                private int free_shipping;
                /**
                 * is_qty_decimal is stored next to int quantity fields. Nothing in this class
                 * reads it, and the quantities themselves can hold only whole numbers.
                 */
                private int is_qty_decimal;
                private int is_virtual;
                private int item_id;
                private String name;
                private int no_discount;
                /**
                 * This field is stored only. Nothing compares it with the entity_id of the order
                 * that contains the item.
                 */
                private int order_id;
                private int original_price;
                private int price;
                private int price_incl_tax;
                private int product_id;
                private String product_type;
                /**
                 * The five quantity fields are independent. Nothing enforces that canceled,
                 * invoiced, refunded or shipped amounts stay at or below qty_ordered.
                 */
                private int qty_canceled;
                private int qty_invoiced;
                private int qty_ordered;
                private int qty_refunded;
                private int qty_shipped;
                private int quote_item_id;
                private int row_invoiced;
                /**
                 * row_total is not computed. With price 100 and qty_ordered 2, row_total still
                 * reads 0 unless setRow_total(200) is called.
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

                /**
                 * Returns the stored whole-number quantity. It is 0 when never set.
                 */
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

                /**
                 * Returns only the stored value. It is never recalculated from price and quantity.
                 */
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
                 * Accepts any int, including negatives. The other qty_ fields and the row totals
                 * are left unchanged.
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
            }
        }
    }

    /**
     * Payment details for the order. The amount fields are ints like the order's own totals, and
     * amount_ordered is not compared with the order's grand_total.
     */
    public static class PaymentBean {

        /**
         * Typed as Object, so any value, including null, can be stored. Readers must test the
         * runtime type before treating it as a String or a number.
         */
        private Object account_status;
        private int amount_ordered;
        private int base_amount_ordered;
        private int base_shipping_amount;
        /**
         * Also typed as Object, with the same need for a runtime type check before use.
         */
        private Object cc_last4;
        private int entity_id;
        private String method;
        private int parent_id;
        private int shipping_amount;
        /**
         * A list of Strings with no fixed length or order rule in this class.
         */
        private List<String> additional_information;

        public Object getAccount_status() {
            return account_status;
        }

        /**
         * Returns the live list, or null when unset.
         */
        public List<String> getAdditional_information() {
            return additional_information;
        }

        public int getAmount_ordered() {
            return amount_ordered;
        }

        public int getBase_amount_ordered() {
            return base_amount_ordered;
        }

        public int getBase_shipping_amount() {
            return base_shipping_amount;
        }

        /**
         * Callers receive an Object and must check its type before using it.
         */
        public Object getCc_last4() {
            return cc_last4;
        }

        public int getEntity_id() {
            return entity_id;
        }

        /**
         * The method String is stored as given. No check against a known set is made here.
         */
        public String getMethod() {
            return method;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getShipping_amount() {
            return shipping_amount;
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

        public void setBase_amount_ordered(int base_amount_ordered) {
            this.base_amount_ordered = base_amount_ordered;
        }

        public void setBase_shipping_amount(int base_shipping_amount) {
            this.base_shipping_amount = base_shipping_amount;
        }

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
    }

    /**
     * The order-level line item. It carries every field name ItemsBean has, plus extra String
     * fields such as category_id, description and url_key. Its entity_id is a String, whereas
     * ItemsBean has none and the outer order's is an int.
     */
    public static class ItemsBeanX {

        private int amount_refunded;
        private int base_amount_refunded;
        private int base_discount_amount;
        private int base_discount_invoiced;
        private int base_discount_tax_compensation_amount;
        private int base_original_price;
        private int base_price;
        private int base_price_incl_tax;
        private int base_row_invoiced;
        private int base_row_total;
        private int base_row_total_incl_tax;
        private int base_tax_amount;
        private int base_tax_invoiced;
        /**
         * Several fields are Strings here even where their names suggest numbers or flags, such as
         * category_id, tax_class_id and attribute_id. Comparing or summing them needs explicit
         * parsing by the caller.
         */
        private String category_id;
        private String created_at;
        private String description;
        private int discount_amount;
        private int discount_invoiced;
        private int discount_percent;
        private int discount_tax_compensation_amount;
        private int free_shipping;
        private String game_code;
        private String gift_message_available;
        /**
         * This class holds three identifiers of two types, id and entity_id as Strings and item_id
         * as an int. None is derived from another.
         */
        private String id;
        private int is_qty_decimal;
        private int is_virtual;
        private String meta_description;
        private String meta_keyword;
        private String meta_title;
        private String name;
        private String news_from_date;
        private String news_to_date;
        private int no_discount;
        private String options_container;
        private int original_price;
        /**
         * Prices and row totals are ints, so only whole values fit. They are never recomputed from
         * each other or from quantities.
         */
        private int price;
        private int price_incl_tax;
        private int product_id;
        private String product_type;
        private int qty_canceled;
        private int qty_invoiced;
        /**
         * These quantity fields follow the same whole-number, unchecked rules as in ItemsBean.
         */
        private int qty_ordered;
        private int qty_refunded;
        private int qty_shipped;
        private String quantity_and_stock_status;
        private int quote_item_id;
        private String redeem_at_dealership;
        private int row_invoiced;
        private int row_total;
        private int row_total_incl_tax;
        private int row_weight;
        private String short_description;
        private String sku;
        /**
         * Typed as Object, so a stored value may be a number, a String or null. Readers need a
         * type check before doing arithmetic with it.
         */
        private Object special_price;
        private String status;
        private int store_id;
        private int tax_amount;
        private String tax_class_id;
        private int tax_invoiced;
        private int tax_percent;
        private String updated_at;
        private String url_key;
        private String value;
        private String visibility;
        private String welcome_benefits;
        private String attribute_code;
        private String attribute_id;
        /**
         * A String, unlike the order's int totalPurchasePoint. Adding item values into that total
         * means parsing each one, and parsing null or non-numeric text with Integer.parseInt
         * throws NumberFormatException.
         */
        private String purchasePoint;
        /**
         * A String, so it cannot be assigned directly to the int entity_id of the outer order.
         */
        private String entity_id;
        /**
         * item_id and order_id are ints stored separately from the String id fields above.
         * order_id is not checked against the outer order.
         */
        private int item_id;
        private int order_id;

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

        /**
         * Returns the String id as stored, or null.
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

        public int getIs_qty_decimal() {
            return is_qty_decimal;
        }

        public int getIs_virtual() {
            return is_virtual;
        }

        /**
         * Returns the int item id, which is 0 when never set.
         */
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
         * Returns the raw String, which may be null or non-numeric. Nothing here converts it to a
         * number.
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
         * Returns whatever object was stored, with no conversion.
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

        /**
         * Takes a String, unlike setEntity_id on the outer order, which takes an int.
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
         * Stores the text as given, without a numeric check.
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
         * Accepts any object, including null.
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

        /**
         * value is an untyped String with no link to attribute_code or attribute_id. All three are
         * set independently.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        /**
         * As with every setter in this class, the value is stored without validation and
         * overwrites any previous one.
         */
        public void setWelcome_benefits(String welcome_benefits) {
            this.welcome_benefits = welcome_benefits;
        }
    }
}

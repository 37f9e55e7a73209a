/*
 * Models the reply for one product's details as nested mutable objects. The outer wrapper carries
 * a message, a total, an untyped additional part and a single data bean. The data bean holds the
 * product's attributes plus a brand bean, and the brand bean in turn holds a category bean. Every
 * member is a plain accessor pair with no validation, copying or derived value, so whatever a
 * caller or mapper stores comes back unchanged. Nested beans are shared by reference between the
 * levels.
 */
package com.melvator.hondadealer.api.common.commonResponse;

public class ProductCatalogDetailResponse {

    /**
     * Typed as Object, so a reader must check the runtime type before casting; it is null until
     * set.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * Starts at 0 when never set; nothing here checks it against the single data bean.
     */
    private int total;

    /**
     * Returns the stored reference itself, whatever its type, or null if it was never set.
     */
    public Object getAdditionalData() {
        return additionalData;
    }

    /**
     * Returns the live bean, so edits to it change this response rather than a copy.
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

    /**
     * Replaces the bean reference; the previous bean is left as it was.
     */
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
     * Flat set of product attributes in which snake_case and camelCase names sit side by side. The
     * fields carry no annotations, so a mapper that binds by field name must use these exact
     * spellings.
     */
    public static class DataBean {

        /**
         * Attribute code and id are separate strings; no link between them is enforced here.
         */
        private String attribute_code;
        private String attribute_id;
        /**
         * The only nested object on the product; setBrand and getBrand pass this reference through
         * without copying.
         */
        private BrandBean brand;
        /**
         * A plain-text brand name stored independently of brand.name, so the two can disagree.
         */
        private String brandName;
        /**
         * Held as a string, so ids compare as text: "10" sorts before "9" under String.compareTo.
         */
        private String category_id;
        private String country_of_manufacture;
        private String description;
        /**
         * Both entity_id and id are kept; nothing here checks that they match.
         */
        private String entity_id;
        private String game_code;
        private String gift_message_available;
        private String id;
        /**
         * image, small_image, swatch_image and thumbnail are separate strings; none falls back to
         * another when null.
         */
        private String image;
        /**
         * The three meta fields are plain text with no length limit or format applied here.
         */
        private String meta_description;
        private String meta_keyword;
        private String meta_title;
        private String name;
        private String news_to_date;
        private String options_container;
        /**
         * Price is text, not a number; callers that do arithmetic must parse it themselves and
         * handle null or non-numeric values.
         */
        private String price;
        /**
         * Also text, so the same parsing caution as price applies.
         */
        private String purchasePoint;
        /**
         * A single string holds both quantity and stock state; this class does not split it.
         */
        private String quantity_and_stock_status;
        /**
         * redeem_at_dealership is text while redemption_window is a boolean, so the two are read
         * in different ways.
         */
        private String redeem_at_dealership;
        /**
         * The only primitive boolean in the bean, so it reads false when never set and can never
         * be null.
         */
        private boolean redemption_window;
        private String short_description;
        private String sku;
        private String small_image;
        /**
         * Object rather than String, so it may hold any type the producer puts there, including
         * null; callers must check before casting.
         */
        private Object special_price;
        /**
         * Status and visibility are free text; no set of allowed values is enforced.
         */
        private String status;
        private String swatch_image;
        private String tax_class_id;
        private String thumbnail;
        /**
         * Stored as given; no URL is built from it here.
         */
        private String url_key;
        private String value;
        private String visibility;
        /**
         * Weight is text, so its units and decimal format are whatever the source supplied.
         */
        private String weight;
        /**
         * No structure is imposed on this text.
         */
        private String welcome_benefits;

        /**
         * Getters below return fields exactly as stored, with no trimming, defaults or null
         * replacement.
         */
        public String getAttribute_code() {
            return attribute_code;
        }

        public String getAttribute_id() {
            return attribute_id;
        }

        /**
         * Returns the live brand bean; if it is null, getBrand().getCategory() throws a
         * NullPointerException, so callers walking the chain need a check.
         */
        public BrandBean getBrand() {
            return brand;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getCountry_of_manufacture() {
            return country_of_manufacture;
        }

        public String getDescription() {
            return description;
        }

        public String getEntity_id() {
            return entity_id;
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

        public String getNews_to_date() {
            return news_to_date;
        }

        public String getOptions_container() {
            return options_container;
        }

        /**
         * Returns the raw price text; for "12.50" a caller still has to parse it to get 12.5.
         */
        public String getPrice() {
            return price;
        }

        public String getPurchasePoint() {
            return purchasePoint;
        }

        public String getQuantity_and_stock_status() {
            return quantity_and_stock_status;
        }

        public String getRedeem_at_dealership() {
            return redeem_at_dealership;
        }

        public String getShort_description() {
            return short_description;
        }

        public String getSku() {
            return sku;
        }

        public String getSmall_image() {
            return small_image;
        }

        /**
         * Returns whatever object was stored, so the declared type gives no guarantee about its
         * contents.
         */
        public Object getSpecial_price() {
            return special_price;
        }

        public String getStatus() {
            return status;
        }

        public String getSwatch_image() {
            return swatch_image;
        }

        public String getTax_class_id() {
            return tax_class_id;
        }

        public String getThumbnail() {
            return thumbnail;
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

        public String getWeight() {
            return weight;
        }

        public String getWelcome_benefits() {
            return welcome_benefits;
        }

        /**
         * Uses the is- prefix because the field is a primitive boolean; it returns false when
         * unset.
         */
        public boolean isRedemption_window() {
            return redemption_window;
        }

        /**
         * Setters below assign directly and accept null, empty or any other text without checks.
         */
        public void setAttribute_code(String attribute_code) {
            this.attribute_code = attribute_code;
        }

        public void setAttribute_id(String attribute_id) {
            this.attribute_id = attribute_id;
        }

        /**
         * Stores the given reference, so later changes to that bean are visible through this
         * product.
         */
        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setCountry_of_manufacture(String country_of_manufacture) {
            this.country_of_manufacture = country_of_manufacture;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEntity_id(String entity_id) {
            this.entity_id = entity_id;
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

        public void setNews_to_date(String news_to_date) {
            this.news_to_date = news_to_date;
        }

        public void setOptions_container(String options_container) {
            this.options_container = options_container;
        }

        /**
         * Accepts any text, including values that are not numbers.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public void setPurchasePoint(String purchasePoint) {
            this.purchasePoint = purchasePoint;
        }

        public void setQuantity_and_stock_status(String quantity_and_stock_status) {
            this.quantity_and_stock_status = quantity_and_stock_status;
        }

        public void setRedeem_at_dealership(String redeem_at_dealership) {
            this.redeem_at_dealership = redeem_at_dealership;
        }

        /**
         * Takes a primitive, so a boxed Boolean that is null throws a NullPointerException when it
         * is unboxed at the call.
         */
        public void setRedemption_window(boolean redemption_window) {
            this.redemption_window = redemption_window;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setSmall_image(String small_image) {
            this.small_image = small_image;
        }

        /**
         * Accepts any object, so the stored type depends entirely on the caller.
         */
        public void setSpecial_price(Object special_price) {
            this.special_price = special_price;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSwatch_image(String swatch_image) {
            this.swatch_image = swatch_image;
        }

        public void setTax_class_id(String tax_class_id) {
            this.tax_class_id = tax_class_id;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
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

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setWelcome_benefits(String welcome_benefits) {
            this.welcome_benefits = welcome_benefits;
        }

        /**
         * Brand record nested in the product; besides its string attributes it holds one nested
         * category bean.
         */
        public static class BrandBean {

            private String attribute_code;
            private String attribute_id;
            /**
             * Flag-like values such as available_online, include_in_menu, is_active and is_anchor
             * are strings, not booleans, so callers compare text.
             */
            private String available_online;
            /**
             * Second level of nesting; it stays null unless set.
             */
            private CategoryBean category;
            private String custom_apply_to_products;
            private String custom_use_parent_settings;
            private String display_mode;
            private String entity_id;
            private String id;
            private String include_in_menu;
            private String is_active;
            private String is_anchor;
            private String name;
            /**
             * The parent is referred to only by this id string; no parent object is held.
             */
            private String parent_id;
            private String url_key;
            /**
             * url_key and url_path are separate strings; this class does not derive one from the
             * other.
             */
            private String url_path;
            private String value;

            public String getAttribute_code() {
                return attribute_code;
            }

            public String getAttribute_id() {
                return attribute_id;
            }

            public String getAvailable_online() {
                return available_online;
            }

            /**
             * Returns the live category bean, or null, without copying it.
             */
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

            public String getEntity_id() {
                return entity_id;
            }

            public String getId() {
                return id;
            }

            public String getInclude_in_menu() {
                return include_in_menu;
            }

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

            public void setAvailable_online(String available_online) {
                this.available_online = available_online;
            }

            /**
             * Stores the reference directly, so one category object may end up shared by several
             * brands.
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

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Innermost record with sixteen string fields, the same as BrandBean apart from its
             * category field, so the nesting ends here.
             */
            public static class CategoryBean {

                private String attribute_code;
                private String attribute_id;
                private String available_online;
                private String custom_apply_to_products;
                private String custom_use_parent_settings;
                private String display_mode;
                private String entity_id;
                private String id;
                private String include_in_menu;
                /**
                 * is_active and is_anchor are text and must be compared as strings, not read as
                 * booleans.
                 */
                private String is_active;
                private String is_anchor;
                private String name;
                /**
                 * parent_id points upward only by value; no parent bean is referenced.
                 */
                private String parent_id;
                private String url_key;
                private String url_path;
                private String value;

                public String getAttribute_code() {
                    return attribute_code;
                }

                public String getAttribute_id() {
                    return attribute_id;
                }

                public String getAvailable_online() {
                    return available_online;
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
                 * Returns the stored text, not a parsed boolean.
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

                /**
                 * Setters here, like those above, assign without validation and accept null.
                 */
                public void setAttribute_code(String attribute_code) {
                    this.attribute_code = attribute_code;
                }

                public void setAttribute_id(String attribute_id) {
                    this.attribute_id = attribute_id;
                }

                public void setAvailable_online(String available_online) {
                    this.available_online = available_online;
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

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}

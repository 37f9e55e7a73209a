/*
 * Maps a product list reply for Gson. Each field's @SerializedName equals its own name, so a Java
 * field can be renamed without changing the JSON key it binds to. The outer object holds a
 * message, a total, an additionalData string and a list of Data items; each Data item may hold a
 * Brand, and each Brand a Category. Fields are public, and only data and the first seven Data
 * fields also have accessors, so the rest are read and written directly.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCatalogResponse {

    @SerializedName("additionalData")
    public String  additionalData;
    @SerializedName("data")
    public List<Data> data;
    @SerializedName("message")
    public String message;
    @SerializedName("total")
    public int total;

    /**
     * Returns the list itself, so changes made by callers alter this response.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Brand attributes kept as strings, flag-like ones included; category gives one nested level.
     */
    public static class Brand {
        @SerializedName("attribute_code")
        public String attribute_code;
        @SerializedName("attribute_id")
        public String attribute_id;
        @SerializedName("available_online")
        public String available_online;
        /**
         * Null when the brand has no category key, so reading its fields needs a check.
         */
        @SerializedName("category")
        public Category category;
        @SerializedName("custom_apply_to_products")
        public String custom_apply_to_products;
        @SerializedName("custom_use_parent_settings")
        public String custom_use_parent_settings;
        @SerializedName("display_mode")
        public String display_mode;
        @SerializedName("entity_id")
        public String entity_id;
        @SerializedName("id")
        public String id;
        @SerializedName("include_in_menu")
        public String include_in_menu;
        @SerializedName("is_active")
        public String is_active;
        @SerializedName("is_anchor")
        public String is_anchor;
        @SerializedName("name")
        public String name;
        @SerializedName("parent_id")
        public String parent_id;
        @SerializedName("url_key")
        public String url_key;
        @SerializedName("url_path")
        public String url_path;
        @SerializedName("value")
        public String value;
    }

    /**
     * Same string attributes as Brand without a nested object, so the nesting stops here.
     */
    public static class Category {
        @SerializedName("attribute_code")
        public String attribute_code;
        @SerializedName("attribute_id")
        public String attribute_id;
        @SerializedName("available_online")
        public String available_online;
        @SerializedName("custom_apply_to_products")
        public String custom_apply_to_products;
        @SerializedName("custom_use_parent_settings")
        public String custom_use_parent_settings;
        @SerializedName("display_mode")
        public String display_mode;
        @SerializedName("entity_id")
        public String entity_id;
        @SerializedName("id")
        public String id;
        @SerializedName("include_in_menu")
        public String include_in_menu;
        @SerializedName("is_active")
        public String is_active;
        @SerializedName("is_anchor")
        public String is_anchor;
        @SerializedName("name")
        public String name;
        @SerializedName("parent_id")
        public String parent_id;
        @SerializedName("url_key")
        public String url_key;
        @SerializedName("url_path")
        public String url_path;
        @SerializedName("value")
        public String value;
    }

    /**
     * One list entry. It has stock_status, which the detail bean lacks, and it lacks description,
     * special_price and redemption_window, which the detail bean has.
     */
    public static class Data {
        @SerializedName("image")
        public String image;
        @SerializedName("name")
        public String name;
        @SerializedName("sku")
        public String sku;
        @SerializedName("small_image")
        public String small_image;
        /**
         * Kept apart from quantity_and_stock_status below; both are stored as received.
         */
        @SerializedName("stock_status")
        public String stock_status;
        @SerializedName("thumbnail")
        public String thumbnail;
        @SerializedName("purchasePoint")
        public String purchasePoint;
        @SerializedName("attribute_code")
        public String attribute_code;
        @SerializedName("attribute_id")
        public String attribute_id;
        @SerializedName("country_of_manufacture")
        public String country_of_manufacture;
        @SerializedName("meta_title")
        public String meta_title;
        @SerializedName("options_container")
        public String options_container;
        @SerializedName("meta_keyword")
        public String meta_keyword;
        @SerializedName("meta_description")
        public String meta_description;
        @SerializedName("gift_message_available")
        public String gift_message_available;
        @SerializedName("welcome_benefits")
        public String welcome_benefits;
        @SerializedName("tax_class_id")
        public String tax_class_id;
        /**
         * Price arrives as text and is not parsed here.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("redeem_at_dealership")
        public String redeem_at_dealership;
        @SerializedName("url_key")
        public String url_key;
        @SerializedName("value")
        public String value;
        @SerializedName("quantity_and_stock_status")
        public String quantity_and_stock_status;
        @SerializedName("entity_id")
        public String entity_id;
        @SerializedName("id")
        public String id;
        @SerializedName("category_id")
        public String category_id;
        /**
         * Null when the entry has no brand key, so reaching brand.category needs a null check
         * first.
         */
        @SerializedName("brand")
        public Brand brand;
        @SerializedName("visibility")
        public String visibility;
        @SerializedName("status")
        public String status;
        @SerializedName("game_code")
        public String game_code;
        @SerializedName("brandName")
        public String brandName;
        @SerializedName("weight")
        public String weight;
        @SerializedName("swatch_image")
        public String swatch_image;

        /**
         * Accessors exist only for this field and the six after it; the other fields are read and
         * written directly.
         */
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getSmall_image() {
            return small_image;
        }

        public void setSmall_image(String small_image) {
            this.small_image = small_image;
        }

        public String getStock_status() {
            return stock_status;
        }

        public void setStock_status(String stock_status) {
            this.stock_status = stock_status;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPurchasePoint() {
            return purchasePoint;
        }

        public void setPurchasePoint(String purchasePoint) {
            this.purchasePoint = purchasePoint;
        }
    }

}

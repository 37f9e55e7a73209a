/*
 * Models a Gson-mapped response whose data part holds one Vehicle record. Each field carries
 * @SerializedName with the same text as its name, so Gson reads and writes the keys
 * additionalData, data, message and total at the top, vehicle inside Data, and the listed keys
 * inside Vehicle. Fields are public and also have getters and setters that only read or assign
 * them, so direct field access and the accessors see the same state.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

public class ExchangeCodeValidateResponse {

    /**
     * Typed String: Gson fills it from a JSON string, or from a boolean as text, and leaves it
     * null when the key is absent or null. A JSON object or array under this key makes the parse
     * throw.
     */
    @SerializedName("additionalData")
    public String additionalData;
    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;
    /**
     * Primitive int: a missing total key leaves it at 0.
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
     * Wrapper for the single vehicle entry; if the response has no vehicle key, getVehicle returns
     * null, so callers must check it before reading any vehicle field.
     */
    public static class Data {

        /**
         * The annotation fixes the JSON key, so the Java field can be renamed without changing
         * which key Gson reads.
         */
        @SerializedName("vehicle")
        public Vehicle vehicle;

        public Vehicle getVehicle() {
            return vehicle;
        }

        public void setVehicle(Vehicle vehicle) {
            this.vehicle = vehicle;
        }
    }

    /**
     * Every field is a String, so codes and dates arrive as raw text with no parsing or
     * validation.
     */
    public static class Vehicle {

        @SerializedName("color")
        public String color;
        @SerializedName("customerId")
        public String customerId;
        @SerializedName("dealer")
        public String dealer;
        @SerializedName("engineNumber")
        public String engineNumber;
        @SerializedName("frameNumber")
        public String frameNumber;
        @SerializedName("id")
        public String id;
        @SerializedName("image")
        public String image;
        @SerializedName("mainDealerCode")
        public String mainDealerCode;
        /**
         * Kept as text, like purchaseDate; comparing dates needs the caller to parse them in
         * whatever format the sender used.
         */
        @SerializedName("manufacturingDate")
        public String manufacturingDate;
        @SerializedName("model")
        public String model;
        @SerializedName("networkDealerCode")
        public String networkDealerCode;
        @SerializedName("purchaseDate")
        public String purchaseDate;
        @SerializedName("registrationNumber")
        public String registrationNumber;
        @SerializedName("variant")
        public String variant;

        public String getColor() {
            return color;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getDealer() {
            return dealer;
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

        public String getImage() {
            return image;
        }

        public String getMainDealerCode() {
            return mainDealerCode;
        }

        public String getManufacturingDate() {
            return manufacturingDate;
        }

        public String getModel() {
            return model;
        }

        public String getNetworkDealerCode() {
            return networkDealerCode;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }

        public String getVariant() {
            return variant;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDealer(String dealer) {
            this.dealer = dealer;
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

        public void setMainDealerCode(String mainDealerCode) {
            this.mainDealerCode = mainDealerCode;
        }

        public void setManufacturingDate(String manufacturingDate) {
            this.manufacturingDate = manufacturingDate;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNetworkDealerCode(String networkDealerCode) {
            this.networkDealerCode = networkDealerCode;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public void setRegistrationNumber(String registrationNumber) {
            this.registrationNumber = registrationNumber;
        }

        public void setVariant(String variant) {
            this.variant = variant;
        }
    }
}

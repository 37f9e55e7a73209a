/*
 * Describes one state record as Gson reads it. @SerializedName ties each private field to its JSON
 * key, and Gson fills the fields by reflection despite their being private, so the setters serve
 * only hand-written code. The descriptive fields (id, name, abbrevation, country, countryName,
 * regionName) expect text. The creation, update and deletion audit fields are Object and take
 * whatever JSON type arrives.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.google.gson.annotations.SerializedName;

public class StateBean {

    /**
     * The key matched is the annotation text abbrevation exactly; editing that string changes
     * which JSON key fills this field.
     */
    @SerializedName("abbrevation")
    private String abbrevation;

    /**
     * country and countryName are stored separately, and nothing here derives one from the other
     * or keeps them consistent.
     */
    @SerializedName("country")
    private String country;
    @SerializedName("countryName")
    private String countryName;
    /**
     * Gson stores a JSON string here as String, a number as Double, a boolean as Boolean, an
     * object as a Map and an array as a List. Check the runtime type before casting; a null or
     * missing key leaves null.
     */
    @SerializedName("createdAt")
    private Object createdAt;
    @SerializedName("createdBy")
    private Object createdBy;
    @SerializedName("createdByName")
    private Object createdByName;
    @SerializedName("deletedAt")
    private Object deletedAt;
    /**
     * Plain text id with no format check, so an empty string is stored just like any other value.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("regionName")
    private String regionName;
    /**
     * Like createdAt, an Object whose runtime type follows the JSON value, so the two timestamps
     * may arrive as different Java types.
     */
    @SerializedName("updatedAt")
    private Object updatedAt;
    @SerializedName("updatedBy")
    private Object updatedBy;
    @SerializedName("updatedByName")
    private Object updatedByName;

    public String getAbbrevation() {
        return abbrevation;
    }

    public void setAbbrevation(String abbrevation) {
        this.abbrevation = abbrevation;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(Object createdByName) {
        this.createdByName = createdByName;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getUpdatedByName() {
        return updatedByName;
    }

    public void setUpdatedByName(Object updatedByName) {
        this.updatedByName = updatedByName;
    }
}

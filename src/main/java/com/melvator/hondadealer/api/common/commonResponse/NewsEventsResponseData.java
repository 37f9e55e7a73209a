/*
 * Holds one news or event item as eight string fields with plain getters and setters, plus an
 * explicit no-argument constructor that leaves every field null.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * One CMS news or event item. Dates are yyyy-MM-dd; image and thumbnail are file names under
 * the CMS media URL.
 */
public class NewsEventsResponseData {

    private String id;
    private String title;
    private String body;
    private String image;
    private String thumbnail;
    /**
     * Snake-case name, unlike startDate and endDate beside it; the getter and setter keep the
     * underscore, so renaming the field changes the accessor names too.
     */
    private String date_of_activity;
    /**
     * Dates are strings with no parsing here, so range checks, such as whether an event is still
     * running, must parse them first.
     */
    private String startDate;
    private String endDate;

    public NewsEventsResponseData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDate_of_activity() {
        return date_of_activity;
    }

    public void setDate_of_activity(String date_of_activity) {
        this.date_of_activity = date_of_activity;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

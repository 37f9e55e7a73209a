/*
 * Holds a reply envelope whose data is a single DataBean of three strings: description, slug and
 * title. Each getter returns what the matching setter stored, and any field never set stays null.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * A CMS terms-and-conditions page; description is its text.
 */
public class TermsandConditionsResponse {

    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * Defaults to 0 when never set, because it is a primitive int.
     */
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so instances need no enclosing reply object; nothing ties slug and title to
     * the description.
     */
    public static class DataBean {

        private String description;
        private String slug;
        private String title;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

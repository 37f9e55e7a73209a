/*
 * Holds one notification as a Realm model: the outer class carries identifiers, timestamps, type
 * and contact text, plus a nested AttributesBean and four flat fields for title, body, image and
 * link. The flat fields and the nested ones are separate storage, and none of these setters copies
 * between them, so code that fills one set must fill the other itself if both are read.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import io.realm.RealmObject;

/**
 * One app notification, from the list call or from a push payload. A Realm model so that it
 * can be cached; body, title, greetingsImage and externalUrl are copied up from attributes when
 * a push is stored.
 */
public class NotificationData extends RealmObject {

    private String id;
    private String createdAt;
    /**
     * Held as a string with no parsing; any read-or-unread check must interpret it outside this
     * class.
     */
    private String viewedAt;
    private String notificationType;
    private String contactInformation;
    private AttributesBean attributes;
    private String body;
    private String title;
    /**
     * Spelled greetingsImage, with an s, while the nested bean uses greetingImage; code copying
     * one into the other has to map the two names.
     */
    private String greetingsImage;
    private String externalUrl;

    /**
     * Realm model classes need a public no-argument constructor, which this supplies.
     */
    public NotificationData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getViewedAt() {
        return viewedAt;
    }

    public void setViewedAt(String viewedAt) {
        this.viewedAt = viewedAt;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGreetingsImage() {
        return greetingsImage;
    }

    public void setGreetingsImage(String greetingsImage) {
        this.greetingsImage = greetingsImage;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    /**
     * Also a RealmObject, so Realm stores it as a linked object rather than as embedded text; it
     * has its own no-argument constructor for the same reason.
     */
    public static class AttributesBean extends RealmObject {

        private String title;
        private String body;
        private String greetingImage;
        /**
         * Same name as the outer externalUrl but a separate field; setting one leaves the other
         * unchanged.
         */
        private String externalUrl;

        public AttributesBean() {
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

        public String getGreetingImage() {
            return greetingImage;
        }

        public void setGreetingImage(String greetingImage) {
            this.greetingImage = greetingImage;
        }

        public String getExternalUrl() {
            return externalUrl;
        }

        public void setExternalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
        }
    }
}

/*
 * Stores a reply envelope whose data is one DataBean grouping three PlaceBean slots, state,
 * district and city, each an id and name string pair. Values go in through setters and come out
 * through getters unchanged; nothing validates them or links the three places to one another.
 */
package com.melvator.hondadealer.api.common.commonResponse;

/**
 * Location a pincode resolves to: its state, district and city, each with id and name.
 */
public class PincodeResponse {

    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * A primitive int, so a reply that never sets total reads as 0 rather than null.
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
     * Static nested, so it can be created without an outer PincodeResponse; any of the three slots
     * stays null when never set.
     */
    public static class DataBean {

        private PlaceBean state;
        private PlaceBean district;
        private PlaceBean city;

        public PlaceBean getState() {
            return state;
        }

        public void setState(PlaceBean state) {
            this.state = state;
        }

        public PlaceBean getDistrict() {
            return district;
        }

        public void setDistrict(PlaceBean district) {
            this.district = district;
        }

        public PlaceBean getCity() {
            return city;
        }

        public void setCity(PlaceBean city) {
            this.city = city;
        }
    }

    public static class PlaceBean {

        /**
         * id is a String here, not an int, so callers compare or pass it as text.
         */
        private String id;
        private String name;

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
    }
}

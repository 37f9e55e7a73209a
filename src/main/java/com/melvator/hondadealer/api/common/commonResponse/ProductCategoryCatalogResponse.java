/*
 * Carries a reply envelope whose data is a list of DataBean entries, each an int id, a name and a
 * selection flag. The flag is plain mutable state that a caller can flip through setIs_Selected;
 * nothing in the class keeps only one entry selected.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * Reward brands (categories) for the catalogue filter. is_Selected is only set on the
 * synthetic "All" entry the screen adds.
 */
public class ProductCategoryCatalogResponse {

    private Object additionalData;
    private List<DataBean> data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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

    public static class DataBean {

        /**
         * id is an int, unlike the String ids in the sibling reply classes, and it defaults to 0
         * when unset.
         */
        private int id;
        private String name;
        /**
         * A primitive boolean, so an entry never marked reads false; the getter name isIs_Selected
         * comes straight from the field name.
         */
        private boolean is_Selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIs_Selected() {
            return is_Selected;
        }

        public void setIs_Selected(boolean is_Selected) {
            this.is_Selected = is_Selected;
        }
    }
}

/*
 * Gson-bound holder of two strings; order_id matches its JSON key by name.
 */
package com.melvator.hondadealer.models.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBean  implements Serializable {

    private String order_id;
    /**
     * The JSON key "0" cannot be a Java identifier, so the annotation binds it to this field.
     */
    @SerializedName("0")
    private String zeroField;

    public String getOrder_id() {
        return order_id;
    }

    public String getZeroField() {
        return zeroField;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setZeroField(String zeroField) {
        this.zeroField = zeroField;
    }
}

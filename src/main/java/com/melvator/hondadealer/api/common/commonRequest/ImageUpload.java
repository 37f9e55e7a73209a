/*
 * Maps an upload result onto three JSON keys: a data string, an integer total and a boolean
 * message.
 */
package com.melvator.hondadealer.api.common.commonRequest;

import com.google.gson.annotations.SerializedName;

public class ImageUpload {
    @SerializedName("data")
    public String data;

    /**
     * Defaults to 0 when the key is absent from the JSON.
     */
    @SerializedName("total")
    public int total;

    /**
     * Declared as a boolean, so the "message" key is read as a true or false flag rather than as
     * text.
     */
    @SerializedName("message")
    public boolean message;

    public String getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public boolean isMessage() {
        return message;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * List reply shared by the state, district and city lookups. Gson fills the list as an
 * ArrayList, which the spinner adapters cast to.
 */
public class StateResponse {

    private Object additionalData;
    private List<StateBean> data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<StateBean> getData() {
        return data;
    }

    public void setData(List<StateBean> data) {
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
}

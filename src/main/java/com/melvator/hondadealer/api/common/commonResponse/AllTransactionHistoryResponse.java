/*
 * Holds a reply envelope of four mutable properties around a list of TransactionDataBean entries,
 * with a getter and setter for each and no logic beyond plain assignment.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import com.melvator.hondadealer.models.adapterbean.TransactionDataBean;
import java.util.List;

/**
 * One page of the wallet's credit or debit entries as a flat list; total counts all rows.
 */
public class AllTransactionHistoryResponse {

    private Object additionalData;
    /**
     * Stored by reference; setData does not copy it, so later changes to the caller's list show
     * through getData, and it stays null until set.
     */
    private List<TransactionDataBean> data;
    private String message;
    private int total;

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public List<TransactionDataBean> getData() {
        return data;
    }

    public void setData(List<TransactionDataBean> data) {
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

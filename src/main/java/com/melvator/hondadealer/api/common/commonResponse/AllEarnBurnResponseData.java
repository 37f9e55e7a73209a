package com.melvator.hondadealer.api.common.commonResponse;

import io.realm.RealmObject;

/**
 * One point transaction. It is a Realm model because the first rows are cached for offline
 * display; amount is kept as text.
 */
public class AllEarnBurnResponseData extends RealmObject {

    private String title;
    private String amount;
    private String transaction_id;
    private String created_at;

    public AllEarnBurnResponseData() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}

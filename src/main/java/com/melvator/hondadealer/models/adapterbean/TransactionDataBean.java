/*
 * Realm-stored record of one wallet transaction: its id, wallet id, name, description, type,
 * amount, and creation and update times. All are kept as strings, with no parsing or checks.
 * Extending RealmObject lets Realm store and query it, and Serializable lets instances be written
 * with Java serialization. Each field is private with a plain getter and setter. No field is
 * marked as a primary key, and Realm creates instances through the implicit no-argument
 * constructor.
 */
package com.melvator.hondadealer.models.adapterbean;

import io.realm.RealmObject;

import java.io.Serializable;

public class TransactionDataBean extends RealmObject implements Serializable {

   private String id;
    private String wallet_id;
    private String name;
    private String description;
    private String type;
    private String amount;
    private String created_at;
    private String updated_at;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(String wallet_id) {
        this.wallet_id = wallet_id;
    }

}

/*
 * Gson maps the reply onto three levels of beans, with the entries two levels down. Readers
 * therefore go through getData().getHistories() and must handle null at each step when a key is
 * missing. Every history field, including amount and both timestamps, is a String, so no number or
 * date parsing happens during deserialization.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * One page of all wallet entries, nested under data.histories; total counts all rows.
 */
public class AllTransactionHistoryCreditDebitResponse {

    /**
     * An untyped Object, so its contents arrive as Gson's generic maps, lists and Doubles.
     */
    private Object additionalData;
    private DataBean data;
    private String message;
    /**
     * 0 if absent. It counts all rows on the server side, not the size of histories.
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

    public static class DataBean {

        /**
         * Null if the key is missing and empty for []; callers must tell these apart from a page
         * that has rows.
         */
        private List<HistoriesBean> histories;

        public List<HistoriesBean> getHistories() {
            return histories;
        }

        public void setHistories(List<HistoriesBean> histories) {
            this.histories = histories;
        }

        /**
         * There are no SerializedName annotations, so the snake_case field names are the JSON
         * keys; renaming wallet_id, created_at or updated_at would leave them unfilled.
         */
        public static class HistoriesBean {

            private String id;
            private String wallet_id;
            private String name;
            private String description;
            /**
             * Credit and debit entries share this one bean and are told apart only by this text;
             * no set of values is enforced here.
             */
            private String type;
            /**
             * Text, so "250.00" stays exactly as sent; any arithmetic or sign handling needs
             * parsing by the reader.
             */
            private String amount;
            /**
             * Both timestamps keep the server's text as is; sorting them as strings works only if
             * the server's format sorts that way.
             */
            private String created_at;
            private String updated_at;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWallet_id() {
                return wallet_id;
            }

            public void setWallet_id(String wallet_id) {
                this.wallet_id = wallet_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }
    }
}

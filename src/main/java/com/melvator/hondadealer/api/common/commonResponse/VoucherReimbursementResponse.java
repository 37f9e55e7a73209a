/*
 * Carries a reply envelope whose data is a list of DataBean rows, each an id, a product_name and a
 * cost_to_akkado, all Strings. Nothing here totals the rows; a caller that sums the costs must
 * parse each one.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * The dealer's redeemed vouchers not yet billed; cost_to_akkado is a whole-rupee amount as text.
 */
public class VoucherReimbursementResponse {

    private Object additionalData;
    private List<DataBean> data;
    private String message;
    /**
     * A primitive int, so it reads 0 when absent.
     */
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

        private String id;
        private String product_name;
        /**
         * Example: rows with cost_to_akkado "150" and "250" give 400 only after Integer.parseInt
         * on each; a null or non-numeric value would throw NumberFormatException at that step.
         */
        private String cost_to_akkado;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getCost_to_akkado() {
            return cost_to_akkado;
        }

        public void setCost_to_akkado(String cost_to_akkado) {
            this.cost_to_akkado = cost_to_akkado;
        }
    }
}

/*
 * Holds a list of orders: the envelope's data is a list of DataBean orders, and each order holds
 * its own list of ProductBean lines. A reader goes envelope, then order, then product; both lists
 * are stored by reference, and nothing here sorts, filters or totals them.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.util.List;

/**
 * The user's reward orders, newest first, each with its products.
 */
public class MyOrderResponse {

    private Object additionalData;
    /**
     * Null, not empty, until setData runs, so iterating it needs a null check.
     */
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

    /**
     * One order: its totals are primitive ints that read 0 when absent, while the identifiers,
     * date and status are strings that read null.
     */
    public static class DataBean {

        /**
         * Held as text; no parsing or format is applied here, so any date handling belongs to the
         * caller.
         */
        private String orderDate;
        private String orderId;
        private String orderStatus;
        /**
         * Not computed from the product list; it is whatever was set, and nothing here checks it
         * against the lines.
         */
        private int totalPrice;
        private int totalPurchasePoint;
        private List<ProductBean> product;

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getTotalPurchasePoint() {
            return totalPurchasePoint;
        }

        public void setTotalPurchasePoint(int totalPurchasePoint) {
            this.totalPurchasePoint = totalPurchasePoint;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One product line in an order, with all four fields held as strings.
         */
        public static class ProductBean {

            private String image;
            private String name;
            private String productSku;
            /**
             * A String rather than an int, so arithmetic on it needs parsing and a fallback for
             * empty or non-numeric text.
             */
            private String qty;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProductSku() {
                return productSku;
            }

            public void setProductSku(String productSku) {
                this.productSku = productSku;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }
        }
    }
}

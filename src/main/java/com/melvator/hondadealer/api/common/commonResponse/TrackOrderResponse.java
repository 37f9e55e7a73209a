/*
 * Holds a tracked-order reply as a three-level tree. The outer object carries a message, a total
 * count, loosely typed extra data and a list of orders, and each order carries its own list of
 * products. Nothing here parses, validates or computes. Other code fills the beans through setters
 * and reads them through getters, and each getter hands back the stored reference itself. Every
 * class in the tree implements Serializable, so a whole response can be written out as one object
 * graph, provided every object reached from it at run time is serializable too.
 */
package com.melvator.hondadealer.api.common.commonResponse;

import java.io.Serializable;
import java.util.List;

public class TrackOrderResponse implements Serializable {

    /**
     * Typed as Object, so it can hold any value. Java serialization of the response throws
     * NotSerializableException if the object stored here at run time is not serializable.
     */
    private Object additionalData;
    private String message;
    /**
     * Stored independently of data, and no code here ties it to data.size(), so a total of 25 next
     * to a page of 10 orders is kept as given. An unset total reads as 0.
     */
    private int total;
    /**
     * Null until setData is called. The list passed in is kept as is, so later changes to that
     * list show through getData.
     */
    private List<DataBean> data;

    public Object getAdditionalData() {
        return additionalData;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One order in the reply. Its amounts are ints while its products' amounts are strings, so
     * checking totalPrice against the product prices means parsing each product string first.
     */
    public static class DataBean implements Serializable {

        private String orderStatus;
        private String orderStatusLabel;
        private String orderDate;
        private String orderId;
        private String paymentMethod;
        /**
         * Plain int, so an order whose price was never set reads as 0, the same as an order priced
         * at 0.
         */
        private int totalPrice;
        private int totalPurchasePoint;
        /**
         * Starts false for every new order and changes only through setClicked. The accessor pair
         * isClicked/setClicked names the bean property clicked, while the field itself is named
         * isClicked.
         */
        private boolean isClicked=false;
        /**
         * Null until setProduct is called. It holds the order's line items in the order they were
         * given.
         */
        private List<ProductBean> product;

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusLabel() {
            return orderStatusLabel;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public int getTotalPurchasePoint() {
            return totalPurchasePoint;
        }

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusLabel(String orderStatusLabel) {
            this.orderStatusLabel = orderStatusLabel;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalPurchasePoint(int totalPurchasePoint) {
            this.totalPurchasePoint = totalPurchasePoint;
        }

        /**
         * One line item of an order. Every field is a String, including qty, price and the point
         * values, so qty "2" times price "1500" needs both parsed with Integer.parseInt to give
         * 3000. The strings may also hold text that does not parse.
         */
        public static class ProductBean implements Serializable{

            private String productId;
            private String productSku;
            private String itemStatus;
            private String itemStatusLabel;
            private String awb;
            /**
             * courier_url and is_digital keep their underscores, and their accessors
             * getCourier_url and setIs_digital follow the same spelling, so anything matching by
             * field or property name sees these exact forms.
             */
            private String courier_url;
            private String name;
            private String qty;
            private String image;
            private String price;
            private String pointsPerItem;
            private String itemPoints;
            private String itemId;
            /**
             * Held as a String rather than a boolean, so a test for digital items has to compare
             * text.
             */
            private String is_digital;
            private String purchasePoint;

            public String getAwb() {
                return awb;
            }

            public String getCourier_url() {
                return courier_url;
            }

            public String getImage() {
                return image;
            }

            public String getIs_digital() {
                return is_digital;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemPoints() {
                return itemPoints;
            }

            public String getItemStatus() {
                return itemStatus;
            }

            public String getItemStatusLabel() {
                return itemStatusLabel;
            }

            public String getName() {
                return name;
            }

            public String getPointsPerItem() {
                return pointsPerItem;
            }

            public String getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductSku() {
                return productSku;
            }

            public String getPurchasePoint() {
                return purchasePoint;
            }

            public String getQty() {
                return qty;
            }

            public void setAwb(String awb) {
                this.awb = awb;
            }

            public void setCourier_url(String courier_url) {
                this.courier_url = courier_url;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_digital(String is_digital) {
                this.is_digital = is_digital;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemPoints(String itemPoints) {
                this.itemPoints = itemPoints;
            }

            public void setItemStatus(String itemStatus) {
                this.itemStatus = itemStatus;
            }

            public void setItemStatusLabel(String itemStatusLabel) {
                this.itemStatusLabel = itemStatusLabel;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPointsPerItem(String pointsPerItem) {
                this.pointsPerItem = pointsPerItem;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductSku(String productSku) {
                this.productSku = productSku;
            }

            public void setPurchasePoint(String purchasePoint) {
                this.purchasePoint = purchasePoint;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }
        }
    }
}

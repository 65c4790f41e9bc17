/*
 * Holds an order count and a list of order summaries, each carrying its own list of items. Every
 * level is a plain bean whose setters store values and whose getters return them, with no checks.
 * orderCount is a String and is not tied to the list size, so the two can differ. A null list and
 * a count of "0" are separate cases that callers must handle.
 */
package com.veltabex.minshengok.order.bean;

import java.util.List;

/**
 * 全部订单bean
 */

public class OrderListAllResult {

    /**
     * Stored and returned by reference, and null until setUserOrderAppList is called.
     */
    private List<UserOrderAppListEntity> userOrderAppList;
    /**
     * Held as text, so numeric use needs a parse: Integer.parseInt("12") gives 12. Nothing keeps
     * it equal to userOrderAppList.size().
     */
    private String orderCount;

    public void setUserOrderAppList(List<UserOrderAppListEntity> userOrderAppList) {
        this.userOrderAppList = userOrderAppList;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public List<UserOrderAppListEntity> getUserOrderAppList() {
        return userOrderAppList;
    }

    public String getOrderCount() {
        return orderCount;
    }

    /**
     * One order summary. createTime is a long here, while the detail classes use a long or a
     * String for it depending on the class.
     */
    public static class UserOrderAppListEntity {
        private String orderFrame;
        private long createTime;
        private String orderNo;
        private String orderAmount;
        private String orderStatus;
        private String paymentType;
        private String fromLocal;
        /**
         * orderStatus and orderStatusName are independent strings; setting one does not update the
         * other.
         */
        private String orderStatusName;

        /**
         * Resolves to the nested OrderCommodityAppListEntity below, which shadows the package's
         * top-level class of that name.
         */
        private List<OrderCommodityAppListEntity> orderCommodityAppList;

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }


        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setOrderCommodityAppList(List<OrderCommodityAppListEntity> orderCommodityAppList) {
            this.orderCommodityAppList = orderCommodityAppList;
        }

        public void setFromLocal(String fromLocal) {
            this.fromLocal = fromLocal;
        }


        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderFrame(String orderFrame) {
            this.orderFrame = orderFrame;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public List<OrderCommodityAppListEntity> getOrderCommodityAppList() {
            return orderCommodityAppList;
        }

        public String getFromLocal() {
            return fromLocal;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderFrame() {
            return orderFrame;
        }

        /**
         * The item type for the order list. commodityNum is an int and the prices are doubles,
         * unlike the string fields of the top-level class with this name.
         */
        public static class OrderCommodityAppListEntity {
            private int commodityNum;
            private String commodityName;
            private double commodityUnitPrice;
            private String commodityImage;
            private String commoditySpecificationStr;
            private String commodityId;

            public void setCommodityNum(int commodityNum) {
                this.commodityNum = commodityNum;
            }

            /**
             * Writes saleUnitPrice, which is declared at the end of the class; Java lets methods
             * use a field declared later, so declaration order does not matter here.
             */
            public void setSaleUnitPrice(double saleUnitPrice) {
                this.saleUnitPrice = saleUnitPrice;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public void setCommodityUnitPrice(double commodityUnitPrice) {
                this.commodityUnitPrice = commodityUnitPrice;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public void setCommoditySpecificationStr(String commoditySpecificationStr) {
                this.commoditySpecificationStr = commoditySpecificationStr;
            }

            /**
             * Returns 0, the int default, when no quantity was set.
             */
            public int getCommodityNum() {
                return commodityNum;
            }

            public double getSaleUnitPrice() {
                return saleUnitPrice;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getCommodityId() {
                return commodityId;
            }

            public double getCommodityUnitPrice() {
                return commodityUnitPrice;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public String getCommoditySpecificationStr() {
                return commoditySpecificationStr;
            }

            /**
             * Like the other numeric fields it defaults to 0.0, so an absent sale price reads as
             * zero.
             */
            private double saleUnitPrice;
        }
    }
}

/*
 * Holds one response that lists cancelled orders: a reported order count and a list of order
 * entries, each with its own list of commodity lines. Every value is a plain field with a setter
 * and a getter. The setters store the given references with no copy, so a caller that changes a
 * list after setting it also changes what the getters return. Counts, amounts and prices are all
 * kept as strings; CancelFragment parses orderCount with Integer.parseInt and treats any parse
 * failure as zero.
 */
package com.veltabex.minshengok.order.bean;

import java.util.List;

public class OrderListCancelResult {

    /**
     * Total number of orders as text. It can exceed the size of orderMainDtoAppList, and
     * CancelFragment compares the two to set hasMore.
     */
    private String orderCount;
    private List<OrderMainDtoAppListEntity> orderMainDtoAppList;

    public void setOrderMainDtoAppList(List<OrderMainDtoAppListEntity> orderMainDtoAppList) {
        this.orderMainDtoAppList = orderMainDtoAppList;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public List<OrderMainDtoAppListEntity> getOrderMainDtoAppList() {
        return orderMainDtoAppList;
    }

    public String getOrderCount() {
        return orderCount;
    }

    /**
     * Order entry nested in this result. It lacks the int paymentType held by the top-level
     * OrderMainDtoAppListEntity in this package, so the two types are not interchangeable.
     */
    public static class OrderMainDtoAppListEntity {

        private String productCount;

        private String orderNo;

        private String orderAmount;

        private String status;

        private List<OrderCommodityAppListEntity> orderCommodityAppList;

        /**
         * Primitive flag, so it reads false until setCancelEnable is called.
         */
        private boolean cancelEnable;

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOrderCommodityAppList(List<OrderCommodityAppListEntity> orderCommodityAppList) {
            this.orderCommodityAppList = orderCommodityAppList;
        }

        public void setCancelEnable(boolean cancelEnable) {
            this.cancelEnable = cancelEnable;
        }

        public String getProductCount() {
            return productCount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getStatus() {
            return status;
        }

        public List<OrderCommodityAppListEntity> getOrderCommodityAppList() {
            return orderCommodityAppList;
        }

        public boolean isCancelEnable() {
            return cancelEnable;
        }

        /**
         * One commodity line inside an order. All five values, including quantity and unit price,
         * are strings, and nothing here parses or checks them.
         */
        public static class OrderCommodityAppListEntity {
            private String commodityNum;
            private String commodityName;
            private String commodityUnitPrice;
            private String commodityImage;
            private String commoditySpecificationStr;


            public void setCommodityNum(String commodityNum) {
                this.commodityNum = commodityNum;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public void setCommodityUnitPrice(String commodityUnitPrice) {
                this.commodityUnitPrice = commodityUnitPrice;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public void setCommoditySpecificationStr(String commoditySpecificationStr) {
                this.commoditySpecificationStr = commoditySpecificationStr;
            }

            public String getCommodityNum() {
                return commodityNum;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getCommodityUnitPrice() {
                return commodityUnitPrice;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public String getCommoditySpecificationStr() {
                return commoditySpecificationStr;
            }
        }
    }
}

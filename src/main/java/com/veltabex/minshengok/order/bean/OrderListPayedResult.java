/*
 * Holds one response that lists paid orders, broken into sub-order entries rather than the
 * main-order entries used by the cancelled and unpaid results. Each entry carries amounts,
 * identifiers, status values, two quantity figures and its own commodity lines, all as strings
 * with plain setters and getters. Setters keep the references passed in without copying, and
 * nothing here parses or checks any value. Callers that compare quantities or add amounts must
 * convert the text themselves and handle null or malformed input.
 */
package com.veltabex.minshengok.order.bean;

import java.util.List;

public class OrderListPayedResult {


    /**
     * Reported total as text, independent of the list size; nothing here keeps the two in step.
     */
    private String orderCount;
    /**
     * Entry list. It is null until set, and getOrderSubDetailDtoAppList returns the same
     * reference.
     */
    private List<OrderSubDetailDtoAppListEntity> orderSubDetailDtoAppList;

    public void setOrderSubDetailDtoAppList(List<OrderSubDetailDtoAppListEntity> orderSubDetailDtoAppList) {
        this.orderSubDetailDtoAppList = orderSubDetailDtoAppList;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public List<OrderSubDetailDtoAppListEntity> getOrderSubDetailDtoAppList() {
        return orderSubDetailDtoAppList;
    }

    public String getOrderCount() {
        return orderCount;
    }

    /**
     * One sub-order row. It carries both orderMainId and orderMainNo alongside its own orderSubNo,
     * so rows that share a main order share those two values.
     */
    public static class OrderSubDetailDtoAppListEntity {

        /**
         * Amount fields are strings, so any arithmetic or comparison needs a parse that can fail
         * on empty or non-numeric text.
         */
        private String payTotalAmount;
        private String orderMainId;
        private String orderMainNo;
        private String shouldPostage;
        /**
         * orderStatusName and orderStatus are set separately, and no code here keeps them
         * consistent with each other.
         */
        private String orderStatusName;
        private String suppliername;
        /**
         * Both quantities are strings. Comparing them as text gives lexical order, so for example
         * "9" sorts after "10" unless they are parsed first.
         */
        private String productSendQuantity;
        private String productTotalQuantity;
        private String orderSubNo;
        private String orderStatus;
        private List<OrderCommodityAppListEntity> orderCommodityAppList;

        public void setPayTotalAmount(String payTotalAmount) {
            this.payTotalAmount = payTotalAmount;
        }

        public void setOrderMainId(String orderMainId) {
            this.orderMainId = orderMainId;
        }

        public void setOrderMainNo(String orderMainNo) {
            this.orderMainNo = orderMainNo;
        }

        public void setShouldPostage(String shouldPostage) {
            this.shouldPostage = shouldPostage;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setSuppliername(String suppliername) {
            this.suppliername = suppliername;
        }

        public void setOrderCommodityAppList(List<OrderCommodityAppListEntity> orderCommodityAppList) {
            this.orderCommodityAppList = orderCommodityAppList;
        }

        public void setProductSendQuantity(String productSendQuantity) {
            this.productSendQuantity = productSendQuantity;
        }

        public void setProductTotalQuantity(String productTotalQuantity) {
            this.productTotalQuantity = productTotalQuantity;
        }

        public void setOrderSubNo(String orderSubNo) {
            this.orderSubNo = orderSubNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPayTotalAmount() {
            return payTotalAmount;
        }

        public String getOrderMainId() {
            return orderMainId;
        }

        public String getOrderMainNo() {
            return orderMainNo;
        }

        public String getShouldPostage() {
            return shouldPostage;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getSuppliername() {
            return suppliername;
        }

        public List<OrderCommodityAppListEntity> getOrderCommodityAppList() {
            return orderCommodityAppList;
        }

        public String getProductSendQuantity() {
            return productSendQuantity;
        }

        public String getProductTotalQuantity() {
            return productTotalQuantity;
        }

        public String getOrderSubNo() {
            return orderSubNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        /**
         * Commodity line for a sub-order. It has the same five string fields as the nested
         * commodity type in OrderListCancelResult but is a distinct class, so values must be
         * copied field by field to move between them.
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

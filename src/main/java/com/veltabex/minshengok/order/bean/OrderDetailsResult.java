/*
 * Holds order detail data: receiver and delivery data, invoice fields, several amounts, a cancel
 * flag and the list of items. Its setters store values and its getters return them, with no
 * validation or derived values. Compared with OrderDetailsPayedResult, createTime is a String here
 * and the item prices are doubles, so code shared between the two must convert types. Unset
 * doubles read 0.0, the boolean reads false, and strings and the item list read null.
 */
package com.veltabex.minshengok.order.bean;

import java.util.List;

/**
 * 订单详情结果bean
 */

public class OrderDetailsResult {

    /**
     * couponPrefAmount, menmberAmount, shippingFee and cashDiscountTotalAmoount are doubles, while
     * goodsAmount, realAmount, orderAmount and mscardPrefAmount are strings. Nothing here relates
     * these amounts to one another, so the caller must compute or check any total.
     */
    private double couponPrefAmount;
    private String createTime;
    private String orderMainNo;
    private double menmberAmount;
    private String goodsAmount;
    private String status;
    private String deliveryType;
    private String paymentType;
    /**
     * Defaults to false when setCancelEnable is never called, so such an order reads as not
     * cancellable.
     */
    private boolean cancelEnable;
    private String receivePhone;
    private String realAmount;
    private String receiveUser;
    private double shippingFee;
    private String invType;
    private String orderAmount;
    private String invContent;
    private String receiveAddress;
    private String invPayee;
    /**
     * Property names follow the accessor names exactly, so this property is
     * cashDiscountTotalAmoount and menmberAmount stays as spelled. Renaming a field without its
     * accessors, or the accessors without the field, changes the property name.
     */
    private double cashDiscountTotalAmoount;

    private String message;
    /**
     * 校园礼券抵扣金额
     */
    private String mscardPrefAmount;

    /**
     * Resolves to the nested OrderCommodityAppListEntity declared in this class, which shadows the
     * package's top-level class of the same name.
     */
    private List<OrderCommodityAppListEntity> orderCommodityAppList;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMscardPrefAmount(String mscardPrefAmount) {
        this.mscardPrefAmount = mscardPrefAmount;
    }

    public String getMscardPrefAmount() {
        return mscardPrefAmount;
    }



    public void setCouponPrefAmount(double couponPrefAmount) {
        this.couponPrefAmount = couponPrefAmount;
    }

    /**
     * Takes the creation time as text, not as a long, so no epoch or time-zone conversion happens
     * here.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderMainNo(String orderMainNo) {
        this.orderMainNo = orderMainNo;
    }

    public void setMenmberAmount(double menmberAmount) {
        this.menmberAmount = menmberAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setCancelEnable(boolean cancelEnable) {
        this.cancelEnable = cancelEnable;
    }

    public void setOrderCommodityAppList(List<OrderCommodityAppListEntity> orderCommodityAppList) {
        this.orderCommodityAppList = orderCommodityAppList;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setInvType(String invType) {
        this.invType = invType;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setInvContent(String invContent) {
        this.invContent = invContent;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setInvPayee(String invPayee) {
        this.invPayee = invPayee;
    }

    public void setCashDiscountTotalAmoount(double cashDiscountTotalAmoount) {
        this.cashDiscountTotalAmoount = cashDiscountTotalAmoount;
    }

    public double getCouponPrefAmount() {
        return couponPrefAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderMainNo() {
        return orderMainNo;
    }

    public double getMenmberAmount() {
        return menmberAmount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * This boolean getter uses the is prefix, so under JavaBeans naming the property is
     * cancelEnable, which matches setCancelEnable.
     */
    public boolean isCancelEnable() {
        return cancelEnable;
    }

    public List<OrderCommodityAppListEntity> getOrderCommodityAppList() {
        return orderCommodityAppList;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public String getInvType() {
        return invType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getInvContent() {
        return invContent;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getInvPayee() {
        return invPayee;
    }

    public double getCashDiscountTotalAmoount() {
        return cashDiscountTotalAmoount;
    }

    /**
     * The item type for this class. Its commodityUnitPrice and saleUnitPrice are doubles, whereas
     * the same-named fields in OrderDetailsPayedResult's item type are strings, so values cannot
     * be copied across without parsing or formatting.
     */
    public static class OrderCommodityAppListEntity {
        /**
         * The quantity stays a string here while the prices are numbers, so multiplying them needs
         * a parse: Integer.parseInt("3") * 9.9 gives about 29.7. A null or empty quantity makes
         * the parse throw.
         */
        private String commodityNum;
        private String commodityName;
        private double commodityUnitPrice;
        private String commodityImage;
        private String commoditySpecificationStr;
        private String commodityId;
        /**
         * Set only through setSaleUnitPrice; it starts at 0.0, so a missing sale price cannot be
         * told apart from a zero one.
         */
        private double saleUnitPrice;

        public void setCommodityNum(String commodityNum) {
            this.commodityNum = commodityNum;
        }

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

        public String getCommodityNum() {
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
    }
}

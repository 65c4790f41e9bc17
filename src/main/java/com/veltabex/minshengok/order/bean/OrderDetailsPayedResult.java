/*
 * Holds a paid order's details: receiver and delivery data, invoice fields, money amounts, times
 * and a list of purchased items. Each field has a setter that stores the value and a getter that
 * returns it, with no checks, conversions or links between fields. Some amounts are doubles and
 * others are strings, and some times are longs while others are strings, so each field must be
 * read in its declared type. Unset numbers read 0, and unset strings and the item list read null.
 */
package com.veltabex.minshengok.order.bean;

import java.util.List;

/**
 * No totals are worked out here. payTotalAmount is stored as given and is not computed from
 * productTotalAmount, shouldPostage and the preference amounts, so these fields can disagree if
 * they are supplied that way.
 */
public class OrderDetailsPayedResult {

    /**
     * invAmount, onlinePayAmount and actualPostage are strings while the other amounts are
     * doubles; adding them together needs a parse first, for example Double.parseDouble("12.50")
     * gives 12.5.
     */
    private String invAmount;
    /**
     * A double cannot hold most decimal fractions exactly: 0.1 + 0.2 gives 0.30000000000000004.
     * Amounts read from these fields usually need rounding or formatting before they are shown.
     */
    private double couponPrefAmount;
    /**
     * createTime and onlinePayTime are long values, while receiveDate and shipTime are strings;
     * the class does not convert between the two forms.
     */
    private long createTime;
    private String orderMainNo;
    private String receiveDate;
    private double shouldPostage;
    private double cashDiscountTotalAmount;
    private long onlinePayTime;
    private String receiveUser;
    private double payTotalAmount;
    private String onlinePayAmount;
    /**
     * The invoice fields invType, invContent, invTitle, invAmount and invPayee are independent
     * strings; nothing checks that they are set together or that they agree.
     */
    private String invType;
    private String invContent;
    private String logisticsName;
    private String shipTime;
    private double productTotalAmount;
    private String deliveryType;
    private String paymentType;
    private String receivePhone;
    private String message;
    private String orderStatus;
    private String expressOrderId;
    private double manjianPrefAmount;
    private String receiveAddress;
    /**
     * productSendQuantity and deliveryStatus are ints that default to 0 when never set, so a 0
     * cannot be told apart from an absent value.
     */
    private int productSendQuantity;
    private String invTitle;
    private String orderSubNo;
    private String actualPostage;
    private int deliveryStatus;
    /**
     * 校园礼券抵扣金额
     */
    private String mscardPrefAmount;
    /**
     * This simple name resolves to the nested OrderCommodityAppListEntity below, not to the
     * top-level class of the same name in this package, because a member class shadows it inside
     * this class.
     */
    private List<OrderCommodityAppListEntity> orderCommodityAppList;

    /**
     * These accessors come before the invPayee field they use; Java lets a method refer to a field
     * declared later in the class.
     */
    public void setInvPayee(String invPayee) {
        this.invPayee = invPayee;
    }

    public String getInvPayee() {
        return invPayee;
    }

    /**
     * 发票收款人
     */
    private String invPayee;

    /**
     * This deduction amount is kept as text, unlike couponPrefAmount and manjianPrefAmount, which
     * are doubles.
     */
    public void setMscardPrefAmount(String mscardPrefAmount) {
        this.mscardPrefAmount = mscardPrefAmount;
    }

    public String getMscardPrefAmount() {
        return mscardPrefAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public void setCouponPrefAmount(double couponPrefAmount) {
        this.couponPrefAmount = couponPrefAmount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderMainNo(String orderMainNo) {
        this.orderMainNo = orderMainNo;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setShouldPostage(double shouldPostage) {
        this.shouldPostage = shouldPostage;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show
     * through getOrderCommodityAppList.
     */
    public void setOrderCommodityAppList(List<OrderCommodityAppListEntity> orderCommodityAppList) {
        this.orderCommodityAppList = orderCommodityAppList;
    }

    public void setCashDiscountTotalAmount(double cashDiscountTotalAmount) {
        this.cashDiscountTotalAmount = cashDiscountTotalAmount;
    }

    public void setOnlinePayTime(long onlinePayTime) {
        this.onlinePayTime = onlinePayTime;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setPayTotalAmount(double payTotalAmount) {
        this.payTotalAmount = payTotalAmount;
    }

    public void setOnlinePayAmount(String onlinePayAmount) {
        this.onlinePayAmount = onlinePayAmount;
    }

    public void setInvType(String invType) {
        this.invType = invType;
    }

    public void setInvContent(String invContent) {
        this.invContent = invContent;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }

    public void setProductTotalAmount(double productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExpressOrderId(String expressOrderId) {
        this.expressOrderId = expressOrderId;
    }

    public void setManjianPrefAmount(double manjianPrefAmount) {
        this.manjianPrefAmount = manjianPrefAmount;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setProductSendQuantity(int productSendQuantity) {
        this.productSendQuantity = productSendQuantity;
    }

    public void setInvTitle(String invTitle) {
        this.invTitle = invTitle;
    }

    public void setOrderSubNo(String orderSubNo) {
        this.orderSubNo = orderSubNo;
    }

    public void setActualPostage(String actualPostage) {
        this.actualPostage = actualPostage;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public double getCouponPrefAmount() {
        return couponPrefAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOrderMainNo() {
        return orderMainNo;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public double getShouldPostage() {
        return shouldPostage;
    }

    public List<OrderCommodityAppListEntity> getOrderCommodityAppList() {
        return orderCommodityAppList;
    }

    public double getCashDiscountTotalAmount() {
        return cashDiscountTotalAmount;
    }

    public long getOnlinePayTime() {
        return onlinePayTime;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public double getPayTotalAmount() {
        return payTotalAmount;
    }

    public String getOnlinePayAmount() {
        return onlinePayAmount;
    }

    public String getInvType() {
        return invType;
    }

    public String getInvContent() {
        return invContent;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getShipTime() {
        return shipTime;
    }

    public double getProductTotalAmount() {
        return productTotalAmount;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getExpressOrderId() {
        return expressOrderId;
    }

    public double getManjianPrefAmount() {
        return manjianPrefAmount;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public int getProductSendQuantity() {
        return productSendQuantity;
    }

    public String getInvTitle() {
        return invTitle;
    }

    public String getOrderSubNo() {
        return orderSubNo;
    }

    public String getActualPostage() {
        return actualPostage;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    /**
     * The nested item type used by orderCommodityAppList. Unlike the top-level
     * OrderCommodityAppListEntity, it also carries commodityId and saleUnitPrice, and every field
     * is a string.
     */
    public static class OrderCommodityAppListEntity {

        private String commodityNum;
        private String commodityName;
        private String commodityUnitPrice;
        private String commodityImage;
        private String commoditySpecificationStr;
        /**
         * saleUnitPrice and commodityUnitPrice are separate strings with no link between them; the
         * class neither compares them nor derives one from the other.
         */
        private String saleUnitPrice;
        private String commodityId;

        public void setCommodityNum(String commodityNum) {
            this.commodityNum = commodityNum;
        }

        public void setSaleUnitPrice(String saleUnitPrice) {
            this.saleUnitPrice = saleUnitPrice;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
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

        public String getSaleUnitPrice() {
            return saleUnitPrice;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityId() {
            return commodityId;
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

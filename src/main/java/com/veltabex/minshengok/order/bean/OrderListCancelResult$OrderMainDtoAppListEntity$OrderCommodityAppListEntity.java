package com.veltabex.minshengok.order.bean;

/**
 * One commodity line of a cancelled order. Quantity, unit price and image are kept as the raw
 * strings received. Nothing here parses or checks them, so callers must cope with null or
 * non-numeric text.
 */
public class OrderListCancelResult$OrderMainDtoAppListEntity$OrderCommodityAppListEntity {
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

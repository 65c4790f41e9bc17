/*
 * Describes one purchased item as five text fields with setters and getters and no logic. Quantity
 * and price are strings, so any sum or product needs parsing first: Integer.parseInt("2") gives 2,
 * while an empty or null value makes the parse throw. In the order classes that declare their own
 * nested class with this name, that nested class is used instead of this one.
 */
package com.veltabex.minshengok.order.bean;

/**
 * 单个商品
 */

public class OrderCommodityAppListEntity {

    private String commodityImage;//商品图片地址
    private String commodityName;//商品名称
    private String commodityNum;//购买数量
    private String commoditySpecificationStr;//规格属性
    private String commodityUnitPrice;//商品小计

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

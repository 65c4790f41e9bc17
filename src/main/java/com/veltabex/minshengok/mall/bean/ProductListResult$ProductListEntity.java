package com.veltabex.minshengok.mall.bean;

import java.util.List;

/**
 * One product of a search page, with the promotions running on it.
 */
public class ProductListResult$ProductListEntity {
    private String commodityId;
    private String image;
    private String name;
    private double price;
    private double marketPrice;
    private List<ProductListResult$ProductListEntity$PromotionInfo> promotions;

    public String getCommodityId() {
        return commodityId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public List<ProductListResult$ProductListEntity$PromotionInfo> getPromotions() {
        return promotions;
    }
}

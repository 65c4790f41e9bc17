/*
 * Holds a product's price before and after promotion as doubles, each 0.0 until set; no arithmetic
 * or comparison between them happens here.
 */
package com.veltabex.minshengok.mall.bean;

public class ProductPrice {
    private double promotionAfterPrice;
    private double promotionBeforePrice;

    public void setPromotionAfterPrice(double promotionAfterPrice) {
        this.promotionAfterPrice = promotionAfterPrice;
    }

    public void setPromotionBeforePrice(double promotionBeforePrice) {
        this.promotionBeforePrice = promotionBeforePrice;
    }

    public double getPromotionAfterPrice() {
        return promotionAfterPrice;
    }

    public double getPromotionBeforePrice() {
        return promotionBeforePrice;
    }
}

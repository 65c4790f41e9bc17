package com.veltabex.minshengok.mall.bean;

/**
 * A promotion of a listed product; its type is "fullamountminus" (满减) or "2" (满赠).
 */
public class ProductListResult$ProductListEntity$PromotionInfo {
    private String promotionType;

    public String getPromotionType() {
        return promotionType;
    }
}

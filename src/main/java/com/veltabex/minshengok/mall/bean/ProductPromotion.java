package com.veltabex.minshengok.mall.bean;

import java.util.List;

/**
 * Promotion entries plus a flag for showing them.
 */
public class ProductPromotion {
    private List<ProductPromotion$PromotionListEntity> promotionList;
    /**
     * setShowPromotion and getShowPromotion read and write this field; false by default.
     */
    boolean showpromotion;

    public void setShowPromotion(boolean showpromotion) {
        this.showpromotion = showpromotion;
    }

    public boolean getShowPromotion() {
        return showpromotion;
    }

    public void setPromotionList(List<ProductPromotion$PromotionListEntity> promotionList) {
        this.promotionList = promotionList;
    }

    public List<ProductPromotion$PromotionListEntity> getPromotionList() {
        return promotionList;
    }
}

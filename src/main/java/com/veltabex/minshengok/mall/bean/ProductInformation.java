package com.veltabex.minshengok.mall.bean;

import java.util.List;

/**
 * List of name and value entries.
 */
public class ProductInformation {
    private List<ProductInformation$InformationListEntity> informationList;

    public void setInformationList(List<ProductInformation$InformationListEntity> informationList) {
        this.informationList = informationList;
    }

    /**
     * Returns informationList.
     */
    public List<ProductInformation$InformationListEntity> getPromotionList() {
        return informationList;
    }
}

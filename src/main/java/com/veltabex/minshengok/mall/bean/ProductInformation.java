/*
 * Holds a list of name and value pairs for a product, each kept in a static nested entity with
 * plain setters and getters.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.List;

public class ProductInformation {
    private List<InformationListEntity> informationList;

    public void setInformationList(List<InformationListEntity> informationList) {
        this.informationList = informationList;
    }

    /**
     * The only getter for informationList is named getPromotionList.
     */
    public List<InformationListEntity> getPromotionList() {
        return informationList;
    }

    public static class InformationListEntity {
        private String name;
        /**
         * Read and written through getValue and setValue.
         */
        private String values;

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.values = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return values;
        }
    }
}

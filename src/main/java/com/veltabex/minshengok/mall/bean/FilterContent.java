/*
 * Holds the four filter lists of a search reply. Each item pairs a display name with the value it
 * stands for: a brand id, a category code, a begin and end price, or a property id with its
 * values. The fields have no setters, and the getters return the stored lists themselves, so a
 * caller's change to a list shows in this object.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.List;

/**
 * Filter choices for a product search: brands, categories, preset price ranges and property
 * values.
 */
public class FilterContent {
    private List<BrandFilterItem> brandFilterList;
    private List<CategoryFilterItem> categoryFilterList;
    private List<PriceFilterItem> priceFilterList;
    private List<PropertyFilterItem> propertyFilterList;

    public List<BrandFilterItem> getBrandFilterList() {
        return brandFilterList;
    }

    public List<CategoryFilterItem> getCategoryFilterList() {
        return categoryFilterList;
    }

    public List<PriceFilterItem> getPriceFilterList() {
        return priceFilterList;
    }

    public List<PropertyFilterItem> getPropertyFilterList() {
        return propertyFilterList;
    }

    public static class BrandFilterItem {
        private String name;
        private String brandId;

        public String getName() {
            return name;
        }

        public String getBrandId() {
            return brandId;
        }
    }

    public static class CategoryFilterItem {
        private String name;
        private String categoryCode;

        public String getName() {
            return name;
        }

        public String getCategoryCode() {
            return categoryCode;
        }
    }

    public static class PriceFilterItem {
        private String name;
        /**
         * Both bounds stay strings as received; nothing here parses them or checks that begin is
         * below end.
         */
        private String beginPrice;
        private String endPrice;

        public String getName() {
            return name;
        }

        public String getBeginPrice() {
            return beginPrice;
        }

        public String getEndPrice() {
            return endPrice;
        }
    }

    public static class PropertyFilterItem {
        private String name;
        private String propId;
        /**
         * Values are nested per property, so two properties may each have a value with the same
         * name, told apart only by the list that holds them.
         */
        private List<PropValue> propValueList;

        public String getName() {
            return name;
        }

        public String getPropId() {
            return propId;
        }

        public List<PropValue> getPropValueList() {
            return propValueList;
        }

        public static class PropValue {
            private String name;
            private String propValueID;

            public String getName() {
                return name;
            }

            public String getPropValueID() {
                return propValueID;
            }
        }
    }
}

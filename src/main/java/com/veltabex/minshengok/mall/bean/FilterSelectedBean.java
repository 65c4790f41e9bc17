/*
 * Holds the current filter choices for a product list (category, brand, price range and chosen
 * properties) and reports each change to one registered observer. The brand, category and price
 * setters compare new and old values through the null-safe equals helper, and removeProperty
 * checks the map, so they notify only on a real change; putProperty notifies on every non-null id.
 * reSet returns everything to the starting category with no brand, prices or properties, sending
 * at most one notification.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 筛选条件结果
 */
public class FilterSelectedBean {
    private String originalCategoryId;
    private String categoryId;
    private String brandId;
    private String minPrice, maxPrice;
    /**
     * Insertion-ordered, so getPropertyStr lists values in the order their ids were first put.
     */
    private Map<String, String> selectedProperty = new LinkedHashMap<>();// Id -> value
    FilterSelectedResultObserver resultObserver;

    public FilterSelectedBean(String originCategoryId) {
        this.originalCategoryId = originCategoryId;
        categoryId = originalCategoryId;
    }

    public void setResultObserver(FilterSelectedResultObserver resultObserver) {
        this.resultObserver = resultObserver;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        if (!equals(this.brandId, brandId)) {
            this.brandId = brandId;
            notifyChange();
        }
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    /**
     * Arguments come as (max, min). If both parse and max is not strictly greater, they swap, so
     * ("10", "50") stores min "10" and max "50"; if either fails to parse, null included, they
     * swap regardless.
     */
    public void setPriceRange(String maxPrice, String minPrice) {
        try {
            double maxQ = Double.parseDouble(maxPrice);
            double minQ = Double.parseDouble(minPrice);
            if (!(maxQ > minQ)) {
                String temp = minPrice;
                minPrice = maxPrice;
                maxPrice = temp;
            }
        } catch (Exception e) {
            String temp = minPrice;
            minPrice = maxPrice;
            maxPrice = temp;
        }
        if (!equals(this.minPrice, minPrice) || !equals(this.maxPrice, maxPrice)) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            notifyChange();
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        if (!equals(this.categoryId, categoryId)) {
            this.categoryId = categoryId;
            notifyChange();
        }
    }

    /**
     * A null id is ignored; reusing an id replaces its value but keeps its first position in the
     * map.
     */
    public void putProperty(String propertyId, String propertyValue) {
        if (propertyId != null) {
            selectedProperty.put(propertyId, propertyValue);
            notifyChange();
        }
    }

    public void removeProperty(String tempkey) {
        if (selectedProperty.containsKey(tempkey)) {
            selectedProperty.remove(tempkey);
            notifyChange();
        }
    }

    /**
     * Joins values with "|" and drops the trailing one: {a: "red", b: "L"} gives "red|L", and an
     * empty map gives an empty string. A null value appears as the text "null".
     */
    public String getPropertyStr() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!selectedProperty.isEmpty()) {
            Set<String> proIds = selectedProperty.keySet();
            for (String id : proIds) {
                stringBuilder.append(selectedProperty.get(id)).append("|");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    public void reSet() {
        boolean notify = false;
        if (brandId != null) {
            brandId = null;
            notify = true;
        }
        if (categoryId != originalCategoryId) {
            categoryId = originalCategoryId;
            notify = true;
        }
        if (minPrice != null) {
            minPrice = null;
            notify = true;
        }
        if (maxPrice != null) {
            maxPrice = null;
            notify = true;
        }
        if (!selectedProperty.isEmpty()) {
            selectedProperty.clear();
            notify = true;
        }
        // A single notification covers however many fields were cleared, and none is sent if all
        // were already at their starting values.
        if (notify)
            notifyChange();
    }

    public void notifyChange() {
        if (resultObserver != null) resultObserver.onFilterSelectedResultChange(this);
    }

    /**
     * Null-safe: two nulls are equal, and a non-null first argument decides through its own
     * equals.
     */
    public static boolean equals(Object obj1, Object obj2) {
        if (obj1 == null)
            return obj2 == null;
        return obj1.equals(obj2);
    }

/**
 * 用于订阅 筛选条件中的 FilterSelectedResult
 *
 */

public interface FilterSelectedResultObserver {

    /**
     * 筛选的每次点选结果
     */
    void onFilterSelectedResultChange(FilterSelectedBean filterSelectedResult);
}
}

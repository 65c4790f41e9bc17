package com.veltabex.minshengok.mall.bean;

/**
 * Name and value pair; setValue and getValue use the field values.
 */
public class ProductInformation$InformationListEntity {
    private String name;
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

/*
 * Pairs a document type's id with its display name. Selected is the only mutable field and changes
 * only through setSelected.
 */
package com.veltabex.minshengok.pay.bean;

/**
 * 证件类型：编号和名称，以及在选择对话框中是否选中
 */
public class IDCard {
    private String id;
    private String name;
    private boolean selected;

    public IDCard(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Plain bean for one area record with its own code, its parent's id and code, display names, two
 * dates and a path string; each field has a setter and a getter and nothing else.
 */
package com.veltabex.minshengok.mall.bean;

/**
 * 收货地址内部的行政区划
 */
public class DeliverAddress {
    /**
     * The int fields default to 0 when unset, so a 0 area code or parent cannot be told apart from
     * a missing one.
     */
    private int id;
    private int areaCode;
    private String name;
    private int parent;
    private int parentAreaCode; // 父级行政区号
    private String orders;
    private String fullName;
    /**
     * Both dates are stored as long values; this class neither fixes nor converts their unit.
     */
    private long modifyDate;
    private String isAir;
    private long createDate;
    /**
     * treePath is kept as an opaque string and is not parsed here.
     */
    private String treePath;

    public void setId(int id) {
        this.id = id;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setParentAreaCode(int parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setIsAir(String isAir) {
        this.isAir = isAir;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    public int getId() {
        return id;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public String getName() {
        return name;
    }

    public int getParent() {
        return parent;
    }

    public int getParentAreaCode() {
        return parentAreaCode;
    }

    public String getOrders() {
        return orders;
    }

    public String getFullName() {
        return fullName;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public String getIsAir() {
        return isAir;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getTreePath() {
        return treePath;
    }
}

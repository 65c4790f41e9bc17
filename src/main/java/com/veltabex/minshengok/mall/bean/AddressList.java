/*
 * Gson-mapped wrapper around a list of address records. Each record is a static nested class of
 * plain String properties, each tied by @SerializedName to a JSON key of the same name, with one
 * setter and one getter per property and no further logic.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class AddressList {
    /**
     * Stays null until set directly or filled by deserialization.
     */
    private List<AddressResponseListEntity> addressResponseList;

    public void setAddressResponseList(List<AddressResponseListEntity> addressResponseList) {
        this.addressResponseList = addressResponseList;
    }

    public List<AddressResponseListEntity> getAddressResponseList() {
        return addressResponseList;
    }

/**
 * Static, so records can be created without an enclosing AddressList instance, which Gson relies
 * on when building the list elements.
 */
public static class AddressResponseListEntity {
    /**
     * Each annotation repeats its field name, so renaming a Java field keeps the JSON key
     * unchanged, while editing the annotation string changes the key that is read and written.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("areaName")
    private String areaName;
    @SerializedName("areaId")
    private String areaId;
    @SerializedName("address")
    private String address;
    @SerializedName("zipCode")
    private String zipCode;
    /**
     * Held as a String, like the id and every code field, so values arrive as text and are neither
     * checked nor converted here.
     */
    @SerializedName("defaultFlag")
    private String defaultFlag;
    /**
     * The four code fields are stored apart from the matching name fields below; setting one never
     * updates the other.
     */
    @SerializedName("provinceCode")
    private String provinceCode;
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("areaCode")
    private String areaCode;
    @SerializedName("regionCode")
    private String regionCode;

    /**
     * These names are independent of areaName; nothing here joins province, city and region names
     * into it.
     */
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("regionName")
    private String regionName;

    /**
     * Setters and getters only store and return the reference, with no validation or null
     * handling.
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
}

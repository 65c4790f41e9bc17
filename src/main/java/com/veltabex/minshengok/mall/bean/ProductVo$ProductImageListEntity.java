package com.veltabex.minshengok.mall.bean;

/**
 * One product image with thumbnail, medium and large fields.
 */
public class ProductVo$ProductImageListEntity {
    private String thumbnail;
    /**
     * isMain is an int and reads as 0 when never set.
     */
    private int isMain; // 是否主图
    private String medium;
    private String large;

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getIsMain() {
        return isMain;
    }

    public String getMedium() {
        return medium;
    }

    public String getLarge() {
        return large;
    }
}

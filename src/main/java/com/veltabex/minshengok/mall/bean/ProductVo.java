/*
 * Holds one product's details: identity, source system, prices, stock, purchase limit, images,
 * reductions, free-form properties and specifications, and activity and time strings. Most fields
 * have a setter and getter with no logic; the two nested beans describe reductions and images, and
 * ProductImageListEntity is the element type RollImagePagerAdapter keeps in its images list.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.List;
import java.util.Map;

public class ProductVo {
    private String id;
    private String platform; //	 来源系统
    /**
     * All three prices are doubles that default to 0.0, so an unset price reads the same as a zero
     * price.
     */
    private double marketPrice;// 市场价
    private int availableStock;// 库存
    private String activityNo;// 活动编号
    private double price;// 销售价
    /**
     * The image and reduction lists stay null until set, and their getters return the stored list
     * itself.
     */
    private List<ProductImageListEntity> productImageList;
    private List<ReductionListEntity> reductionList;
    private String name;
    /**
     * serverSystemTime and the community start and end times are strings; no parsing or comparison
     * happens here.
     */
    private String serverSystemTime;
    /**
     * restrictionNum defaults to 0 when unset, and this class checks no quantity against it or
     * against availableStock.
     */
    private int restrictionNum; // 商品限购数量
    /**
     * Each list entry is a map of string keys to string values; the list and its maps are stored
     * as given, without copying.
     */
    private List<Map<String, String>> properties; // 键值对
    private List<Map<String, String>> specifications;
    private double memberPrice; // 会员价
    private String communityEndTime;
    private String communityStartTime;
    private String activityOrder;
    /**
     * supplierId has a getter but no setter; nothing in this class assigns it.
     */
    private String supplierId; // 供应商编号

    public String getSupplierId() {
        return supplierId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setAvailableStock(int availableStock) {
        this.availableStock = availableStock;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductImageList(List<ProductImageListEntity> productImageList) {
        this.productImageList = productImageList;
    }

    public void setReductionList(List<ReductionListEntity> reductionList) {
        this.reductionList = reductionList;
    }

    public List<ReductionListEntity> getReductionList() {
        return reductionList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServerSystemTime(String serverSystemTime) {
        this.serverSystemTime = serverSystemTime;
    }

    public void setRestrictionNum(int restrictionNum) {
        this.restrictionNum = restrictionNum;
    }

    public void setProperties(List<Map<String, String>> properties) {
        this.properties = properties;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setCommunityEndTime(String communityEndTime) {
        this.communityEndTime = communityEndTime;
    }

    public void setCommunityStartTime(String communityStartTime) {
        this.communityStartTime = communityStartTime;
    }

    public void setActivityOrder(String activityOrder) {
        this.activityOrder = activityOrder;
    }

    public void setSpecifications(List<Map<String, String>> specifications) {
        this.specifications = specifications;
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getAvailableStock() {
        return availableStock;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductImageListEntity> getProductImageList() {
        return productImageList;
    }

    public String getName() {
        return name;
    }

    public String getServerSystemTime() {
        return serverSystemTime;
    }

    public int getRestrictionNum() {
        return restrictionNum;
    }

    public List<Map<String, String>> getProperties() {
        return properties;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public String getCommunityEndTime() {
        return communityEndTime;
    }

    public String getCommunityStartTime() {
        return communityStartTime;
    }

    public String getActivityOrder() {
        return activityOrder;
    }

    public List<Map<String, String>> getSpecifications() {
        return specifications;
    }

/**
 * Static nested bean for one reduction entry; its fields are package-private, so code in this
 * package can also reach them directly.
 */
public static class ReductionListEntity {
    String actionType;
    /**
     * isShow defaults to false and is exposed as getIsShow and setIsShow.
     */
    boolean isShow;
    String reductionId;
    String reductionName;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setReductionId(String reductionId) {
        this.reductionId = reductionId;
    }

    public void setReductionName(String reductionName) {
        this.reductionName = reductionName;
    }

    public String getReductionId() {
        return reductionId;
    }

    public String getReductionName() {
        return reductionName;
    }
}

    /**
     * Static nested bean for one product image; thumbnail, medium and large are separate strings
     * within the same image entry.
     */
    public static class ProductImageListEntity {
        private String thumbnail;
        /**
         * isMain is an int, 0 when unset; its other allowed values are not checked here.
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
}

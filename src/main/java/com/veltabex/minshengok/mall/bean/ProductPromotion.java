/*
 * Holds a product's promotion list together with a flag saying whether promotions are shown; each
 * promotion is a static nested bean of strings plus a show flag, with a setter and getter per
 * field.
 */
package com.veltabex.minshengok.mall.bean;

import java.util.List;

public class ProductPromotion {
    private List<PromotionListEntity> promotionList;
    /**
     * Package-private with no modifier, so classes in this package can read it directly as well as
     * through getShowPromotion; it is false until set.
     */
    boolean showpromotion;

    public void setShowPromotion(boolean showpromotion) {
        this.showpromotion = showpromotion;
    }

    public boolean getShowPromotion() {
        return showpromotion;
    }

    public void setPromotionList(List<PromotionListEntity> promotionList) {
        this.promotionList = promotionList;
    }

    public List<PromotionListEntity> getPromotionList() {
        return promotionList;
    }

public static class PromotionListEntity {
    /**
     * Start and end times are kept as strings and are neither parsed nor compared here.
     */
    private String startTime;
    private String promotionId;
    private String showName;
    /**
     * joinRangeType and actionType are plain strings; no allowed values are checked.
     */
    private String joinRangeType;
    private String name;
    private String actionType;
    private String endTime;
    /**
     * isShow is false until set and is exposed through getIsShow and setIsShow.
     */
    private boolean isShow;

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setJoinRangeType(String joinRangeType) {
        this.joinRangeType = joinRangeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getShowName() {
        return showName;
    }

    public String getJoinRangeType() {
        return joinRangeType;
    }

    public String getName() {
        return name;
    }

    public String getActionType() {
        return actionType;
    }

    public String getEndTime() {
        return endTime;
    }
}
}

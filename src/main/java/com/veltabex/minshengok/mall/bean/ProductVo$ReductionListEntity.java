package com.veltabex.minshengok.mall.bean;

/**
 * One reduction entry; its fields are package-visible and also read through getters.
 */
public class ProductVo$ReductionListEntity {
    String actionType;
    /**
     * isShow is false until set.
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

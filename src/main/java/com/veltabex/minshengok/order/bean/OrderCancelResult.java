/*
 * Carries a cancellation outcome as two strings, a description and a success flag; the flag is
 * text, so test it with equals, not as a boolean.
 */
package com.veltabex.minshengok.order.bean;

public class OrderCancelResult {
    private String describe;//描述
    private String isSuccess;//是否取消成功

    public String getDescribe() {
        return this.describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }
}

/*
 * Holds a response with a text message, an int result named obj and a success flag; obj is 0 and
 * success is false until set.
 */
package com.veltabex.minshengok.mall.bean;

public class RepertoryNum {
    private String message;
    private int obj;
    private boolean success;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObj(int obj) {
        this.obj = obj;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public int getObj() {
        return obj;
    }

    public boolean isSuccess() {
        return success;
    }
}

package com.veltabex.minshengok.mall.bean;

/**
 * Reply of the cart writes (add, modify, clean): the cart key the server keeps the cart under and
 * whether the write was done.
 */
public class AddCart {
    private String key;
    private boolean flag;

    public String getKey() {
        return key;
    }

    public boolean getFlag() {
        return flag;
    }
}

package com.veltabex.minshengok.mall.bean;

/**
 * Number of items in the user's cart.
 */
public class CartProductNum {
    private int number;

    public int getNumber() {
        return number;
    }
}

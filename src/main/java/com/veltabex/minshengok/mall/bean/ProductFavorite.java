/*
 * Holds a single int favorite value, which is 0 until set.
 */
package com.veltabex.minshengok.mall.bean;

public class ProductFavorite {
    private int favorite;

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getFavorite() {
        return favorite;
    }
}

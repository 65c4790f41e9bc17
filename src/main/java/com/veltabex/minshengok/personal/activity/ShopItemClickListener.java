/*
 * Click handler for a shop row's select button; it passes the shop bound at construction to
 * onShopSelected on the shop selection screen.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import com.veltabex.minshengok.personal.bean.CommunityShop;

class ShopItemClickListener implements View.OnClickListener {
    final CommunityShop shop;
    final SelectShopActivity activity;

    ShopItemClickListener(SelectShopActivity activity, CommunityShop communityShop) {
        this.activity = activity;
        this.shop = communityShop;
    }

    @Override
    public void onClick(View v) {
        activity.onShopSelected(shop);
    }
}

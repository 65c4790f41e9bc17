/*
 * Confirm handler for a shop dialog; it hands the shop chosen at construction to
 * AddressNavigator.deliverShop and then finishes the selection screen, so the shop is delivered
 * before the activity closes.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.DialogInterface;

import com.veltabex.minshengok.personal.AddressNavigator;
import com.veltabex.minshengok.personal.bean.CommunityShop;

class ShopConfirmDialogListener implements DialogInterface.OnClickListener {
    final CommunityShop shop;
    final SelectShopActivity activity;

    ShopConfirmDialogListener(SelectShopActivity activity, CommunityShop communityShop) {
        this.activity = activity;
        this.shop = communityShop;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddressNavigator.deliverShop(shop);
        activity.finish();
    }
}

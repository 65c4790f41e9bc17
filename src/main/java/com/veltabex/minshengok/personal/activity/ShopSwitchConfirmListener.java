/*
 * Confirm handler for switching the user's shop on the selection screen.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.DialogInterface;

import com.veltabex.minshengok.personal.bean.CommunityShop;

class ShopSwitchConfirmListener implements DialogInterface.OnClickListener {
    final CommunityShop shop;
    final SelectShopActivity activity;

    ShopSwitchConfirmListener(SelectShopActivity activity, CommunityShop communityShop) {
        this.activity = activity;
        this.shop = communityShop;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // ChangeShopCallback reads currentShop's id when a change succeeds, so currentShop is set
        // to the chosen shop before loadNearbyShopsForUser runs.
        activity.currentShop = shop;

        activity.loadNearbyShopsForUser();
    }
}

/*
 * Login callback for the buy-now path: once a user is ensured, it opens the account screen with
 * the product id, the buy quantity as text, the activity, shop and sale ids, and "1".
 */
package com.veltabex.minshengok.mall.activity;

import com.veltabex.minshengok.accounts.AccountNavigator;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class BuyAccountCallback implements UserCallback {
    final BuyRepertoryCallback parent;

    BuyAccountCallback(BuyRepertoryCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(User user) {
        AccountNavigator.launchWithStrings(parent.activity, parent.activity.productId, "" + parent.activity.buyNum, parent.activity.activityNo, parent.activity.communityShopId, parent.activity.communitySaleId, "1");
    }

    /**
     * A cancelled login does nothing, so the purchase simply stops here.
     */
    @Override
    public void onCancel() {
    }
}

/*
 * Login callback that, once the user is logged in, calls AccountNavigator.launchWithLists with the
 * five lists from the protocol's parameters (productNos, productNums, activityNos,
 * communityShopIds, communitySaleIds) and a final "1". On cancel it does nothing, and it touches
 * no lock.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.minshengok.accounts.AccountNavigator;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;
import com.veltabex.minshengok.webview.bean.WebViewProtol;

class LoginOrderListener implements UserCallback {

    final JsBridge bridge;
    final WebViewProtol protocol;

    LoginOrderListener(JsBridge bridge, WebViewProtol protocol) {
        this.bridge = bridge;
        this.protocol = protocol;
    }

    @Override
    public void onSuccess(User user) {
        // bridge.activity must be a BaseActivity, or this cast throws.
        AccountNavigator.launchWithLists((BaseActivity) bridge.activity,
                protocol.getParameters().getProductNos(),
                protocol.getParameters().getProductNums(),
                protocol.getParameters().getActivityNos(),
                protocol.getParameters().getCommunityShopIds(),
                protocol.getParameters().getCommunitySaleIds(), "1");
    }

    @Override
    public void onCancel() {

    }
}

package com.veltabex.minshengok.mall.activity;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.mall.bean.RepertoryNum;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

/**
 * Used when the stock check fails. It writes the quantity from the stock response to the cart, not
 * the one the user asked for.
 */
class RepertoryUserCallback implements UserCallback {
    final RepertoryNumCallback parent;
    final RepertoryNum repertoryNum;

    RepertoryUserCallback(RepertoryNumCallback parent, RepertoryNum repertoryNum) {
        this.parent = parent;
        this.repertoryNum = repertoryNum;
    }

    @Override
    public void onSuccess(User user) {
        String userId = user.getId();
        String token = user.getId();
        // For example, a request for 5 with obj 2 in the response sends "2" to the cart.
        int num = repertoryNum.getObj();
        RequestManager.forTag(this).newGsonRequest(TradeRequests.modifyCart(userId, token, parent.productNo, parent.activityNo, parent.communityShopId, parent.communitySaleId, num + ""),
                new RepertoryAddCartCallback(this, parent.activity, num));
    }

    @Override
    public void onCancel() {
    }
}

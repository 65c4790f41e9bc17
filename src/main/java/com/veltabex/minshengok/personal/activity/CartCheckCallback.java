/*
 * Checks the cart before the user's shop changes: a cart holding one or more items asks for
 * confirmation, while an empty cart goes straight to updateUserShop on the selection screen.
 */
package com.veltabex.minshengok.personal.activity;

import com.veltabex.framework.network.ui.SimpleListener;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.minshengok.mall.bean.CartProductNum;

class CartCheckCallback extends SimpleListener<CartProductNum> {
    final SelectShopActivity activity;

    CartCheckCallback(SelectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseRequest request, CartProductNum cartProductNum) {
        // 如果购物车有东西
        if (cartProductNum.getNumber() > 0) {
            // The confirm button runs CartClearConfirmListener; the cancel button is given no
            // listener.
            DialogFactory.showConfirm(activity, "", "搬家需要清空您购物车里的商品，是否继续？", "确定", new CartClearConfirmListener(this),
                    "取消", null);

        } else {
            activity.updateUserShop();
        }
    }
}

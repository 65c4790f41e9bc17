/*
 * Handles the add-to-cart reply for the request sent by SingleProductAddCartUserCallback. It
 * reaches the product activity through that callback's holder.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.bean.AddCart;

class SingleProductAddCartCallback extends BaseTask<AddCart>
{
    final SingleProductAddCartUserCallback parent;
    final String userId;

    SingleProductAddCartCallback(SingleProductAddCartUserCallback parent, Activity activity, String userId)
    {
        super(activity);
        this.parent = parent;
        this.userId = userId;
    }

    @Override
    public void onSuccess(AddCart result)
    {
        // On a true flag, the returned key is saved as the cart key and a success toast shows. A
        // false flag shows nothing.
        if (result.getFlag())
        {
            MallNavigator.setCartKey(parent.holder.activity, result.getKey());
            ToastUtil.showToast(parent.holder.activity, "添加购物车成功");
        }
        // The cart count is reloaded for this user whatever the flag was.
        parent.holder.activity.loadCartCount(userId);
    }
}

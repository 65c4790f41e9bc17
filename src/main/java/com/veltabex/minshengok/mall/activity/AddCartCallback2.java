/*
 * Handles the reply to a quantity change started from the cart screen, reaching the cart activity,
 * adapter, row position and new quantity through CartUserCallback and then its
 * RepertoryNumCallback parent.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.bean.AddCart;

class AddCartCallback2 extends BaseTask<AddCart> {
    final CartUserCallback parent;

    AddCartCallback2(CartUserCallback parent, Activity context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(AddCart obj) {
        // A non-empty key marks success; an empty key changes nothing, so the row keeps its old
        // quantity.
        if (!TextUtils.isEmpty(obj.getKey())) {
            ToastUtil.showToast(parent.parent.activity, "修改数量成功！");
            parent.parent.adapter.getProduct(parent.parent.position).setNum(parent.parent.num);
            parent.parent.adapter.notifyDataSetChanged();
            // Called after the row and adapter are updated, so collectChecked reads the new
            // quantity.
            parent.parent.activity.collectChecked();
        }
    }
}

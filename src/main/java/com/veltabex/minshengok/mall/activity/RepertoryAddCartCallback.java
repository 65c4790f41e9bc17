/*
 * Handles the reply to setting a cart row to the stock quantity the server reported: on a
 * non-empty key the row takes that quantity, the list redraws and checked items are recollected.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.AddCart;

class RepertoryAddCartCallback extends BaseTask<AddCart> {
    final RepertoryUserCallback parent;
    final int num;

    RepertoryAddCartCallback(RepertoryUserCallback parent, Activity context, int num) {
        super(context);
        this.parent = parent;
        // The stock number sent in the request, not the quantity the user asked for.
        this.num = num;
    }

    @Override
    public void onSuccess(AddCart obj) {
        if (!TextUtils.isEmpty(obj.getKey())) {
            parent.parent.adapter.getProduct(parent.parent.position).setNum(num);
            parent.parent.adapter.notifyDataSetChanged();
            parent.parent.activity.collectChecked();
        }
    }
}

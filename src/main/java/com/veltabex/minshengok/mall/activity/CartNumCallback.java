/*
 * Shows the server's cart item count in two badges on the single-product screen: the product page
 * badge and the one in the dialog held by dialogHolder, so both stay in step.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;
import android.view.View;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.CartProductNum;

class CartNumCallback extends BaseTask<CartProductNum> {
    final SingleProductActivity activity;

    CartNumCallback(SingleProductActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CartProductNum cartProductNum) {
        if (cartProductNum != null) {
            // Both badges show only for a positive count; zero, a negative count or a null reply
            // hides both with GONE, e.g. 3 shows "3" on each and 0 hides them.
            if (cartProductNum.getNumber() > 0) {
                activity.productBuyNum.setText(cartProductNum.getNumber() + "");
                activity.productBuyNum.setVisibility(View.VISIBLE);
                activity.dialogHolder.tvCartNum.setText(cartProductNum.getNumber() + "");
                activity.dialogHolder.tvCartNum.setVisibility(View.VISIBLE);
            } else {
                activity.productBuyNum.setVisibility(View.GONE);
                activity.dialogHolder.tvCartNum.setVisibility(View.GONE);
            }
        } else {
            activity.productBuyNum.setVisibility(View.GONE);
            activity.dialogHolder.tvCartNum.setVisibility(View.GONE);
        }
    }
}

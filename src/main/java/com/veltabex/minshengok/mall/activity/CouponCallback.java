/*
 * A UserCallback holding the product activity. onSuccess starts MyCouponsActivity from that
 * activity and ignores the User it is given; onCancel is empty, so the user stays on the product
 * page.
 */
package com.veltabex.minshengok.mall.activity;

import android.content.Intent;

import com.veltabex.minshengok.personal.activity.MyCouponsActivity;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

/**
 * After login it opens the user's coupons. A cancelled login does nothing.
 */
class CouponCallback implements UserCallback {
    final SingleProductActivity activity;

    CouponCallback(SingleProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        activity.startActivity(new Intent(activity, MyCouponsActivity.class));
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Turns a coupon list response into rows of the activity's shared list, then refreshes that list's
 * adapter and the empty view.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;
import android.view.View;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.bean.CouponListResult;
import com.veltabex.minshengok.personal.bean.CouponListResult.CouponEntity;

import java.util.HashMap;

/**
 * Fills the coupon list of the selected tab; the empty view shows when there are none.
 */
class CouponLoadCallback extends BaseTask<CouponListResult> {
    final MyCouponsActivity activity;

    CouponLoadCallback(MyCouponsActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(CouponListResult result) {
        // Clearing first makes each response replace the rows rather than add to them. The adapter
        // holds this same list object, so the list is refilled in place.
        activity.firstData.clear();
        // A null result or a null list leaves the rows empty, which then shows the empty view.
        if (result != null && result.getCouponList() != null) {
            for (CouponEntity coupon : result.getCouponList()) {
                HashMap<String, String> row = new HashMap<String, String>();
                row.put("name", coupon.getCouponName());
                row.put("date", coupon.getCouponTime());
                row.put("value", coupon.getCouponMoney());
                row.put("restriction", coupon.getRestriction());
                row.put("description", coupon.getDescription());
                activity.firstData.add(row);
            }
        }
        activity.firstAdapter.notifyDataSetChanged();
        // For example, a response with zero coupons leaves firstData empty, so the empty view
        // becomes VISIBLE.
        activity.emptyView.setVisibility(activity.firstData.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

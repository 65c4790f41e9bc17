package com.veltabex.minshengok.mall.activity;

import android.view.View;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.index.views.OnPageClickListener;

/**
 * Page click handler for the activity-details image pager that only shows a toast with the tapped
 * page's position followed by equals signs, e.g. position 2 shows "2=====".
 */
class ActivityImageClickListener implements OnPageClickListener {
    final ActivityDetailsActivity activity;

    ActivityImageClickListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageClick(View v, int position) {
        ToastUtil.showToast(activity, position + "=====");
    }
}

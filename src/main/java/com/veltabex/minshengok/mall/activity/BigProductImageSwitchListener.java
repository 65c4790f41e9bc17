/*
 * Keeps BigProductImageActivity's image counter in step with the roll view. On each switch it
 * shows the real index one-based, next to the total.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import com.veltabex.minshengok.index.views.rollview.RollViewSwitchListener;

class BigProductImageSwitchListener implements RollViewSwitchListener
{
    final BigProductImageActivity activity;

    BigProductImageSwitchListener(BigProductImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSwitched(View view, int position)
    {
        // For example, a real index of 2 with four image URLs shows "3" and "/4".
        int i = activity.imageAdapter.toRealPosition(position);
        activity.single_pro_text_navi.setText((i + 1) + "");
        activity.single_pro_text_navi_all.setText("/"
                + activity.imageUrls.length);
    }
}

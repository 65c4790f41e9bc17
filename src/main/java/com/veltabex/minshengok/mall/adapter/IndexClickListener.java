/*
 * On each tap, calls toRealPosition on the owning pager adapter with the position captured at
 * construction.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

class IndexClickListener implements View.OnClickListener {
    final RollImagePagerAdapter owner;
    private int position;
    public IndexClickListener(RollImagePagerAdapter rollImagePagerAdapter,
                              int i) {
        owner = rollImagePagerAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        owner.toRealPosition(position);
    }
}

/*
 * Pairs a drawee image view with the RollImagePagerAdapter that owns it.
 */
package com.veltabex.minshengok.mall.adapter;

import com.veltabex.framework.image.MsSimpleDraweeView;

class ImageHolder {
    MsSimpleDraweeView image;
    final RollImagePagerAdapter owner;

    ImageHolder(RollImagePagerAdapter rollImagePagerAdapter) {
        owner = rollImagePagerAdapter;
    }
}

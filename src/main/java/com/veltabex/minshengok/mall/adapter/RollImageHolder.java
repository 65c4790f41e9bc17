/*
 * Keeps a banner image view and its owning RollImageAdapter, stored as the view's tag for reuse.
 */
package com.veltabex.minshengok.mall.adapter;

import com.veltabex.framework.image.MsSimpleDraweeView;

class RollImageHolder {
    MsSimpleDraweeView image;
    final RollImageAdapter owner;

    RollImageHolder(RollImageAdapter newRollAdapter) {
        owner = newRollAdapter;
    }
}

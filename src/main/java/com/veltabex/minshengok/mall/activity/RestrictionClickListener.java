/*
 * Click handler that opens the quantity editing dialog with the current buy quantity and the
 * product's restriction number.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import com.veltabex.minshengok.mall.bean.ProductVo;

class RestrictionClickListener implements View.OnClickListener {
    final SingleProductActivity activity;
    final ProductVo vo;

    RestrictionClickListener(SingleProductActivity activity, ProductVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        activity.showEditNumDialog(activity.buyNum, vo.getRestrictionNum());
    }
}

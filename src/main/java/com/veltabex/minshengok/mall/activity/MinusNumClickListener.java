/*
 * Minus-button handler for the buy quantity on the single-product screen, which lowers buyNum by
 * one and resets both stepper buttons from the new value.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.bean.ProductVo;

class MinusNumClickListener implements View.OnClickListener {
    final SingleProductActivity activity;
    final ProductVo vo;

    MinusNumClickListener(SingleProductActivity activity, ProductVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        // The floor is 1: at 1 or below nothing changes and a toast says one item is the minimum.
        if (activity.buyNum > 1) {
            activity.buyNum--;
            activity.singleproductBtnNum.setText(activity.buyNum + "");
            if (activity.buyNum <= 1) {
                activity.singleproductBtnReduce.setEnabled(false);
            } else {
                activity.singleproductBtnReduce.setEnabled(true);
            }
            // The plus button re-enables once buyNum falls below the product's restriction number,
            // e.g. limit 5 with buyNum going from 5 to 4.
            if (activity.buyNum >= vo.getRestrictionNum()) {
                activity.singleproductBtnAdd.setEnabled(false);
            } else {
                activity.singleproductBtnAdd.setEnabled(true);
            }
        } else {
            ToastUtil.showToast(activity, "最少数量为一件");
        }
    }
}

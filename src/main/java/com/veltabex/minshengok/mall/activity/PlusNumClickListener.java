/*
 * Plus-button handler for the buy quantity on the single-product screen, which raises buyNum by
 * one up to the product's restriction number and resets both stepper buttons.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.bean.ProductVo;

class PlusNumClickListener implements View.OnClickListener {
    final SingleProductActivity activity;
    final ProductVo vo;

    PlusNumClickListener(SingleProductActivity activity, ProductVo vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        // At or above the limit nothing changes and a toast names the limit; with limit 3, buyNum
        // 2 becomes 3 and the plus button then disables.
        if (activity.buyNum >= vo.getRestrictionNum()) {
            ToastUtil.showToast(activity, "本商品最多只能购买" + vo.getRestrictionNum() + "件!");
        } else {
            activity.buyNum++;
            activity.singleproductBtnNum.setText(activity.buyNum + "");
            // The minus button enables only once buyNum is above 1.
            if (activity.buyNum <= 1) {
                activity.singleproductBtnReduce.setEnabled(false);
            } else {
                activity.singleproductBtnReduce.setEnabled(true);
            }
            if (activity.buyNum >= vo.getRestrictionNum()) {
                activity.singleproductBtnAdd.setEnabled(false);
            } else {
                activity.singleproductBtnAdd.setEnabled(true);
            }
        }
    }
}

/*
 * Fills and clears the four view fields of OrderDetailsPayedAdapter.ViewHolder: product image,
 * name or specification text, unit price and quantity. bind finds each view by id in the source
 * and casts it to the field's type, failing with the field's name if the view is absent or of
 * another type. unbind nulls the same four fields.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.image.MsSimpleDraweeView;

/**
 * 描述：订单详情ViewHolder注解
 */
public class OrderDetailsPayedAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsPayedAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.ivOrderLvProductPic = (MsSimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_order_lv_product_pic, "field 'ivOrderLvProductPic'"), R.id.iv_order_lv_product_pic, "field 'ivOrderLvProductPic'");
        target.tvProNameSku = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pro_name_sku, "field 'tvProNameSku'"), R.id.tv_pro_name_sku, "field 'tvProNameSku'");
        target.tvPayTrue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_true, "field 'tvPayTrue'"), R.id.tv_pay_true, "field 'tvPayTrue'");
        target.tvProNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pro_num, "field 'tvProNum'"), R.id.tv_pro_num, "field 'tvProNum'");
    }

    /**
     * Once unbound, the holder no longer references the row's views until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.ivOrderLvProductPic = null;
        target.tvProNameSku = null;
        target.tvPayTrue = null;
        target.tvProNum = null;
    }
}

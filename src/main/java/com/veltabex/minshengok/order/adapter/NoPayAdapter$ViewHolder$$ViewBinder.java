/*
 * Populates and clears the view fields of a NoPayAdapter.ViewHolder for one inflated unpaid-order
 * row. bind looks up each view by its resource id in the source through the Finder, casts it to
 * the field's declared type and stores it on the holder. unbind sets the same eight fields back to
 * null. The two methods cover the same fields, so no view stays referenced after unbinding.
 */
package com.veltabex.minshengok.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.view.AlphaButton;

/**
 * 描述：未支付的ViewHolder注解
 */
public class NoPayAdapter$ViewHolder$$ViewBinder<T extends NoPayAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup passes the field description twice, once to the required-view search and once to
     * the cast. A failure therefore names the field whose id is missing from the layout or whose
     * view is of another type. btnOrderCancel is stored as a TextView, not as a button type.
     */
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
        target.orderShopRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.order_shop_recyclerview, "field 'orderShopRecyclerview'"), R.id.order_shop_recyclerview, "field 'orderShopRecyclerview'");
        target.llRecyclerView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_recyclerView, "field 'llRecyclerView'"), R.id.ll_recyclerView, "field 'llRecyclerView'");
        target.btnOrderCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel'"), R.id.btn_order_cancel, "field 'btnOrderCancel'");
        target.btnPayNow = (AlphaButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow'"), R.id.btn_pay_now, "field 'btnPayNow'");
        target.llNoPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay'"), R.id.ll_no_pay, "field 'llNoPay'");
        target.tvPayTrue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_true, "field 'tvPayTrue'"), R.id.tv_pay_true, "field 'tvPayTrue'");
    }

    /**
     * After this call the holder holds no references to the row's views and cannot update the row
     * until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderNumber = null;
        target.tvOrderStatus = null;
        target.orderShopRecyclerview = null;
        target.llRecyclerView = null;
        target.btnOrderCancel = null;
        target.btnPayNow = null;
        target.llNoPay = null;
        target.tvPayTrue = null;
    }
}

/*
 * Wires the eight views of a PayedAdapter row to the fields of its ViewHolder and clears them
 * again. ButterKnife.bind(this, view) in the ViewHolder constructor applies bind.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class PayedAdapter$ViewHolder$$ViewBinder<T extends PayedAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each field is found by id in source and cast to its declared type. findRequiredView throws if
   * the id is missing, so item_order_shop_lv must contain all eight ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only appears in the error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.order_shop_recyclerview, "field 'orderShopRecyclerview'");
    target.orderShopRecyclerview = finder.castView(view, R.id.order_shop_recyclerview, "field 'orderShopRecyclerview'");
    view = finder.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel'");
    target.btnOrderCancel = finder.castView(view, R.id.btn_order_cancel, "field 'btnOrderCancel'");
    view = finder.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow'");
    target.btnPayNow = finder.castView(view, R.id.btn_pay_now, "field 'btnPayNow'");
    view = finder.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay'");
    target.llNoPay = finder.castView(view, R.id.ll_no_pay, "field 'llNoPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_true, "field 'tvPayTrue'");
    target.tvPayTrue = finder.castView(view, R.id.tv_pay_true, "field 'tvPayTrue'");
    view = finder.findRequiredView(source, R.id.cancelsub_ll, "field 'cancelSubLl'");
    target.cancelSubLl = finder.castView(view, R.id.cancelsub_ll, "field 'cancelSubLl'");
  }

  /**
   * Sets every bound field back to null, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.orderShopRecyclerview = null;
    target.btnOrderCancel = null;
    target.btnPayNow = null;
    target.llNoPay = null;
    target.tvPayTrue = null;
    target.cancelSubLl = null;
  }
}

/*
 * ButterKnife binder for AllOrderAdapter.ViewHolder. bind looks up the seven row views in the
 * inflated item layout by resource id and stores them in the holder's fields, and unbind sets the
 * same fields back to null. The ViewHolder constructor reaches bind through ButterKnife.bind, so
 * the ids and field names here must match the @Bind annotations on that class.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class AllOrderAdapter$ViewHolder$$ViewBinder<T extends AllOrderAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the row view. findRequiredView fails when an id is absent and names the quoted field
   * in the message. castView converts the found view to the field's declared type: TextView,
   * RecyclerView, AlphaButton or LinearLayout.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
    target.orderShopRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.order_shop_recyclerview, "field 'orderShopRecyclerview'"), R.id.order_shop_recyclerview, "field 'orderShopRecyclerview'");
    target.btnOrderCancel = finder.castView((View) finder.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel'"), R.id.btn_order_cancel, "field 'btnOrderCancel'");
    target.btnPayNow = finder.castView((View) finder.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow'"), R.id.btn_pay_now, "field 'btnPayNow'");
    target.llNoPay = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay'"), R.id.ll_no_pay, "field 'llNoPay'");
    target.tvPayTrue = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_true, "field 'tvPayTrue'"), R.id.tv_pay_true, "field 'tvPayTrue'");
  }

  /**
   * Clears every reference set in bind, so a released holder no longer points into the row layout.
   */
  @Override public void unbind(T target) {
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.orderShopRecyclerview = null;
    target.btnOrderCancel = null;
    target.btnPayNow = null;
    target.llNoPay = null;
    target.tvPayTrue = null;
  }
}

/*
 * Binds MyOrderActivity's content frame, two tab icons, two tab labels and two tab containers from
 * its layout. It also gives each tab container a click listener built from this binder and the
 * activity. Every lookup is required, so a missing id fails binding with the quoted description.
 * unbind clears all seven fields.
 */
package com.veltabex.minshengok.order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_order_shopping, "field 'ivOrderShopping'");
    target.ivOrderShopping = finder.castView(view, R.id.iv_order_shopping, "field 'ivOrderShopping'");
    view = finder.findRequiredView(source, R.id.tv_shopping_order, "field 'tvShoppingOrder'");
    target.tvShoppingOrder = finder.castView(view, R.id.tv_shopping_order, "field 'tvShoppingOrder'");
    view = finder.findRequiredView(source, R.id.iv_order_service, "field 'ivOrderService'");
    target.ivOrderService = finder.castView(view, R.id.iv_order_service, "field 'ivOrderService'");
    view = finder.findRequiredView(source, R.id.tv_service_order, "field 'tvServiceOrder'");
    target.tvServiceOrder = finder.castView(view, R.id.tv_service_order, "field 'tvServiceOrder'");
    // For the tab containers, the description names both the field and the method
    // 'changeToShopping', so an error for a missing view also mentions the click handler tied to
    // it.
    view = finder.findRequiredView(source, R.id.ll_order_shopping, "field 'llOrderShopping' and method 'changeToShopping'");
    target.llOrderShopping = finder.castView(view, R.id.ll_order_shopping, "field 'llOrderShopping'");
    // The listener is attached to the view just found, before the lookup for the next id replaces
    // the view variable.
    view.setOnClickListener(
      new ChangeToShoppingClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_order_service, "field 'llOrderService' and method 'changeToService'");
    target.llOrderService = finder.castView(view, R.id.ll_order_service, "field 'llOrderService'");
    view.setOnClickListener(
      new ChangeToServiceClickListener(this, target)
    );
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the two tab
   * containers.
   */
  @Override public void unbind(T target) {
    target.flContent = null;
    target.ivOrderShopping = null;
    target.tvShoppingOrder = null;
    target.ivOrderService = null;
    target.tvServiceOrder = null;
    target.llOrderShopping = null;
    target.llOrderService = null;
  }
}

/*
 * Butter Knife binder for ShopOrderFragment that assigns the four order-status tab views and the
 * tab cursor, and routes a click on any tab to selectTab with the clicked view. bind casts each
 * tab to the field's TextView type; unbind nulls all five fields.
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.soltafen.community.sale.R;

// Generated code from Butter Knife. Do not modify!
public class ShopOrderFragment$$ViewBinder<T extends com.veltabex.minshengok.order.fragments.ShopOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shopping_order_obligation, "field 'tvShoppingOrderObligation' and method 'selectTab'");
    target.tvShoppingOrderObligation = finder.castView(view, R.id.tv_shopping_order_obligation, "field 'tvShoppingOrderObligation'");
    // Each tab gets its own debounced listener, and passing v lets selectTab tell which tab was
    // tapped, by identity and by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.selectTab(v);
        }
      });
    // The pay tab's handler, like the others, calls the single selectTab method rather than a
    // method for each tab.
    view = finder.findRequiredView(source, R.id.tv_shopping_order_pay, "field 'tvShoppingOrderPay' and method 'selectTab'");
    target.tvShoppingOrderPay = finder.castView(view, R.id.tv_shopping_order_pay, "field 'tvShoppingOrderPay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.selectTab(v);
        }
      });
    // The cancelled and all tabs follow the same find, cast and listener steps.
    view = finder.findRequiredView(source, R.id.tv_shopping_order_cancel, "field 'tvShoppingOrderCancel' and method 'selectTab'");
    target.tvShoppingOrderCancel = finder.castView(view, R.id.tv_shopping_order_cancel, "field 'tvShoppingOrderCancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.selectTab(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shopping_order_all, "field 'tvShoppingOrderAll' and method 'selectTab'");
    target.tvShoppingOrderAll = finder.castView(view, R.id.tv_shopping_order_all, "field 'tvShoppingOrderAll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.selectTab(v);
        }
      });
    // The cursor is kept as a plain View with no click handler; ShopOrderFragment only animates
    // it.
    view = finder.findRequiredView(source, R.id.tab_cursor, "field 'tabCursor'");
    target.tabCursor = view;
  }

  /**
   * Clearing the references once the view is gone keeps the fragment from holding the detached
   * tabs.
   */
  @Override public void unbind(T target) {
    target.tvShoppingOrderObligation = null;
    target.tvShoppingOrderPay = null;
    target.tvShoppingOrderCancel = null;
    target.tvShoppingOrderAll = null;
    target.tabCursor = null;
  }
}

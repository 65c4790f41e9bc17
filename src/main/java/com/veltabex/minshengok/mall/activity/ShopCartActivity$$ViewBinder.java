/*
 * Binds the cart screen's views to the activity's fields and wires their click handlers. bind
 * looks up each required view by id and casts it into the matching field. For each clickable view
 * it also installs a debounced listener that forwards to one activity method. unbind nulls the
 * same twelve fields that bind filled. The description strings given to the finder name the field
 * and method, and ButterKnife uses them in the error it raises when a required view is missing
 * from the layout.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for views; for ButterKnife.bind(this) in the activity it is the
   * activity itself. The view local is reused for each view that needs both a field and a
   * listener.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'btn_edit' and method 'showDelete'");
    target.btn_edit = finder.castView(view, R.id.edit, "field 'btn_edit'");
    // Each listener keeps this binder and the target, but only the target is used when a click
    // arrives.
    view.setOnClickListener(new ShowDeleteClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'openAccount'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view.setOnClickListener(new OpenAccountClickListener(this, target));
    // Views without a click handler are found and cast in a single expression.
    target.moneyNum = finder.castView((View) finder.findRequiredView(source, R.id.money_num, "field 'moneyNum'"), R.id.money_num, "field 'moneyNum'");
    target.oldmoneyNum = finder.castView((View) finder.findRequiredView(source, R.id.old_money_num, "field 'oldmoneyNum'"), R.id.old_money_num, "field 'oldmoneyNum'");
    view = (View) finder.findRequiredView(source, R.id.buy_cb, "field 'buy_cb' and method 'selAllShopCart'");
    target.buy_cb = finder.castView(view, R.id.buy_cb, "field 'buy_cb'");
    view.setOnClickListener(new SelectAllBuyClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.delete_cb, "field 'delete_cb' and method 'selAllDeleteShopCart'");
    target.delete_cb = finder.castView(view, R.id.delete_cb, "field 'delete_cb'");
    view.setOnClickListener(new SelectAllDeleteClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'deleteShopCart'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DeleteCartClickListener(this, target));
    target.bottomBuyRl = finder.castView((View) finder.findRequiredView(source, R.id.top_bottom_buy, "field 'bottomBuyRl'"), R.id.top_bottom_buy, "field 'bottomBuyRl'");
    target.bottomDeleteRl = finder.castView((View) finder.findRequiredView(source, R.id.top_bottom_delete, "field 'bottomDeleteRl'"), R.id.top_bottom_delete, "field 'bottomDeleteRl'");
    target.bottomRL = finder.castView((View) finder.findRequiredView(source, R.id.bottom_rl, "field 'bottomRL'"), R.id.bottom_rl, "field 'bottomRL'");
    target.shopcartNull = finder.castView((View) finder.findRequiredView(source, R.id.shopcart_null, "field 'shopcartNull'"), R.id.shopcart_null, "field 'shopcartNull'");
    view = (View) finder.findRequiredView(source, R.id.shopcart_null_ll, "field 'shopcartNullLL' and method 'gotoSingleProduct'");
    target.shopcartNullLL = finder.castView(view, R.id.shopcart_null_ll, "field 'shopcartNullLL'");
    view.setOnClickListener(new GotoSingleProductClickListener(this, target));
  }

  /**
   * Only the fields are cleared here; the listeners installed in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btn_edit = null;
    target.btnBuy = null;
    target.moneyNum = null;
    target.oldmoneyNum = null;
    target.buy_cb = null;
    target.delete_cb = null;
    target.btnDelete = null;
    target.bottomBuyRl = null;
    target.bottomDeleteRl = null;
    target.bottomRL = null;
    target.shopcartNull = null;
    target.shopcartNullLL = null;
  }
}

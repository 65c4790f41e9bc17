/*
 * Looks up the five views that AllOrderActivity keeps in fields and assigns each one, cast to the
 * field's type, when ButterKnife binds that activity. unbind clears the same fields. Every lookup
 * is required, so binding must happen after the layout is set, and a missing id fails with the
 * quoted field name in the error.
 */
package com.veltabex.minshengok.order.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.view.refresh.MSRefreshView;

public class AllOrderActivity$$ViewBinder<T extends AllOrderActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_shopping_order, "field 'lvMyShoppingOrder'");
    target.lvMyShoppingOrder = finder.castView(view, R.id.lv_my_shopping_order, "field 'lvMyShoppingOrder'");
    // The field refreshAll is bound to the id refresh_nopay, so the field name and the id do not
    // match; renaming either one means updating both the layout and this binding.
    view = finder.findRequiredView(source, R.id.refresh_nopay, "field 'refreshAll'");
    target.refreshAll = finder.castView(view, R.id.refresh_nopay, "field 'refreshAll'");
    view = finder.findRequiredView(source, R.id.tv_order_null_tip, "field 'tvOrderNullTip'");
    target.tvOrderNullTip = finder.castView(view, R.id.tv_order_null_tip, "field 'tvOrderNullTip'");
    view = finder.findRequiredView(source, R.id.btn_order_refresh, "field 'btnOrderRefresh'");
    target.btnOrderRefresh = finder.castView(view, R.id.btn_order_refresh, "field 'btnOrderRefresh'");
    view = finder.findRequiredView(source, R.id.view_order_null, "field 'rlOrderNull'");
    target.rlOrderNull = finder.castView(view, R.id.view_order_null, "field 'rlOrderNull'");
  }

  /**
   * Each field is set back to null so the activity stops holding its views after unbinding; a
   * field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.lvMyShoppingOrder = null;
    target.refreshAll = null;
    target.tvOrderNullTip = null;
    target.btnOrderRefresh = null;
    target.rlOrderNull = null;
  }
}

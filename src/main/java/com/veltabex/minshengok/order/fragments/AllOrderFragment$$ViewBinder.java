/*
 * Wires AllOrderFragment to its layout. bind looks up five views by id in source, casts four of
 * them to the target's field types, stores them in the fragment's fields and attaches the refresh
 * click. unbind clears the same five fields so the fragment holds no view references afterwards.
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so each
        // of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.lv_my_shopping_order, "field 'lvMyShoppingOrderAll'");
        target.lvMyShoppingOrderAll = finder.castView(view, R.id.lv_my_shopping_order, "field 'lvMyShoppingOrderAll'");
        view = finder.findRequiredView(source, R.id.refresh_nopay, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_nopay, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tv_order_null_tip, "field 'tvOrderNullTip'");
        target.tvOrderNullTip = finder.castView(view, R.id.tv_order_null_tip, "field 'tvOrderNullTip'");
        view = finder.findRequiredView(source, R.id.btn_order_refresh, "field 'btnOrderRefresh' and method 'refresh'");
        target.btnOrderRefresh = finder.castView(view, R.id.btn_order_refresh, "field 'btnOrderRefresh'");
        // DebouncingOnClickListener collapses taps that land in the same main-thread pass into a
        // single refresh call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.refresh();
            }
        });
        // rlOrderNull is declared as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.view_order_null, "field 'rlOrderNull'");
        target.rlOrderNull = view;
    }

    @Override public void unbind(T target) {
        target.lvMyShoppingOrderAll = null;
        target.refreshView = null;
        target.tvOrderNullTip = null;
        target.btnOrderRefresh = null;
        target.rlOrderNull = null;
    }
}

/*
 * Wires CancelFragment to its layout. bind finds five views by id in source, casts four of them to
 * their field types, assigns them and hooks the refresh button to refresh. unbind nulls the same
 * five fields.
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

public class CancelFragment$$ViewBinder<T extends CancelFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing from the inflated
        // layout.
        view = finder.findRequiredView(source, R.id.lv_my_shopping_order, "field 'lvMyShoppingOrderCancel'");
        target.lvMyShoppingOrderCancel = finder.castView(view, R.id.lv_my_shopping_order, "field 'lvMyShoppingOrderCancel'");
        view = finder.findRequiredView(source, R.id.refresh_nopay, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_nopay, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tv_order_null_tip, "field 'tvOrderNullTip'");
        target.tvOrderNullTip = finder.castView(view, R.id.tv_order_null_tip, "field 'tvOrderNullTip'");
        view = finder.findRequiredView(source, R.id.btn_order_refresh, "field 'btnOrderRefresh' and method 'refresh'");
        target.btnOrderRefresh = finder.castView(view, R.id.btn_order_refresh, "field 'btnOrderRefresh'");
        // Debouncing collapses taps that land in the same main-thread pass into one refresh call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.refresh();
            }
        });
        view = finder.findRequiredView(source, R.id.view_order_null, "field 'rlOrderNull'");
        target.rlOrderNull = view;
    }

    /**
     * Clearing the fields drops the fragment's hold on views that no longer exist.
     */
    @Override public void unbind(T target) {
        target.lvMyShoppingOrderCancel = null;
        target.refreshView = null;
        target.tvOrderNullTip = null;
        target.btnOrderRefresh = null;
        target.rlOrderNull = null;
    }
}

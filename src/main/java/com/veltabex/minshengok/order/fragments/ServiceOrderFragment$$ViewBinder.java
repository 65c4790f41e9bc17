/*
 * Butter Knife binder for ServiceOrderFragment that stores the group-buy row in rlGroupBuy and
 * makes a click on it call openGroupOrder(); unbind clears the field.
 */
package com.veltabex.minshengok.order.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.soltafen.community.sale.R;

// Generated code from Butter Knife. Do not modify!
public class ServiceOrderFragment$$ViewBinder<T extends com.veltabex.minshengok.order.fragments.ServiceOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_group_buy, "field 'rlGroupBuy' and method 'openGroupOrder'");
    target.rlGroupBuy = finder.castView(view, R.id.rl_group_buy, "field 'rlGroupBuy'");
    // Debounced, so a quick double tap yields one openGroupOrder() call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openGroupOrder();
        }
      });
  }

  @Override public void unbind(T target) {
    target.rlGroupBuy = null;
  }
}

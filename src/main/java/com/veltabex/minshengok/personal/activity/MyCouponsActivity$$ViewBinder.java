/*
 * Binds MyCouponsActivity's coupon list, its three tab views and its empty view from the source,
 * and gives each tab its own click listener. Unbind nulls all five fields.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class MyCouponsActivity$$ViewBinder<T extends com.veltabex.minshengok.personal.activity.MyCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_coupon_list, "field 'firstList'");
    target.firstList = finder.castView(view, R.id.activity_coupon_list, "field 'firstList'");
    view = finder.findRequiredView(source, R.id.activity_coupon_tab_usable, "field 'firstTab' and method 'selectTab'");
    target.firstTab = finder.castView(view, R.id.activity_coupon_tab_usable, "field 'firstTab'");
    // The description names selectTab as this tab's method. The activity's selectTab tells the
    // tabs apart by comparing the clicked view with secondTab and thirdTab, and treats any other
    // view as the first tab.
    view.setOnClickListener(new CouponsTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.activity_coupon_tab_used, "field 'secondTab' and method 'selectTab'");
    target.secondTab = finder.castView(view, R.id.activity_coupon_tab_used, "field 'secondTab'");
    view.setOnClickListener(new CouponsTabClickListenerTwo(this, target));
    view = finder.findRequiredView(source, R.id.activity_coupon_tab_expired, "field 'thirdTab' and method 'selectTab'");
    target.thirdTab = finder.castView(view, R.id.activity_coupon_tab_expired, "field 'thirdTab'");
    view.setOnClickListener(new CouponsTabClickListenerThree(this, target));
    // This is bound in the same bind call as the tabs, so it exists before the first selectTab in
    // onCreate sets its visibility.
    view = finder.findRequiredView(source, R.id.activity_coupon_empty, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.activity_coupon_empty, "field 'emptyView'");
  }

  /**
   * Every field assigned in bind is cleared here.
   */
  @Override public void unbind(T target) {
    target.firstList = null;
    target.firstTab = null;
    target.secondTab = null;
    target.thirdTab = null;
    target.emptyView = null;
  }
}

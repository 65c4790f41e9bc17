/*
 * Binds EditAddressListActivity's list, content layout, empty-state layout and add-address text to
 * their ids through ButterKnife's Finder, and routes taps on that text to openAddAddressByText.
 * Every lookup is required, so bind fails if the inflated layout lacks any of the four ids; unbind
 * nulls the same four fields.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

public class EditAddressListActivity$$ViewBinder<T extends com.veltabex.minshengok.personal.activity.EditAddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_lv, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.address_lv, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.address_rl, "field 'addressRl'");
    target.addressRl = finder.castView(view, R.id.address_rl, "field 'addressRl'");
    view = finder.findRequiredView(source, R.id.address_null_rl, "field 'addressNullRl'");
    target.addressNullRl = finder.castView(view, R.id.address_null_rl, "field 'addressNullRl'");
    // The text view is both a field and the click target, and the debouncing listener filters
    // rapid repeated taps.
    view = finder.findRequiredView(source, R.id.address_btn_tv, "field 'addressBtnTv' and method 'openAddAddressByText'");
    target.addressBtnTv = finder.castView(view, R.id.address_btn_tv, "field 'addressBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openAddAddressByText();
      }
    });
  }

  @Override public void unbind(T target) {
    target.addressList = null;
    target.addressRl = null;
    target.addressNullRl = null;
    target.addressBtnTv = null;
  }
}

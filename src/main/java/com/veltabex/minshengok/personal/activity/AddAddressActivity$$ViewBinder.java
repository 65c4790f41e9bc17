/*
 * Wires AddAddressActivity's annotated fields and click handlers to the views of the given source
 * through ButterKnife's Finder. bind must run after the layout is inflated, because each lookup
 * uses findRequiredView, which fails when an id is absent. Three views also get click listeners
 * that call back into the target: the location row opens the area picker, the button submits the
 * form and the checkbox image toggles the default flag. unbind clears only the eight field
 * references set here and leaves the listeners on the views.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

public class AddAddressActivity$$ViewBinder<T extends com.veltabex.minshengok.personal.activity.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves as both the field and the click target, so the listener is attached to
    // the view just looked up before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.address_location, "field 'addressLocation' and method 'openAddressChoose'");
    target.addressLocation = finder.castView(view, R.id.address_location, "field 'addressLocation'");
    // DebouncingOnClickListener filters rapid repeated taps, which helps keep a quick double tap
    // from starting the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openAddressChoose();
      }
    });
    view = finder.findRequiredView(source, R.id.address_location_now, "field 'addressLocationNow'");
    target.addressLocationNow = finder.castView(view, R.id.address_location_now, "field 'addressLocationNow'");
    view = finder.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'addAddress'");
    target.btnAddress = finder.castView(view, R.id.btn_address, "field 'btnAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.address_name_et, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name_et, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone_et, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone_et, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address_detailed_et, "field 'addressDetailed'");
    target.addressDetailed = finder.castView(view, R.id.address_detailed_et, "field 'addressDetailed'");
    view = finder.findRequiredView(source, R.id.address_check_cb, "field 'addressCheck' and method 'updateCheck'");
    target.addressCheck = finder.castView(view, R.id.address_check_cb, "field 'addressCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.address_zipcode_et, "field 'addressZipCode'");
    target.addressZipCode = finder.castView(view, R.id.address_zipcode_et, "field 'addressZipCode'");
  }

  @Override public void unbind(T target) {
    target.addressLocation = null;
    target.addressLocationNow = null;
    target.btnAddress = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressDetailed = null;
    target.addressCheck = null;
    target.addressZipCode = null;
  }
}

/*
 * Forwards a click to MallWebViewFragment.openShopCart. Butter Knife's DebouncingOnClickListener
 * drops clicks that follow the handled one too closely.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallWebViewShopCartClickListener extends DebouncingOnClickListener {
  final MallWebViewFragment$$ViewBinder binder;
  final MallWebViewFragment target;

  MallWebViewShopCartClickListener(MallWebViewFragment$$ViewBinder binder, MallWebViewFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.openShopCart();
  }
}

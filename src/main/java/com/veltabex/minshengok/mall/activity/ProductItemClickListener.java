/*
 * Hands each product list item tap unchanged to ProductListActivtiy.onItemClick, keeping parent,
 * view, position and id; no debouncing is applied, unlike the button listeners.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
  final ProductListActivtiy$$ViewBinder binder;
  final ProductListActivtiy activity;

  ProductItemClickListener(ProductListActivtiy$$ViewBinder binder, ProductListActivtiy activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}

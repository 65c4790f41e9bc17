/*
 * Passes every item tap on the product list straight to ProductListActivtiy.onItemClick with the
 * same parent, view, position and id; unlike the button listeners it applies no debouncing.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;
import android.widget.AdapterView;

class ProductItemClickDelegate implements AdapterView.OnItemClickListener {
  final ProductListActivtiy$$ViewBinder binder;
  final ProductListActivtiy activity;

  ProductItemClickDelegate(ProductListActivtiy$$ViewBinder binder, ProductListActivtiy activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(parent, view, position, id);
  }
}

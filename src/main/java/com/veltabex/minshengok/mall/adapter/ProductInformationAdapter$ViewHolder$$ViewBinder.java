/*
 * ButterKnife binder for ProductInformationAdapter.ViewHolder: bind copies the name and number
 * TextViews of a row into the holder, and unbind clears both fields.
 */
package com.veltabex.minshengok.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class ProductInformationAdapter$ViewHolder$$ViewBinder<T extends ProductInformationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row lacks the ID, so the row
    // layout must contain both views.
    view = finder.findRequiredView(source, R.id.product_information_name_tv, "field 'product_information_name_tv'");
    target.product_information_name_tv = finder.castView(view, R.id.product_information_name_tv, "field 'product_information_name_tv'");
    view = finder.findRequiredView(source, R.id.product_information_num_tv, "field 'product_information_num_tv'");
    target.product_information_num_tv = finder.castView(view, R.id.product_information_num_tv, "field 'product_information_num_tv'");
  }

  @Override public void unbind(T target) {
    target.product_information_name_tv = null;
    target.product_information_num_tv = null;
  }
}

/*
 * Binds and clears the single image field of a ProductImageAdapter holder. bind finds
 * iv_account_item_image under source, fails if it is absent, casts it to the field's type and
 * stores it. unbind sets that field back to null.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class ProductImageAdapter$ViewHolder$$ViewBinder<T extends ProductImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_account_item_image, "field 'ivAccountItemImage'");
    target.ivAccountItemImage = finder.castView(view, R.id.iv_account_item_image, "field 'ivAccountItemImage'");
  }

  @Override public void unbind(T target) {
    target.ivAccountItemImage = null;
  }
}

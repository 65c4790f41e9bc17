/*
 * Binds the single ImageView that shows the QR code to MyCodeActivity's codeimg_iv field, fails if
 * the id is absent, and nulls that field on unbind.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class MyCodeActivity$$ViewBinder<T extends com.veltabex.minshengok.personal.activity.MyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.codeimg_iv, "field 'codeimg_iv'");
    target.codeimg_iv = finder.castView(view, R.id.codeimg_iv, "field 'codeimg_iv'");
  }

  @Override public void unbind(T target) {
    target.codeimg_iv = null;
  }
}

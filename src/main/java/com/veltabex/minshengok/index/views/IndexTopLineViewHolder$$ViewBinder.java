/*
 * Butter Knife binder for the top-line floor: bind finds the two message text views by id, casts
 * them and stores them on the holder, and unbind nulls both fields. A missing or wrongly typed
 * view fails with an exception naming the field.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

/** Generated class from Butter Knife. Do not modify! */
public class IndexTopLineViewHolder$$ViewBinder<T extends com.veltabex.minshengok.index.views.IndexTopLineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg1, "field 'tvMsg1'");
    target.tvMsg1 = finder.castView(view, R.id.tv_msg1, "field 'tvMsg1'");
    view = finder.findRequiredView(source, R.id.tv_msg2, "field 'tvMsg2'");
    target.tvMsg2 = finder.castView(view, R.id.tv_msg2, "field 'tvMsg2'");
  }

  @Override public void unbind(T target) {
    target.tvMsg1 = null;
    target.tvMsg2 = null;
  }
}

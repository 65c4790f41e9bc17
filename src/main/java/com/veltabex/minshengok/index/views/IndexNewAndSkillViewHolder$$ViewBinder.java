/*
 * Assigns the left and right images of an IndexNewAndSkillViewHolder. It finds iv_left and
 * iv_right in the source and casts them to their field types, and unbind nulls both. A missing id
 * makes bind fail.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class IndexNewAndSkillViewHolder$$ViewBinder<T extends IndexNewAndSkillViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
  }

  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.ivRight = null;
  }
}

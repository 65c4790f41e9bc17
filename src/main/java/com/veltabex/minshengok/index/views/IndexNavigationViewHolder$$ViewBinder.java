/*
 * Wires the two views of an IndexNavigationViewHolder. bind looks up viewPager and vpIndicator by
 * resource id in the source and casts each to its field's type, and findRequiredView fails when an
 * id is missing. unbind clears both fields.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class IndexNavigationViewHolder$$ViewBinder<T extends IndexNavigationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.vp_indicator, "field 'vpIndicator'");
    target.vpIndicator = finder.castView(view, R.id.vp_indicator, "field 'vpIndicator'");
  }

  /**
   * Only the field references are cleared here; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.vpIndicator = null;
  }
}

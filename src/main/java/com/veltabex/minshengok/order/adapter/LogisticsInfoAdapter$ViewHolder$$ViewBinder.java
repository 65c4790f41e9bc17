/*
 * ButterKnife binder for LogisticsInfoAdapter.ViewHolder. bind finds the two text views and two
 * connector-line views in a timeline row by id, and unbind nulls them again. The ids must match
 * the @Bind annotations on that ViewHolder.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class LogisticsInfoAdapter$ViewHolder$$ViewBinder<T extends LogisticsInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.tvItemLogisticsInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_logistics_info, "field 'tvItemLogisticsInfo'"), R.id.tv_item_logistics_info, "field 'tvItemLogisticsInfo'");
    // The line fields are declared as plain View, so they are assigned with a cast and no castView
    // step.
    target.lineBottom = (View) finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineTop = (View) finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.tvItemLogisticsTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_logistics_time, "field 'tvItemLogisticsTime'"), R.id.tv_item_logistics_time, "field 'tvItemLogisticsTime'");
  }

  @Override public void unbind(T target) {
    target.tvItemLogisticsInfo = null;
    target.lineBottom = null;
    target.lineTop = null;
    target.tvItemLogisticsTime = null;
  }
}

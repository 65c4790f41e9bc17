/*
 * Binds the scan list screen's one ListView into ScanListActivity's field, and clears that field
 * again on unbind.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class ScanListActivity$$ViewBinder<T extends ScanListActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scanlist_lv, "field 'scanlist_lv'");
    target.scanlist_lv = finder.castView(view, R.id.scanlist_lv, "field 'scanlist_lv'");
  }

  @Override public void unbind(T target) {
    target.scanlist_lv = null;
  }
}

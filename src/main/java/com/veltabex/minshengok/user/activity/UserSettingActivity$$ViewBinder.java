/*
 * Binds the settings layout to a UserSettingActivity. bind looks up four views by id and casts
 * them into the target's fields. The personal data row, the quit button and the clear cache row
 * each get a debounced listener that passes the clicked view to switchByViewOnclick. unbind nulls
 * the four fields.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_personal_data, "field 'rlPersonalData' and method 'switchByViewOnclick'");
    target.rlPersonalData = finder.castView(view, R.id.rl_personal_data, "field 'rlPersonalData'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          // Passing clickedView lets the single handler tell the three views apart by id.
          target.switchByViewOnclick(clickedView);
        }
      });
    // The quit button's id is stored in the field rlCheckUpdata, and the description string names
    // that field, so a failed lookup reports the field name.
    view = finder.findRequiredView(source, R.id.btn_quit, "field 'rlCheckUpdata' and method 'switchByViewOnclick'");
    target.rlCheckUpdata = finder.castView(view, R.id.btn_quit, "field 'rlCheckUpdata'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.switchByViewOnclick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'switchByViewOnclick'");
    target.rlClearCache = finder.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.switchByViewOnclick(clickedView);
        }
      });
    // tvVersion gets no listener; it only shows the version text.
    view = finder.findRequiredView(source, R.id.tv_check_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_check_version, "field 'tvVersion'");
  }

  @Override public void unbind(T target) {
    target.rlPersonalData = null;
    target.rlCheckUpdata = null;
    target.rlClearCache = null;
    target.tvVersion = null;
  }
}

/*
 * Binds MyScanActivity's two text views and three clickable rows from the source, giving each row
 * its own listener class. Unbind nulls all five fields.
 */
package com.veltabex.minshengok.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class MyScanActivity$$ViewBinder<T extends com.veltabex.minshengok.personal.activity.MyScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // scan_num_tv and myscan_codeedit_tv get no listener; only the three rows react to clicks.
    view = finder.findRequiredView(source, R.id.scan_num_tv, "field 'scan_num_tv'");
    target.scan_num_tv = finder.castView(view, R.id.scan_num_tv, "field 'scan_num_tv'");
    view = finder.findRequiredView(source, R.id.myscan_codeedit_tv, "field 'myscan_codeedit_tv'");
    target.myscan_codeedit_tv = finder.castView(view, R.id.myscan_codeedit_tv, "field 'myscan_codeedit_tv'");
    // The description names gotoMyCode as this row's method; it does nothing until the invite data
    // has loaded.
    view = finder.findRequiredView(source, R.id.rl_my_code, "field 'rl_my_code' and method 'gotoMyCode'");
    target.rl_my_code = finder.castView(view, R.id.rl_my_code, "field 'rl_my_code'");
    view.setOnClickListener(new MyCodeClickListener(this, target));
    // The description names gotoMyScanCode, which opens the same code screen as the row above.
    view = finder.findRequiredView(source, R.id.rl_my_scan_code, "field 'rl_my_scan_code' and method 'gotoMyScanCode'");
    target.rl_my_scan_code = finder.castView(view, R.id.rl_my_scan_code, "field 'rl_my_scan_code'");
    view.setOnClickListener(new MyScanCodeClickListener(this, target));
    // The description names gotoScanRecord, which opens the record list whether or not the invite
    // data has loaded.
    view = finder.findRequiredView(source, R.id.rl_scan_record, "field 'rl_scan_record' and method 'gotoScanRecord'");
    target.rl_scan_record = finder.castView(view, R.id.rl_scan_record, "field 'rl_scan_record'");
    view.setOnClickListener(new ScanRecordClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.scan_num_tv = null;
    target.myscan_codeedit_tv = null;
    target.rl_my_code = null;
    target.rl_my_scan_code = null;
    target.rl_scan_record = null;
  }
}

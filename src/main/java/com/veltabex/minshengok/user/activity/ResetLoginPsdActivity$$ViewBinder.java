/*
 * Wires the password-reset screen's views into a ResetLoginPsdActivity: bind finds each view by id
 * in source, casts it and stores it on target. It attaches debounced click listeners so the code
 * button calls getIdentifyingCode and the commit button calls login. unbind sets all ten fields
 * back to null and leaves the listeners on the views.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

public class ResetLoginPsdActivity$$ViewBinder<T extends ResetLoginPsdActivity> implements ViewBinder<T> {
  /**
   * All lookups are required, so a missing view stops binding with an error naming the quoted
   * field and leaves the fields bound so far set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_resetpsd_phone, "field 'etResetpsdPhone'");
    target.etResetpsdPhone = finder.castView(view, R.id.et_resetpsd_phone, "field 'etResetpsdPhone'");
    view = finder.findRequiredView(source, R.id.v_sms_title, "field 'vSmsTitle'");
    target.vSmsTitle = finder.castView(view, R.id.v_sms_title, "field 'vSmsTitle'");
    view = finder.findRequiredView(source, R.id.btn_resetpsd_identifying, "field 'btnResetpsdIdentifying' and method 'getIdentifyingCode'");
    target.btnResetpsdIdentifying = finder.castView(view, R.id.btn_resetpsd_identifying, "field 'btnResetpsdIdentifying'");
    // Attached before view is reassigned, so it goes on the code button; rapid repeat taps are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getIdentifyingCode();
      }
    });
    view = finder.findRequiredView(source, R.id.v_pwd_title, "field 'vPwdTitle'");
    target.vPwdTitle = finder.castView(view, R.id.v_pwd_title, "field 'vPwdTitle'");
    view = finder.findRequiredView(source, R.id.et_resetpsd_pwd, "field 'etResetpsdPwd'");
    target.etResetpsdPwd = finder.castView(view, R.id.et_resetpsd_pwd, "field 'etResetpsdPwd'");
    view = finder.findRequiredView(source, R.id.v_username, "field 'vUsername'");
    target.vUsername = finder.castView(view, R.id.v_username, "field 'vUsername'");
    view = finder.findRequiredView(source, R.id.et_resetpsd_pwd_confirm, "field 'etResetpsdPwdConfirm'");
    target.etResetpsdPwdConfirm = finder.castView(view, R.id.et_resetpsd_pwd_confirm, "field 'etResetpsdPwdConfirm'");
    // The commit button's method is named login, though here it submits the password reset.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'login'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.et_resetpsd_sms, "field 'etResetpsdSms'");
    target.etResetpsdSms = finder.castView(view, R.id.et_resetpsd_sms, "field 'etResetpsdSms'");
  }

  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.etResetpsdPhone = null;
    target.vSmsTitle = null;
    target.btnResetpsdIdentifying = null;
    target.vPwdTitle = null;
    target.etResetpsdPwd = null;
    target.vUsername = null;
    target.etResetpsdPwdConfirm = null;
    target.btnCommit = null;
    target.etResetpsdSms = null;
  }
}

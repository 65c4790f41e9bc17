/*
 * Connects the password-change layout to an UpdateLoginPsdActivity. bind looks up each view by
 * resource id in the source, casts it to the field's type and stores it on the target, then wires
 * the commit button to the target's update method. unbind clears the same seven fields so the
 * activity no longer holds the views.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class UpdateLoginPsdActivity$$ViewBinder<T extends UpdateLoginPsdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_pwd_old, "field 'tvPwdOld'");
    target.tvPwdOld = finder.castView(view, R.id.tv_pwd_old, "field 'tvPwdOld'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.v_pwd_title, "field 'vPwdTitle'");
    target.vPwdTitle = finder.castView(view, R.id.v_pwd_title, "field 'vPwdTitle'");
    view = finder.findRequiredView(source, R.id.et_update_pwd, "field 'etUpdatePwd'");
    target.etUpdatePwd = finder.castView(view, R.id.et_update_pwd, "field 'etUpdatePwd'");
    view = finder.findRequiredView(source, R.id.v_username, "field 'vUsername'");
    target.vUsername = finder.castView(view, R.id.v_username, "field 'vUsername'");
    view = finder.findRequiredView(source, R.id.et_update_pwd_confirm, "field 'etUpdatePwdConfirm'");
    target.etUpdatePwdConfirm = finder.castView(view, R.id.et_update_pwd_confirm, "field 'etUpdatePwdConfirm'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'update'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // Here view still points at the commit button, so the listener lands on it; the debounced
    // click runs update() on the bound target.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.update();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvPwdOld = null;
    target.etOldPwd = null;
    target.vPwdTitle = null;
    target.etUpdatePwd = null;
    target.vUsername = null;
    target.etUpdatePwdConfirm = null;
    target.btnCommit = null;
  }
}

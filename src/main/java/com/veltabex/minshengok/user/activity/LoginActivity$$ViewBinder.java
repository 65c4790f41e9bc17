/*
 * Wires LoginActivity's eight view fields to ids in its layout. The login button, register link,
 * forgot-password link and close button also each get a click listener object holding this binder
 * and the activity. The phone and password inputs and their two clear buttons are bound without a
 * listener. unbind nulls every field that bind set.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each description names the field and, for clickable views, the activity method; it appears
    // in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.btn_reg_password_next_step, "field 'loginButton' and method 'login'");
    target.loginButton = finder.castView(view, R.id.btn_reg_password_next_step, "field 'loginButton'");
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'registerLink' and method 'toRegister'");
    target.registerLink = finder.castView(view, R.id.tv_login_register, "field 'registerLink'");
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'forgotPasswordLink' and method 'retrievePassword'");
    target.forgotPasswordLink = finder.castView(view, R.id.tv_login_forget, "field 'forgotPasswordLink'");
    view.setOnClickListener(new RetrievePasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_close, "field 'closeButton' and method 'close'");
    target.closeButton = finder.castView(view, R.id.iv_login_close, "field 'closeButton'");
    view.setOnClickListener(new LoginCloseClickListener(this, target));
    // From here on only fields are assigned, and no listener is set on these four views.
    view = finder.findRequiredView(source, R.id.et_login_input_phone, "field 'phoneInput'");
    target.phoneInput = finder.castView(view, R.id.et_login_input_phone, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.et_login_input_password, "field 'passwordInput'");
    target.passwordInput = finder.castView(view, R.id.et_login_input_password, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.btn_clear_phone_input, "field 'clearPhoneButton'");
    target.clearPhoneButton = finder.castView(view, R.id.btn_clear_phone_input, "field 'clearPhoneButton'");
    view = finder.findRequiredView(source, R.id.btn_clear_password_input, "field 'clearPasswordButton'");
    target.clearPasswordButton = finder.castView(view, R.id.btn_clear_password_input, "field 'clearPasswordButton'");
  }

  /**
   * Clearing the references means the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.loginButton = null;
    target.registerLink = null;
    target.forgotPasswordLink = null;
    target.closeButton = null;
    target.phoneInput = null;
    target.passwordInput = null;
    target.clearPhoneButton = null;
    target.clearPasswordButton = null;
  }
}

/*
 * Wires the register screen's views into a RegisterActivity: bind finds each view by id in source,
 * casts it to the field's type and stores it on target. For four of the views it also attaches a
 * click listener that calls the matching target method. unbind undoes only the field assignments,
 * setting each field back to null. bind must run after the layout exists in source, since every
 * lookup is required.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.soltafen.community.sale.R;

/**
 * T extends RegisterActivity, so the binder fills the fields declared there whether target is that
 * class or a subclass of it.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a view missing from source stops binding with an error
   * whose message includes the quoted description. Views are filled in the listed order, so such a
   * failure leaves earlier fields set and later ones null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Reused for every lookup. Each listener is attached right after its own lookup and before
    // view is reassigned, which is what puts it on the right widget.
    View view;
    view = finder.findRequiredView(source, R.id.communityshop_code_edt, "field 'communityshopCodeEdt'");
    target.communityshopCodeEdt = finder.castView(view, R.id.communityshop_code_edt, "field 'communityshopCodeEdt'");
    view = finder.findRequiredView(source, R.id.communityshop_name_tv, "field 'communityshopNameTv'");
    target.communityshopNameTv = finder.castView(view, R.id.communityshop_name_tv, "field 'communityshopNameTv'");
    // The description names both the field and selectShop, since this one view is both a bound
    // field and a click source.
    view = finder.findRequiredView(source, R.id.communityshop_name_btn, "field 'communityshopNameBtn' and method 'selectShop'");
    target.communityshopNameBtn = finder.castView(view, R.id.communityshop_name_btn, "field 'communityshopNameBtn'");
    // The debouncing listener lets a click through and drops repeat clicks that arrive in quick
    // succession, so a fast double tap calls selectShop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectShop();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_name_title, "field 'tvRegisterNameTitle'");
    target.tvRegisterNameTitle = finder.castView(view, R.id.tv_register_name_title, "field 'tvRegisterNameTitle'");
    view = finder.findRequiredView(source, R.id.et_register_username, "field 'etRegisterUsername'");
    target.etRegisterUsername = finder.castView(view, R.id.et_register_username, "field 'etRegisterUsername'");
    view = finder.findRequiredView(source, R.id.v_sms_title, "field 'vSmsTitle'");
    target.vSmsTitle = finder.castView(view, R.id.v_sms_title, "field 'vSmsTitle'");
    view = finder.findRequiredView(source, R.id.et_register_sms, "field 'etRegisterSms'");
    target.etRegisterSms = finder.castView(view, R.id.et_register_sms, "field 'etRegisterSms'");
    // The same pattern applies here: the SMS button fills btnRegisterGetsms and a debounced click
    // runs getSms.
    view = finder.findRequiredView(source, R.id.btn_register_getsms, "field 'btnRegisterGetsms' and method 'getSms'");
    target.btnRegisterGetsms = finder.castView(view, R.id.btn_register_getsms, "field 'btnRegisterGetsms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getSms();
      }
    });
    view = finder.findRequiredView(source, R.id.v_pwd_title, "field 'vPwdTitle'");
    target.vPwdTitle = finder.castView(view, R.id.v_pwd_title, "field 'vPwdTitle'");
    view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'etRegisterPwd'");
    target.etRegisterPwd = finder.castView(view, R.id.et_register_pwd, "field 'etRegisterPwd'");
    view = finder.findRequiredView(source, R.id.v_username, "field 'vUsername'");
    target.vUsername = finder.castView(view, R.id.v_username, "field 'vUsername'");
    view = finder.findRequiredView(source, R.id.et_register_pwd_confirm, "field 'etRegisterPwdConfirm'");
    target.etRegisterPwdConfirm = finder.castView(view, R.id.et_register_pwd_confirm, "field 'etRegisterPwdConfirm'");
    // A click on the register button runs target.login, which holds the form checks and the
    // register request.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'login'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_register, "field 'cbRegister'");
    target.cbRegister = finder.castView(view, R.id.cb_register, "field 'cbRegister'");
    // The agreement text is clickable as well; a click runs openAgreement.
    view = finder.findRequiredView(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement' and method 'openAgreement'");
    target.tvRegisterAgreement = finder.castView(view, R.id.tv_register_agreement, "field 'tvRegisterAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_layout, "field 'activityLayout'");
    target.activityLayout = finder.castView(view, R.id.activity_layout, "field 'activityLayout'");
    view = finder.findRequiredView(source, R.id.invitation_code_tv, "field 'invitationCodeTv'");
    target.invitationCodeTv = finder.castView(view, R.id.invitation_code_tv, "field 'invitationCodeTv'");
    view = finder.findRequiredView(source, R.id.invitation_code_et, "field 'invitationCodeEt'");
    target.invitationCodeEt = finder.castView(view, R.id.invitation_code_et, "field 'invitationCodeEt'");
  }

  /**
   * Clears the same eighteen fields that bind set, in the same order; the click listeners attached
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.communityshopCodeEdt = null;
    target.communityshopNameTv = null;
    target.communityshopNameBtn = null;
    target.tvRegisterNameTitle = null;
    target.etRegisterUsername = null;
    target.vSmsTitle = null;
    target.etRegisterSms = null;
    target.btnRegisterGetsms = null;
    target.vPwdTitle = null;
    target.etRegisterPwd = null;
    target.vUsername = null;
    target.etRegisterPwdConfirm = null;
    target.btnRegister = null;
    target.cbRegister = null;
    target.tvRegisterAgreement = null;
    target.activityLayout = null;
    target.invitationCodeTv = null;
    target.invitationCodeEt = null;
  }
}

/*
 * ButterKnife view binder for PersonalCenterFragment: bind finds each of nine views by id under
 * the source, casts it to the field's type and stores it, and unbind sets those nine fields back
 * to null. The avatar and the settings icon also get click listeners that hold this binder and the
 * target, and their descriptions tie them to toUserInfo and toSettingAc. Every lookup is required,
 * so a layout lacking any of these ids makes bind fail, with the description string naming the
 * field in the error.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'toUserInfo'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view.setOnClickListener(new PersonalCenterUserInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.iv_personal_setting, "field 'ivPersonalSetting' and method 'toSettingAc'");
    target.ivPersonalSetting = finder.castView(view, R.id.iv_personal_setting, "field 'ivPersonalSetting'");
    view.setOnClickListener(new PersonalCenterSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.login_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // The grid is bound last. The fragment sets its adapter and item listener only after bind
    // returns.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.ivUserHead = null;
    target.tvNickName = null;
    target.tvUserPhone = null;
    target.llName = null;
    target.ivPersonalSetting = null;
    target.loginLayout = null;
    target.rlTop = null;
    target.gridview = null;
  }
}

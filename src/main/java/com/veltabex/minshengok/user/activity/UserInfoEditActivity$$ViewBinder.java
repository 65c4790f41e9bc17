/*
 * Attaches the profile-edit layout to a UserInfoEditActivity. bind finds each view by id in the
 * source and casts it into the matching target field. The nickname row, address row, avatar image,
 * finish button and scan row also get a debounced click listener that calls the target's handler.
 * unbind nulls the same thirteen fields; the listeners stay on the views themselves.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class UserInfoEditActivity$$ViewBinder<T extends UserInfoEditActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so every view
    // looked up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.sv_user_arrow, "field 'svUserArrow'");
    target.svUserArrow = finder.castView(view, R.id.sv_user_arrow, "field 'svUserArrow'");
    view = finder.findRequiredView(source, R.id.rl_user_edit_icon, "field 'rlUserEditIcon'");
    target.rlUserEditIcon = finder.castView(view, R.id.rl_user_edit_icon, "field 'rlUserEditIcon'");
    view = finder.findRequiredView(source, R.id.sv_user_arrow_second, "field 'svUserArrowSecond'");
    target.svUserArrowSecond = finder.castView(view, R.id.sv_user_arrow_second, "field 'svUserArrowSecond'");
    view = finder.findRequiredView(source, R.id.rl_user_edit_nick, "field 'rlUserEditNick' and method 'goToEditNick'");
    target.rlUserEditNick = finder.castView(view, R.id.rl_user_edit_nick, "field 'rlUserEditNick'");
    // The listener is attached to view right after the nickname row is looked up and before view
    // is reassigned; each listener below follows the same pattern.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.goToEditNick();
        }
      });
    view = finder.findRequiredView(source, R.id.sv_user_arrow_t, "field 'svUserArrowT'");
    target.svUserArrowT = finder.castView(view, R.id.sv_user_arrow_t, "field 'svUserArrowT'");
    // The phone row, like the icon row above, gets no listener, so tapping it triggers nothing
    // through this binder.
    view = finder.findRequiredView(source, R.id.rl_user_edit_phone, "field 'rlUserEditPhone'");
    target.rlUserEditPhone = finder.castView(view, R.id.rl_user_edit_phone, "field 'rlUserEditPhone'");
    view = finder.findRequiredView(source, R.id.rl_user_edit_address, "field 'rlUserEditAddress' and method 'openAddress'");
    target.rlUserEditAddress = finder.castView(view, R.id.rl_user_edit_address, "field 'rlUserEditAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.openAddress();
        }
      });
    // Tapping the avatar image itself, not the surrounding icon row, opens the photo source
    // dialog.
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'showChoosePictureDialog'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.showChoosePictureDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The field and the handler share the name btnFinish; Java keeps fields and methods apart, so
    // target.btnFinish() below calls the method.
    view = finder.findRequiredView(source, R.id.btn_user_edit_finish, "field 'btnFinish' and method 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btn_user_edit_finish, "field 'btnFinish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.btnFinish();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'gotoMyScan'");
    target.rlScan = finder.castView(view, R.id.rl_scan, "field 'rlScan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View clickedView) {
          target.gotoMyScan();
        }
      });
    // addressBtn is bound without any click handler.
    view = finder.findRequiredView(source, R.id.address_btn, "field 'addressBtn'");
    target.addressBtn = finder.castView(view, R.id.address_btn, "field 'addressBtn'");
  }

  /**
   * Clearing the references lets the activity drop the views after unbinding; click listeners set
   * in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.svUserArrow = null;
    target.rlUserEditIcon = null;
    target.svUserArrowSecond = null;
    target.rlUserEditNick = null;
    target.svUserArrowT = null;
    target.rlUserEditPhone = null;
    target.rlUserEditAddress = null;
    target.ivUserHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.btnFinish = null;
    target.rlScan = null;
    target.addressBtn = null;
  }
}

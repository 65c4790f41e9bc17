/*
 * Fills the personal-center header from a user-info result. It sets the avatar, the nickname (with
 * a fixed placeholder when the name is empty) and a masked phone number.
 */
package com.veltabex.minshengok.index.fragments;

import android.app.Activity;
import android.text.TextUtils;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.user.bean.UserInfoResult;

class PersonalCenterUserInfoCallback extends BaseTask<UserInfoResult> {
  final PersonalCenterFragment fragment;

  PersonalCenterUserInfoCallback(PersonalCenterFragment fragment, Activity activity) {
    super(activity);
    this.fragment = fragment;
  }

  @Override
  public void onResult(UserInfoResult result) {
    // An empty icon URL leaves the current avatar unchanged.
    if(!TextUtils.isEmpty(result.getIconUrl())) {
      this.fragment.ivUserHead.setURI(result.getIconUrl());
    }

    if(TextUtils.isEmpty(result.getUserName())) {
      this.fragment.tvNickName.setText("昵称");
    } else {
      this.fragment.tvNickName.setText(result.getUserName());
    }

    if(!TextUtils.isEmpty(result.getMobile())) {
      // Example: "13812345678" keeps the first three and last four characters, giving
      // "138****5678".
      String mobile = result.getMobile();
      // mask the middle digits of the phone number
      mobile = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
      this.fragment.tvUserPhone.setText(mobile);
    }

  }
}

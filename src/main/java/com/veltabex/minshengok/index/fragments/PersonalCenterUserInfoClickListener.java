/*
 * Forwards a click to PersonalCenterFragment.toUserInfo. Butter Knife's DebouncingOnClickListener
 * ignores further clicks until the current one has been handled.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterUserInfoClickListener extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder binder;
  final PersonalCenterFragment target;

  PersonalCenterUserInfoClickListener(PersonalCenterFragment$$ViewBinder binder, PersonalCenterFragment target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.toUserInfo();
  }
}

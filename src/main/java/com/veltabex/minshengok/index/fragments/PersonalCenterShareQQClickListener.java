/*
 * Forwards a debounced click to shareByQQ on a PersonalCenterFragment.ViewHolder, not on the
 * fragment, so the action runs on the holder this listener was bound to.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterShareQQClickListener extends DebouncingOnClickListener {
  final PersonalCenterFragment$ViewHolder$$ViewBinder binder;
  final PersonalCenterFragment.ViewHolder target;

  PersonalCenterShareQQClickListener(PersonalCenterFragment$ViewHolder$$ViewBinder binder, PersonalCenterFragment.ViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.shareByQQ();
  }
}

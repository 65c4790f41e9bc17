/*
 * Click listener that calls saveNick on the held EditNickActivity; because it extends
 * ButterKnife's DebouncingOnClickListener, taps that arrive while one is still being handled are
 * dropped.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveNickClickListener extends DebouncingOnClickListener {
  final EditNickActivity$$ViewBinder binder;
  final EditNickActivity activity;

  SaveNickClickListener(EditNickActivity$$ViewBinder binder, EditNickActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.saveNick();
  }
}

/*
 * Connects EditNickActivity's nick field and save button to views in its layout and sends
 * save-button clicks through SaveNickClickListener; unbind clears both fields.
 */
package com.veltabex.minshengok.user.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class EditNickActivity$$ViewBinder<T extends EditNickActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.et_nick, "field 'etNick'");
    target.etNick = finder.castView(view, R.id.et_nick, "field 'etNick'");
    view = finder.findRequiredView(source, R.id.btn_save_nick, "field 'btnSaveNick' and method 'saveNick'");
    target.btnSaveNick = finder.castView(view, R.id.btn_save_nick, "field 'btnSaveNick'");
    view.setOnClickListener(new SaveNickClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.etNick = null;
    target.btnSaveNick = null;
  }
}

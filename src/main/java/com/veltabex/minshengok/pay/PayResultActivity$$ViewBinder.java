/*
 * ButterKnife binder for the result screen. bind looks up four required views, stores them in the
 * activity's fields and wires the left and right buttons to click actions, and unbind clears the
 * fields. onCreate binds after each of three layouts, so each of those layouts must contain all
 * four ids.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.pay_res_tip, "field 'payResTip'");
    target.payResTip = finder.castView(view, R.id.pay_res_tip, "field 'payResTip'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'clickLeftButton'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view.setOnClickListener(new ResultLeftClickAction(this, target));
    view = finder.findRequiredView(source, R.id.bt_pay_next, "field 'btPayNext' and method 'clickRightButton'");
    target.btPayNext = finder.castView(view, R.id.bt_pay_next, "field 'btPayNext'");
    view.setOnClickListener(new ResultRightClickAction(this, target));
    view = finder.findRequiredView(source, R.id.mid, "field 'mid'");
    target.mid = finder.castView(view, R.id.mid, "field 'mid'");
  }

  @Override public void unbind(T target) {
    target.payResTip = null;
    target.btnLeft = null;
    target.btPayNext = null;
    target.mid = null;
  }
}

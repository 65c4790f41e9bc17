/*
 * Binds PayActivity's view fields and the pay button click from the activity_pay layout. bind
 * finds each required view by resource ID, casts it to the field's type and assigns it. The text
 * passed with each lookup names the field, or the field and method, for error reports. The click
 * listener goes only on btnPayOrder. unbind sets the same eight fields back to null.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class PayActivity$$ViewBinder<T extends PayActivity>
		implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rl_pay_order_box, "field 'rlPayOrderBox'");
		target.rlPayOrderBox = finder.castView(view, R.id.rl_pay_order_box, "field 'rlPayOrderBox'");
		view = finder.findRequiredView(source, R.id.mycard_list, "field 'mycardList'");
		target.mycardList = finder.castView(view, R.id.mycard_list, "field 'mycardList'");
		view = finder.findRequiredView(source, R.id.card_box, "field 'cardBox'");
		target.cardBox = finder.castView(view, R.id.card_box, "field 'cardBox'");
		view = finder.findRequiredView(source, R.id.lv_addcard_list, "field 'lvAddcardList'");
		target.lvAddcardList = finder.castView(view, R.id.lv_addcard_list, "field 'lvAddcardList'");
		view = finder.findRequiredView(source, R.id.bank_box, "field 'bankBox'");
		target.bankBox = finder.castView(view, R.id.bank_box, "field 'bankBox'");
		view = finder.findRequiredView(source, R.id.tv_pay_amont_title, "field 'tvPayAmontTitle'");
		target.tvPayAmontTitle = finder.castView(view, R.id.tv_pay_amont_title, "field 'tvPayAmontTitle'");
		view = finder.findRequiredView(source, R.id.tv_pay_amont, "field 'tvPayAmont'");
		target.tvPayAmont = finder.castView(view, R.id.tv_pay_amont, "field 'tvPayAmont'");
		// This lookup's text names both the field and the pay method, because the same view also
		// gets the click listener below.
		view = finder.findRequiredView(source, R.id.btn_pay_order, "field 'btnPayOrder' and method 'pay'");
		target.btnPayOrder = finder.castView(view, R.id.btn_pay_order, "field 'btnPayOrder'");
		view.setOnClickListener(new PayBindingClickListener(this, target));
	}

	/**
	 * Clears exactly the fields that bind assigned, so the views are no longer referenced after
	 * unbinding.
	 */
	@Override public void unbind(T target) {
		target.rlPayOrderBox = null;
		target.mycardList = null;
		target.cardBox = null;
		target.lvAddcardList = null;
		target.bankBox = null;
		target.tvPayAmontTitle = null;
		target.tvPayAmont = null;
		target.btnPayOrder = null;
	}
}

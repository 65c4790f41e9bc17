/*
 * Binds the back icon, address text, address bar and address list of AddressChooseActivity for
 * ButterKnife. A missing id fails with the quoted field text. unbind clears all four fields.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.soltafen.community.sale.R;

public class AddressChooseActivity$$ViewBinder<T extends AddressChooseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Taps on the back icon go through AddressChooseBackListener. The description text pairs
        // this view with the method back.
        view.setOnClickListener(new AddressChooseBackListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
        target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
    }

    @Override public void unbind(T target) {
        target.back = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.lvAddress = null;
    }
}

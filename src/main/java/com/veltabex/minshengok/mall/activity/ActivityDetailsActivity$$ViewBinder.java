/*
 * Binds the seven views of ActivityDetailsActivity for ButterKnife. bind finds each view by id in
 * the source and casts it into the matching field of the target. unbind sets all seven fields back
 * to null. findRequiredView fails when an id is absent from the layout, and the quoted text names
 * the field in that error.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.soltafen.community.sale.R;

public class ActivityDetailsActivity$$ViewBinder<T extends ActivityDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_tab_cart, "field 'ivTabCart' and method 'toCity'");
        target.ivTabCart = finder.castView(view, R.id.iv_tab_cart, "field 'ivTabCart'");
        // Clicks on the cart icon reach the activity through ToCityClickListener. The description
        // text above links this view to the method toCity.
        view.setOnClickListener(new ToCityClickListener(this,target));
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
        target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    }

    /**
     * Runs when the views are unbound, so the target no longer holds references to them.
     */
    @Override public void unbind(T target) {
        target.backIv = null;
        target.title = null;
        target.ivTabCart = null;
        target.indicator = null;
        target.pager = null;
        target.tvCartNum = null;
        target.recyclerview = null;
    }
}

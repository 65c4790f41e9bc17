/*
 * Binds the image flow and the two counter texts of BigProductImageActivity for ButterKnife,
 * casting each view found by id into the target's field. unbind nulls the three fields.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.soltafen.community.sale.R;

public class BigProductImageActivity$$ViewBinder<T extends BigProductImageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.rool_viewflow, "field 'mViewFlow'");
        target.mViewFlow = finder.castView(view, R.id.rool_viewflow, "field 'mViewFlow'");
        view = finder.findRequiredView(source, R.id.single_pro_text_navi, "field 'single_pro_text_navi'");
        target.single_pro_text_navi = finder.castView(view, R.id.single_pro_text_navi, "field 'single_pro_text_navi'");
        view = finder.findRequiredView(source, R.id.single_pro_text_navi_all, "field 'single_pro_text_navi_all'");
        target.single_pro_text_navi_all = finder.castView(view, R.id.single_pro_text_navi_all, "field 'single_pro_text_navi_all'");
    }

    @Override public void unbind(T target) {
        target.mViewFlow = null;
        target.single_pro_text_navi = null;
        target.single_pro_text_navi_all = null;
    }
}

/*
 * Implements ButterKnife's ViewBinder for IndexFinanceViewHolder. bind looks up the title, the
 * 'more' link and the row container in source by resource id and stores them on the target. unbind
 * clears those same three fields.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class IndexFinanceViewHolder$$ViewBinder<T extends IndexFinanceViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.finalTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.final_tv_title, "field 'finalTvTitle'"), R.id.final_tv_title, "field 'finalTvTitle'");
        View view = (View) finder.findRequiredView(source, R.id.final_tv_more, "field 'finalTvMore' and method 'more'");
        target.finalTvMore = finder.castView(view, R.id.final_tv_more, "field 'finalTvMore'");
        // The 'more' view is the only one here that also gets a click listener, and that listener
        // is built from this binder and the target.
        view.setOnClickListener(new IndexFinanceMoreClickListener(this, target));
        target.layoutFinanceItem = finder.castView((View) finder.findRequiredView(source, R.id.layout_finance_item, "field 'layoutFinanceItem'"), R.id.layout_finance_item, "field 'layoutFinanceItem'");
    }

    @Override
    public void unbind(T target) {
        target.finalTvTitle = null;
        target.finalTvMore = null;
        target.layoutFinanceItem = null;
    }
}

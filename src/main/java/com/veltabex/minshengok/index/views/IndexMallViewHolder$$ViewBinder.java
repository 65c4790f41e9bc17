/*
 * ButterKnife binder for IndexMallViewHolder. bind assigns the title, the more link and the
 * product grid from the floor view and wires the more link to MallMoreClickListener. unbind sets
 * those fields back to null.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class IndexMallViewHolder$$ViewBinder<T extends IndexMallViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        View view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'more'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view.setOnClickListener(new MallMoreClickListener(this,target));
        // Looked up after the more link, but nothing depends on that order; like the others, this
        // lookup is required.
        target.gvProduct = finder.castView((View) finder.findRequiredView(source, R.id.gv_product, "field 'gvProduct'"), R.id.gv_product, "field 'gvProduct'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvMore = null;
        target.gvProduct = null;
    }
}

/*
 * ButterKnife binder for IndexGoodLifeViewHolder. bind finds the title, the more link and the
 * product grid by id and stores them in the target's fields. unbind sets those same fields back to
 * null.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class IndexGoodLifeViewHolder$$ViewBinder<T extends IndexGoodLifeViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // The more view is kept in a local so that one required lookup serves both the tvMore
        // field and its GoodLifeMoreClickListener.
        View view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'more'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view.setOnClickListener(new GoodLifeMoreClickListener(this,target));
        target.gvProduct = finder.castView((View) finder.findRequiredView(source, R.id.gv_product, "field 'gvProduct'"), R.id.gv_product, "field 'gvProduct'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvMore = null;
        target.gvProduct = null;
    }
}

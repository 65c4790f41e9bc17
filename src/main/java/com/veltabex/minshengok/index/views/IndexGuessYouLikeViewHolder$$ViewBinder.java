/*
 * ButterKnife binder for IndexGuessYouLikeViewHolder. bind stores the list view, the title and the
 * more link in the target and hooks the more link to GuessYouLikeMoreClickListener. unbind nulls
 * all three fields.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class IndexGuessYouLikeViewHolder$$ViewBinder<T extends IndexGuessYouLikeViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // The more view is looked up once and reused for both the field cast and the click
        // listener, and the lookup fails if tv_more is absent.
        View view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'more'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view.setOnClickListener(new GuessYouLikeMoreClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.tvName = null;
        target.tvMore = null;
    }
}

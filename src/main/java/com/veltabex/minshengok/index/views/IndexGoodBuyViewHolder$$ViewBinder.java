/*
 * Implements ButterKnife's ViewBinder for IndexGoodBuyViewHolder. bind assigns the floor title,
 * the 'more' link and three product images from source by id, and unbind clears all five fields.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class IndexGoodBuyViewHolder$$ViewBinder<T extends IndexGoodBuyViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        View view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'more'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        // Only the 'more' view receives a click listener here, built from this binder and the
        // target. The product images get their listeners later in bindProductImage.
        view.setOnClickListener(new GoodBuyMoreClickListener(this, target));
        target.image1 = finder.castView((View) finder.findRequiredView(source, R.id.image1, "field 'image1'"), R.id.image1, "field 'image1'");
        target.image2 = finder.castView((View) finder.findRequiredView(source, R.id.image2, "field 'image2'"), R.id.image2, "field 'image2'");
        target.image3 = finder.castView((View) finder.findRequiredView(source, R.id.image3, "field 'image3'"), R.id.image3, "field 'image3'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.tvMore = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
    }
}

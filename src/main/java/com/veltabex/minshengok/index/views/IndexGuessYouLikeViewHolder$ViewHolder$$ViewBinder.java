/*
 * Binds the seven views of one guess-you-like row (picture, name, distance, description, price,
 * original price and sold quantity) into an IndexGuessYouLikeViewHolder.ViewHolder, and nulls them
 * on unbind.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class IndexGuessYouLikeViewHolder$ViewHolder$$ViewBinder<T extends IndexGuessYouLikeViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so a row layout missing any of these ids makes bind fail. Ids
        // such as iv_picutue must match the layout exactly as spelled.
        target.ivPicutue = finder.castView((View) finder.findRequiredView(source, R.id.iv_picutue, "field 'ivPicutue'"), R.id.iv_picutue, "field 'ivPicutue'");
        // tv_name is resolved inside the row view passed as source, so it does not clash with the
        // floor title that uses the same id.
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvDistance = finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
        target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvOriginalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'"), R.id.tv_originalPrice, "field 'tvOriginalPrice'");
        target.tvSaledQty = finder.castView((View) finder.findRequiredView(source, R.id.tv_saledQty, "field 'tvSaledQty'"), R.id.tv_saledQty, "field 'tvSaledQty'");
    }

    @Override
    public void unbind(T target) {
        target.ivPicutue = null;
        target.tvName = null;
        target.tvDistance = null;
        target.tvDesc = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.tvSaledQty = null;
    }
}

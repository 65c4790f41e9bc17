/*
 * Binds the four views of one good-life grid cell (image, name, price and market price) into an
 * IndexGoodLifeViewHolder.ViewHolder, and clears them again on unbind.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class IndexGoodLifeViewHolder$ViewHolder$$ViewBinder<T extends IndexGoodLifeViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so the cell layout must contain all four ids. castView converts
        // the view to the field's declared type, here MsSimpleDraweeView, and the quoted field
        // name appears in the error if the lookup or cast fails.
        target.ivProductImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_product_image, "field 'ivProductImage'"), R.id.iv_product_image, "field 'ivProductImage'");
        target.tvProductName = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'"), R.id.tv_product_price, "field 'tvProductPrice'");
        target.tvProductMarketprice = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_marketprice, "field 'tvProductMarketprice'"), R.id.tv_product_marketprice, "field 'tvProductMarketprice'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the cell's views.
        target.ivProductImage = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvProductMarketprice = null;
    }
}

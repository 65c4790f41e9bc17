/*
 * Implements ButterKnife's ViewBinder for a single grid cell holder. bind fills imgIcon and tvName
 * from the cell's required child views by id, and unbind sets both back to null.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class IndexFunctionBtnViewHolder$ViewHolder$$ViewBinder<T extends IndexFunctionBtnViewHolder.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.imgIcon = finder.castView((View) finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'"), R.id.img_icon, "field 'imgIcon'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.imgIcon = null;
        target.tvName = null;
    }
}

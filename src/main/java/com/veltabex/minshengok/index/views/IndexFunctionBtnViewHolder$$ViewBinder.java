/*
 * Implements ButterKnife's ViewBinder for IndexFunctionBtnViewHolder. bind places the required
 * grid view into gridView, and unbind clears it.
 */
package com.veltabex.minshengok.index.views;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

public class IndexFunctionBtnViewHolder$$ViewBinder<T extends IndexFunctionBtnViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The lookup fails through ButterKnife if source lacks this id.
        target.gridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview, "field 'gridView'"), R.id.gridview, "field 'gridView'");
    }

    @Override
    public void unbind(T target) {
        target.gridView = null;
    }
}

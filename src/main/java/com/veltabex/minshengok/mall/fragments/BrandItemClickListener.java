/*
 * Toggles a brand chip in the filter panel. The brand flow layout's tag holds its one selected
 * chip, so clicking that chip again clears the brand id, while clicking another chip selects it
 * and stores its brand id.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import com.veltabex.minshengok.mall.bean.FilterContent;

class BrandItemClickListener implements View.OnClickListener{

    final ProductListFilterFragment fragment;

    BrandItemClickListener(ProductListFilterFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Comparing against the layout's tag tells a second tap on the selected chip apart from a
        // tap on a new chip.
        if (fragment.getSelectedItem(fragment.plFilterLayoutBrandItem) == v){
            fragment.deselectItem(fragment.plFilterLayoutBrandItem,v);
            fragment.filterSelected.setBrandId(null);
        }else{
            fragment.selectItem(fragment.plFilterLayoutBrandItem,v);
            // The chip's tag is the BrandFilterItem set by addBrandItems, so the cast holds for
            // every chip built there.
            fragment.filterSelected.setBrandId(((FilterContent.BrandFilterItem)v.getTag()).getBrandId());
        }
    }
}

/*
 * Toggles a preset price chip. Deselecting clears both price bounds to null. Selecting stores the
 * item's begin and end prices and empties the typed min and max fields, so a preset and a typed
 * range are not shown together.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import com.veltabex.minshengok.mall.bean.FilterContent;

class PriceItemClickListener implements View.OnClickListener{

    final ProductListFilterFragment fragment;
    /**
     * The item is passed in directly, so its prices are read here without going through the view
     * tag.
     */
    final FilterContent.PriceFilterItem item;

    PriceItemClickListener(ProductListFilterFragment fragment, FilterContent.PriceFilterItem item){
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getSelectedItem(fragment.plFilterLayoutPrices)==v){
            fragment.deselectItem(fragment.plFilterLayoutPrices,v);
            fragment.filterSelected.setPriceRange(null,null);
        }else {
            fragment.selectItem(fragment.plFilterLayoutPrices, v);
            fragment.filterSelected.setPriceRange(item.getBeginPrice(), item.getEndPrice());
            // Emptying the fields matters because applyPriceFilter skips the typed fields while a
            // preset chip is selected.
            fragment.pl_filter_minPrice.setText("");
            fragment.pl_filter_maxPrice.setText("");
        }
    }
}

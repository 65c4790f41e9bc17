/*
 * Toggles a category chip the same way. The category flow layout's tag holds the selected chip, a
 * repeat tap clears the category id to null, and a new tap stores that item's category code as the
 * category id.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import com.veltabex.minshengok.mall.bean.FilterContent;

class CategoryItemClickListener implements View.OnClickListener{

    final ProductListFilterFragment fragment;

    CategoryItemClickListener(ProductListFilterFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getSelectedItem(fragment.plFilterLayoutCategorieItem) == v){
            fragment.deselectItem(fragment.plFilterLayoutCategorieItem, v);
            fragment.filterSelected.setCategoryId(null);
        }else{
            fragment.selectItem(fragment.plFilterLayoutCategorieItem, v);
            // The id stored is the item's category code, read from the CategoryFilterItem tag that
            // addCategoryItems attached.
            fragment.filterSelected.setCategoryId(((FilterContent.CategoryFilterItem)v.getTag()).getCategoryCode());
        }
    }
}

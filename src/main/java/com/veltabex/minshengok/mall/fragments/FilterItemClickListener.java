/*
 * Toggles one property value in a product-list filter: each instance ties a clicked view to its
 * flow layout, property and value, and onClick either deselects the view and drops the property
 * from the fragment's filterSelected, or selects it and records the property id against the value
 * id.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import com.veltabex.minshengok.mall.bean.FilterContent;

import org.apmem.tools.layouts.FlowLayout;

class FilterItemClickListener implements View.OnClickListener {
    final ProductListFilterFragment fragment;
    final FilterContent.PropertyFilterItem item;
    final FilterContent.PropertyFilterItem.PropValue value;
    final FlowLayout layout;

    FilterItemClickListener(ProductListFilterFragment fragment, FlowLayout layout, FilterContent.PropertyFilterItem item, FilterContent.PropertyFilterItem.PropValue value) {
        this.fragment = fragment;
        this.layout = layout;
        this.item = item;
        this.value = value;
    }
    @Override
    public void onClick(View v) {
        // The check is by identity against the view the fragment reports as selected for this
        // layout, so a second click on the same view clears it.
        if (fragment.getSelectedItem(layout) == v) {
            fragment.deselectItem(layout, v);
            fragment.filterSelected.removeProperty(item.getPropId());
        } else {
            fragment.selectItem(layout, v);
            fragment.filterSelected.putProperty(item.getPropId(), value.getPropValueID());
        }
    }}

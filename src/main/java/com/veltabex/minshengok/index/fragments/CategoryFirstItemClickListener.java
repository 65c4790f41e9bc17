/*
 * Handles a tap on a first-level category. It stores the position as the fragment's selection,
 * redraws the list so the marker moves, and fills the grid with that category's subcategories.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;
import android.widget.AdapterView;

class CategoryFirstItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryFragment fragment;

	CategoryFirstItemClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedPosition = position;
		fragment.firstLevelAdapter.notifyDataSetChanged();

		fragment.subCategories = fragment.categories.get(position).getSubCategoryList();
		fragment.subLevelAdapter.setSubCategories(fragment.subCategories);
		fragment.subLevelAdapter.notifyDataSetChanged();
	}
}

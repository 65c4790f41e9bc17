/*
 * Opens the product list for a tapped subcategory. It passes the current shop id and the id found
 * at the tapped position in the fragment's subCategories, the same list the grid adapter was
 * given.
 */
package com.veltabex.minshengok.index.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.user.UserManager;

class CategorySubItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryFragment fragment;

	CategorySubItemClickListener(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MallNavigator.openProductListPage(fragment.getActivity(), UserManager.getShopId(),
				fragment.subCategories.get(position).getCategoryId());
	}
}

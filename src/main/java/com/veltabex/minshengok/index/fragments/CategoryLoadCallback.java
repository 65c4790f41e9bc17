/*
 * Applies a category list response to the fragment's shared fields and to both adapters. A
 * non-empty list replaces the old one and fills the grid with the first category's subcategories.
 */
package com.veltabex.minshengok.index.fragments;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ErrorHandler;
import com.veltabex.framework.network.ui.LoadingView;
import com.veltabex.minshengok.index.bean.CategoryResult;

class CategoryLoadCallback extends BaseTask<CategoryResult> {
  final CategoryFragment fragment;

  CategoryLoadCallback(CategoryFragment fragment, LoadingView loadingView, ErrorHandler errorHandler) {
    super(loadingView, errorHandler);
    this.fragment = fragment;
  }

  @Override
  public void onResult(CategoryResult result) {
    // A null or empty result is assigned only when nothing was loaded before, and onHiddenChanged
    // then treats the categories as not loaded and retries.
    boolean loaded = result.getCategoryList() != null && !result.getCategoryList().isEmpty();
    if(loaded || this.fragment.categories == null || this.fragment.categories.isEmpty()) {
      this.fragment.categories = result.getCategoryList();
    }
    if(loaded) {
      // The grid is reset to the first category's subcategories, and selectedPosition is left
      // unchanged here.
      this.fragment.subCategories = this.fragment.categories.get(0).getSubCategoryList();
      this.fragment.subLevelAdapter.setSubCategories(this.fragment.subCategories);
      // Both adapters get their new lists before either is notified, so the redraws read the new
      // data.
      this.fragment.firstLevelAdapter.setCategories(result.getCategoryList());
      this.fragment.subLevelAdapter.notifyDataSetChanged();
      this.fragment.firstLevelAdapter.notifyDataSetChanged();
    }

  }
}

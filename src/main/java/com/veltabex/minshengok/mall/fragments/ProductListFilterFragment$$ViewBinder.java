/*
 * Connects ProductListFilterFragment's annotated fields and click handlers to the inflated filter
 * panel through ButterKnife's Finder. bind looks up sixteen views by id, casts each one to its
 * field's type and assigns it. It also hooks five of them to debounced listeners that call reSet,
 * ensure, close, expandBrand and expandCategory on the fragment. unbind sets the same sixteen
 * fields back to null, so the fragment must not touch them afterwards. The fragment's
 * ButterKnife.bind call in onViewCreated is what reaches this class.
 */
package com.veltabex.minshengok.mall.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.soltafen.community.sale.R;

/**
 * Generic over T, so subclasses of the fragment bind through this same code.
 */
public class ProductListFilterFragment$$ViewBinder<T extends ProductListFilterFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws, using the given description, if the id is absent from source. A
   * layout missing any of these views therefore fails at bind time instead of at first use.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pl_filter_layout_brand, "field 'plFilterLayoutBrand'");
    // castView casts the view to the field's declared type, and a view of the wrong class fails
    // here with the same description text.
    target.plFilterLayoutBrand = finder.castView(view, R.id.pl_filter_layout_brand, "field 'plFilterLayoutBrand'");
    view = finder.findRequiredView(source, R.id.pl_filter_layout_brand_item, "field 'plFilterLayoutBrandItem'");
    target.plFilterLayoutBrandItem = finder.castView(view, R.id.pl_filter_layout_brand_item, "field 'plFilterLayoutBrandItem'");
    view = finder.findRequiredView(source, R.id.pl_filter_layout_categorie_item, "field 'plFilterLayoutCategorieItem'");
    target.plFilterLayoutCategorieItem = finder.castView(view, R.id.pl_filter_layout_categorie_item, "field 'plFilterLayoutCategorieItem'");
    view = finder.findRequiredView(source, R.id.pl_filter_layout_categorie, "field 'plFilterLayoutCategories'");
    target.plFilterLayoutCategories = finder.castView(view, R.id.pl_filter_layout_categorie, "field 'plFilterLayoutCategories'");
    view = finder.findRequiredView(source, R.id.pl_filter_layout_prices, "field 'plFilterLayoutPrices'");
    target.plFilterLayoutPrices = finder.castView(view, R.id.pl_filter_layout_prices, "field 'plFilterLayoutPrices'");
    view = finder.findRequiredView(source, R.id.pl_filter_property_layout, "field 'plFilterPropertyLayout'");
    target.plFilterPropertyLayout = finder.castView(view, R.id.pl_filter_property_layout, "field 'plFilterPropertyLayout'");
    view = finder.findRequiredView(source, R.id.pl_filter_amount, "field 'plFilterAmount'");
    target.plFilterAmount = finder.castView(view, R.id.pl_filter_amount, "field 'plFilterAmount'");
    // The description names both the field and its click method, so an error about a missing view
    // points at each.
    view = finder.findRequiredView(source, R.id.pl_filter_reset, "field 'plFilterReset' and method 'reSet'");
    target.plFilterReset = finder.castView(view, R.id.pl_filter_reset, "field 'plFilterReset'");
    // Each listener holds the binder and the fragment, and on a click it calls the fragment method
    // directly.
    view.setOnClickListener(new ResetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pl_filter_ensure, "field 'plFilterEnsure' and method 'ensure'");
    target.plFilterEnsure = finder.castView(view, R.id.pl_filter_ensure, "field 'plFilterEnsure'");
    view.setOnClickListener(new EnsureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pl_filter_bottom_box, "field 'plFilterBottomBox'");
    target.plFilterBottomBox = finder.castView(view, R.id.pl_filter_bottom_box, "field 'plFilterBottomBox'");
    view = finder.findRequiredView(source, R.id.pl_filter_main_layout, "field 'plFilterMainLayout'");
    target.plFilterMainLayout = finder.castView(view, R.id.pl_filter_main_layout, "field 'plFilterMainLayout'");
    // The close icon is the one view here that is wired to close().
    view = finder.findRequiredView(source, R.id.pv_filter_iv_close, "field 'pvFilterIvClose' and method 'close'");
    target.pvFilterIvClose = finder.castView(view, R.id.pv_filter_iv_close, "field 'pvFilterIvClose'");
    view.setOnClickListener(new CloseClickListener(this, target));
    // The two price fields get no listener here; the fragment attaches its editor action listener
    // and text watcher itself in bindFilterContent.
    view = finder.findRequiredView(source, R.id.pl_filter_maxPrice, "field 'pl_filter_maxPrice'");
    target.pl_filter_maxPrice = finder.castView(view, R.id.pl_filter_maxPrice, "field 'pl_filter_maxPrice'");
    view = finder.findRequiredView(source, R.id.pl_filter_minPrice, "field 'pl_filter_minPrice'");
    target.pl_filter_minPrice = finder.castView(view, R.id.pl_filter_minPrice, "field 'pl_filter_minPrice'");
    // The arrow icons both carry a field and a click handler, because expandBrand and
    // expandCategory also change the icon image.
    view = finder.findRequiredView(source, R.id.pl_filter_iv_brand_expand, "field 'pl_filter_iv_brand_expand' and method 'expandBrand'");
    target.pl_filter_iv_brand_expand = finder.castView(view, R.id.pl_filter_iv_brand_expand, "field 'pl_filter_iv_brand_expand'");
    view.setOnClickListener(new ExpandBrandClickListener(this, target));
    view = finder.findRequiredView(source, R.id.pl_filter_iv_category_expand, "field 'pl_filter_iv_category_expand' and method 'expandCategory'");
    target.pl_filter_iv_category_expand = finder.castView(view, R.id.pl_filter_iv_category_expand, "field 'pl_filter_iv_category_expand'");
    view.setOnClickListener(new ExpandCategoryClickListener(this, target));
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on their views and
   * still point at the fragment.
   */
  @Override public void unbind(T target) {
    target.plFilterLayoutBrand = null;
    target.plFilterLayoutBrandItem = null;
    target.plFilterLayoutCategorieItem = null;
    target.plFilterLayoutCategories = null;
    target.plFilterLayoutPrices = null;
    target.plFilterPropertyLayout = null;
    target.plFilterAmount = null;
    target.plFilterReset = null;
    target.plFilterEnsure = null;
    target.plFilterBottomBox = null;
    target.plFilterMainLayout = null;
    target.pvFilterIvClose = null;
    target.pl_filter_maxPrice = null;
    target.pl_filter_minPrice = null;
    target.pl_filter_iv_brand_expand = null;
    target.pl_filter_iv_category_expand = null;
  }
}

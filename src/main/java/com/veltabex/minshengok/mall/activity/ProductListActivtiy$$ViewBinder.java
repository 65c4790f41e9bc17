/*
 * Wires ProductListActivtiy's view fields to its inflated layout. bind finds each required view by
 * id, casts it to the field's type and stores it on the target. It attaches a listener built from
 * this binder and the target to each of the three sort tabs, the filter area, the view-mode switch
 * and the search box. It attaches item-click listeners to the list and the grid. unbind nulls
 * every field bind set, so it belongs after bind.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class ProductListActivtiy$$ViewBinder<T extends ProductListActivtiy> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
		target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
		view = finder.findRequiredView(source, R.id.tab_sort_by_new, "field 'tabSortByNew' and method 'selectTab'");
		target.tabSortByNew = finder.castView(view, R.id.tab_sort_by_new, "field 'tabSortByNew'");
		// Each sort tab gets its own listener class, but all three descriptions pair the tabs with
		// the target's selectTab method, so taps on any tab lead to the same selection logic.
		view.setOnClickListener(new ProductListTabClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tab_sort_by_sales, "field 'tabSortBySales' and method 'selectTab'");
		target.tabSortBySales = finder.castView(view, R.id.tab_sort_by_sales, "field 'tabSortBySales'");
		view.setOnClickListener(new ProductListTabSelectListener(this, target));
		view = finder.findRequiredView(source, R.id.tab_sort_by_price, "field 'tabSortByPrice' and method 'selectTab'");
		target.tabSortByPrice = finder.castView(view, R.id.tab_sort_by_price, "field 'tabSortByPrice'");
		view.setOnClickListener(new ProductListTabChangeListener(this, target));
		view = finder.findRequiredView(source, R.id.sort_price_up_iv, "field 'sortPriceUpIv'");
		// The two price arrow images are stored without listeners; only their fields are set.
		target.sortPriceUpIv = finder.castView(view, R.id.sort_price_up_iv, "field 'sortPriceUpIv'");
		view = finder.findRequiredView(source, R.id.sort_price_down_iv, "field 'sortPriceDownIv'");
		target.sortPriceDownIv = finder.castView(view, R.id.sort_price_down_iv, "field 'sortPriceDownIv'");
		view = finder.findRequiredView(source, R.id.filter_rl, "field 'filterRl' and method 'openFilter'");
		target.filterRl = finder.castView(view, R.id.filter_rl, "field 'filterRl'");
		// The filter area and the view-mode switch each get a click listener, paired by their
		// descriptions with openFilter and switchViewMode.
		view.setOnClickListener(new FilterClickListener(this, target));

		view = finder.findRequiredView(source, R.id.switch_view_mode_rl, "field 'switchViewModeRl' and method 'switchViewMode'");
		target.switchViewModeRl = finder.castView(view, R.id.switch_view_mode_rl, "field 'switchViewModeRl'");
		view.setOnClickListener(new SwitchViewModeClickListener(this, target));

		view = finder.findRequiredView(source, R.id.pl_listView, "field 'plListView' and method 'onItemClick'");
		// The list and the grid are cast to AdapterView so that item clicks, not whole-view
		// clicks, are listened for. Both descriptions pair them with the target's onItemClick.
		target.plListView = finder.castView(view, R.id.pl_listView, "field 'plListView'");
		((AdapterView<?>) view).setOnItemClickListener(new ProductItemClickListener(this, target));
		view = finder.findRequiredView(source, R.id.pl_gridView, "field 'plGridView' and method 'onItemClick'");
		target.plGridView = finder.castView(view, R.id.pl_gridView, "field 'plGridView'");
		((AdapterView<?>) view).setOnItemClickListener(new ProductItemClickDelegate(this, target));
		view = finder.findRequiredView(source, R.id.tab_cursor, "field 'tabCursor'");
		// The field is declared as a plain View, so the found view is stored directly without a
		// cast.
		target.tabCursor = view;
		view = finder.findRequiredView(source, R.id.iv_switch_view_mode, "field 'ivSwitchViewMode'");
		target.ivSwitchViewMode = finder.castView(view, R.id.iv_switch_view_mode, "field 'ivSwitchViewMode'");
		view = finder.findRequiredView(source, R.id.pl_rl_empty, "field 'plRlEmpty'");
		target.plRlEmpty = finder.castView(view, R.id.pl_rl_empty, "field 'plRlEmpty'");
		view = finder.findRequiredView(source, R.id.common_search, "field 'common_search' and method 'openSearch'");
		target.common_search = finder.castView(view, R.id.common_search, "field 'common_search'");
		// The search box's click listener is paired by its description with openSearch.
		view.setOnClickListener(new SearchClickListener(this, target));

	}

	@Override
	public void unbind(T target) {
		// unbind clears the same fourteen fields that bind assigned. The listeners set on those
		// views are not removed here.
		target.mDrawerLayout = null;
		target.tabSortByNew = null;
		target.tabSortBySales = null;
		target.tabSortByPrice = null;
		target.sortPriceUpIv = null;
		target.sortPriceDownIv = null;
		target.filterRl = null;
		target.switchViewModeRl = null;
		target.plListView = null;
		target.plGridView = null;
		target.tabCursor = null;
		target.ivSwitchViewMode = null;
		target.plRlEmpty = null;
		target.common_search = null;
	}

}

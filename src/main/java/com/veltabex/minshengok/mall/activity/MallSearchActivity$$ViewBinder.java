/*
 * Wires MallSearchActivity's view fields to its inflated layout. bind looks up each view by
 * resource id through the finder, casts it to the field's type and stores it on the target. For
 * the search icon and the clear-history text it also attaches a click listener built from this
 * binder and the target. unbind sets every field bind assigned back to null, so the activity holds
 * no views afterwards.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

public class MallSearchActivity$$ViewBinder<T extends MallSearchActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a missing id makes the lookup fail, with the description
		// string naming the field in that failure.
		view = finder.findRequiredView(source, R.id.back, "field 'back'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'search'");
		target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
		// A new listener is created on each bind and keeps both this binder and the target. The
		// description above pairs this view with the target's search method.
		view.setOnClickListener(new MallSearchSearchListener(this, target));
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
		view = finder.findRequiredView(source, R.id.top_box, "field 'topBox'");
		target.topBox = finder.castView(view, R.id.top_box, "field 'topBox'");
		view = finder.findRequiredView(source, R.id.search_history_layout, "field 'searchHistoryLayout'");
		target.searchHistoryLayout = finder.castView(view, R.id.search_history_layout, "field 'searchHistoryLayout'");
		view = finder.findRequiredView(source, R.id.search_no_history, "field 'searchNoHistory'");
		target.searchNoHistory = finder.castView(view, R.id.search_no_history, "field 'searchNoHistory'");
		view = finder.findRequiredView(source, R.id.search_clear_history, "field 'searchClearHistory' and method 'clearSearchHistory'");
		target.searchClearHistory = finder.castView(view, R.id.search_clear_history, "field 'searchClearHistory'");
		// The same pattern is used here: the description pairs the clear-history view with the
		// target's clearSearchHistory method.
		view.setOnClickListener(new MallSearchClearHistoryListener(this, target));
		view = finder.findRequiredView(source, R.id.search_hotword_label, "field 'searchHotwordLabel'");
		target.searchHotwordLabel = finder.castView(view, R.id.search_hotword_label, "field 'searchHotwordLabel'");
		view = finder.findRequiredView(source, R.id.search_hotword_layout, "field 'searchHotwordLayout'");
		target.searchHotwordLayout = finder.castView(view, R.id.search_hotword_layout, "field 'searchHotwordLayout'");
	}

	@Override
	public void unbind(T target) {
		target.back = null;
		target.ivSearch = null;
		target.etSearch = null;
		target.topBox = null;
		target.searchHistoryLayout = null;
		target.searchNoHistory = null;
		target.searchClearHistory = null;
		target.searchHotwordLabel = null;
		target.searchHotwordLayout = null;
	}

}

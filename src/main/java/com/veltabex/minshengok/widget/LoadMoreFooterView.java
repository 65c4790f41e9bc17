/*
 * Footer for a list that loads more items. It inflates its own layout, which holds a loading
 * section and a no-more text. It implements LoadingView: showLoading shows the loading section and
 * the footer and hides the text, and dismissLoading hides the whole footer.
 */
package com.veltabex.minshengok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.LoadingView;

public class LoadMoreFooterView extends LinearLayout implements LoadingView {
	LinearLayout loadingLayout;
	TextView noMoreView;
	public LoadMoreFooterView(Context context) {
		super(context);
		initView();
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Passing true attaches the inflated layout as a child, so the two lookups below find
		// their views in it; both ids must exist in that layout.
		LayoutInflater.from(getContext()).inflate(R.layout.common_loadmore_footer_view, this, true);
		loadingLayout = (LinearLayout) findViewById(R.id.layout_loading);
		noMoreView = (TextView) findViewById(R.id.tv_nomore);
	}

	@Override
	public void showLoading() {
		loadingLayout.setVisibility(VISIBLE);
		noMoreView.setVisibility(GONE);
		setVisibility(View.VISIBLE);
	}

	@Override
	public void dismissLoading() {
		// Child visibilities are left unchanged, so making the footer visible again without
		// showLoading shows whatever state the children were last in.
		setVisibility(View.GONE);
	}

	/**
	 * @return the loadingLayout
	 */
	public LinearLayout getLoadingLayout() {
		return loadingLayout;
	}

	/**
	 * @return the noMoreView
	 */
	public TextView getNoMoreTextView() {
		return noMoreView;
	}
}

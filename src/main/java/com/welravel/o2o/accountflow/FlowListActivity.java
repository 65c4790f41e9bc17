/*
 * Lists account-flow records page by page for a chosen flow type. Every load (first display,
 * pull-to-refresh, load-more or a new filter) posts a FlowListRequest built from filterType and
 * currentPage. The FlowListResponse returns through pageListener and reaches handleListResult on
 * the activity's handler. currentPage is shared by all these paths: it is advanced before each
 * request and stepped back when a later page fails. Tapping a row posts an OpenFlowDetailEvent
 * carrying that item's id.
 */
package com.welravel.o2o.accountflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.api.FlowListRequest;
import com.welravel.o2o.event.api.FlowListResponse;
import com.welravel.o2o.event.route.OpenFlowDetailEvent;
import com.welravel.o2o.event.route.RouteEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.model.FlowItem;
import com.welravel.o2o.util.TimeUtil;

public class FlowListActivity extends BaseActivity<FlowListViewHolder> implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnTypeFilterListener, OnPullListener{

	/**
	 * 0 means nothing has been requested yet. Every request path increments it before posting, so
	 * the first request is always for page 1.
	 */
	private int currentPage = 0;
	private FlowType filterType = FlowType.ALL;
	private static final EventListener<RouteEvent> listUpdateListener = new FlowListRouteListener();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (savedInstanceState == null) {
			currentPage = 0;
			Intent intent = getIntent();
			if (intent != null) {
				filterType = FlowType.fromIntent(intent);
			}
		} else {
			filterType = FlowType.fromBundle(savedInstanceState);
		}
		
		mViewHolder = new FlowListViewHolder(this);
		mViewHolder.setFilterType(filterType);

		EventBus.getInstance().register(pageListener);
		// A recreated screen has lost its items, so it too starts again from page 1.
		currentPage++;
		mViewHolder.showProgress();
		EventBus.getInstance().post(new FlowListRequest(filterType, currentPage));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		filterType.saveTo(outState);
		outState.putInt("mCurrentPage", currentPage);
	}

	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(pageListener);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object obj = parent.getItemAtPosition(position);
		// Rows whose item is null or not a FlowItem are ignored.
		if (obj != null && obj instanceof FlowItem) {
			OpenFlowDetailEvent createListener = new OpenFlowDetailEvent(this, ((FlowItem)obj).id);
			EventBus.getInstance().post(createListener);
		}
	}

	private final EventListener<FlowListResponse> pageListener = new EventListener<FlowListResponse>() {

		@Override
		public void onEvent(final FlowListResponse event) {

			getHandler().post(new Runnable() {

				@Override
				public void run() {
					handleListResult(event);
				}
			});
		}
	};
	
	@Override
	public void onRefresh() {
		if (!mViewHolder.isProgressShowing()) {
			// Resetting and then incrementing gives page 1, for example going from page 4 back to
			// 1. The refresh is skipped while the full-screen progress is up, so it is not sent
			// while the first load or a filter load is still showing.
			currentPage = 0;
			currentPage++;
			EventBus.getInstance().post(new FlowListRequest(filterType, currentPage));
		}
	}

	@Override
	public void onLoadMore() {
		// Example: with page 2 loaded this asks for page 3. If that fails, handleListResult drops
		// currentPage back to 2, so the next load-more asks for 3 again.
		currentPage++;
		EventBus.getInstance().post(new FlowListRequest(filterType, currentPage));
	}
	
	@Override
	public void onClick(View v) {
		if (v == mViewHolder.getBackView()) {
			finish();
		} else if (v == mViewHolder.getFilterView()) {
			mViewHolder.toggleSearcher();
		}
	}

	@Override
	public void onTypeFilterChanged(FlowType type) {
		// A new type makes the loaded pages stale, so paging restarts at 1 and the list is cleared
		// when page 1 arrives.
		filterType = type;
		mViewHolder.setFilterType(type);
		currentPage = 0;
		currentPage++;
		mViewHolder.showProgress();
		mViewHolder.hideSearcher();
		EventBus.getInstance().post(new FlowListRequest(filterType, currentPage));
	}

	private void handleListResult(FlowListResponse result) {
		// Both pull indicators are stopped whichever action triggered the load, because the
		// response does not say which one it answers.
		mViewHolder.stopRefresh();
		mViewHolder.stopLoadMore();
		mViewHolder.setRefreshTime(TimeUtil.getCurrentTime());
		mViewHolder.hideProgress();
		// A failed load-more steps the page number back so the same page is asked for again.
		if ((result == null || !result.isSuccess()) && currentPage > 1) {
			currentPage--;
		}
		if (result == null) {
			toastMsg(StringRes.local_unknown);
		} else if (result.isSuccess()) {
			// Page 1 replaces the list; later pages are appended to it.
			if (currentPage == 1) {
				mViewHolder.clearItems();
			}
			mViewHolder.addItems(result.getFlowList());
			// Example: with 3 total pages, load-more stays on after page 2 and is turned off after
			// page 3.
			if (currentPage < result.getTotalPages()) {
				mViewHolder.enableLoadMore();
			} else {
				mViewHolder.disableLoadMore();
			}
		} else {
			toastMsg(result.getMessage());
		}
	}
	
	/**
	 * Registers the static route listener on the global bus. Because it is static, one instance
	 * serves every FlowListActivity.
	 */
	public static final void registerListListener() {
		EventBus.getInstance().register(listUpdateListener);
	}
}

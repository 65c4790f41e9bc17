/*
 * Shows a paged, pull-to-refresh list of lotteries fetched over the EventBus. Each request carries
 * a 1-based pageIndex and a page size of 20. The answer reaches onListResult through
 * listResponseListener, which onCreate registers and unRegistListener removes. The first load, a
 * refresh and a return from the shake screen (request code 103) all restart at page 1, while
 * load-more advances one page. Tapping an item opens the shake screen unless the lottery's status
 * is 2.
 */
package com.welravel.o2o.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.net.LotteryListRequest;
import com.welravel.o2o.event.net.LotteryListResult;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenLotteryShakeEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.model.LotteryInfo;
import com.welravel.o2o.util.TimeUtil;

public class LotteryListActivity extends
		BaseActivity<LotteryListViewHolder> implements
		View.OnClickListener, AdapterView.OnItemClickListener, OnPullListener {

	/**
	 * Last requested page, 1-based once a request has been sent; onListResult rolls it back when
	 * that page fails.
	 */
	private int pageIndex;

	private int pageSize;

	private int totalPages;
	
	private static final EventListener<Event> openCallback = new LotteryListOpenCallback();

	public LotteryListActivity() {
		pageIndex = 0;
		pageSize = 20;
		totalPages = 0;
		// Built with a reference to this activity so it can hand results to onListResult.
		listResponseListener = new LotteryListResponseListener(this);
	}

	@Override
	public void onRefresh() {
		// Skipped while the loading state is shown, so a pull during the first load does not send
		// a second page-1 request.
		if (!mViewHolder.isLoading()) {
			pageIndex = 0;
			pageIndex++;
			EventBus.getInstance().post(
					new LotteryListRequest(pageIndex, pageSize));
		}
	}


	@Override
	public void onLoadMore() {
		pageIndex++;
		EventBus.getInstance().post(
				new LotteryListRequest(pageIndex, pageSize));
	}

	final void onListResult(LotteryListResult lotterylistresult) {
		mViewHolder.stopRefresh();
		mViewHolder.stopLoadMore();
		mViewHolder.setRefreshTime(TimeUtil.getCurrentTime());
		mViewHolder.hideLoading();
		// Undoes the increment of a failed load-more so the next one asks for the same page again.
		// For example, a failed page 3 leaves pageIndex at 2 and the next load-more requests 3;
		// page 1 is never rolled back to 0.
		if ((lotterylistresult == null || !lotterylistresult.isSuccess()) && pageIndex > 1)
			pageIndex--;
		if (lotterylistresult == null)
			toastMsg(StringRes.local_unknown);
		else if (lotterylistresult.isSuccess()) {
			totalPages = lotterylistresult.getTotalPages();
			// Page 1 replaces the list, while later pages append to it.
			if (pageIndex == 1)
				mViewHolder.clearList();
			mViewHolder.appendList(lotterylistresult.getList());
			// With totalPages 5, pages 1 to 4 keep load-more enabled and page 5 disables it.
			if (pageIndex < totalPages)
				mViewHolder.enableLoadMore();
			else
				mViewHolder.disableLoadMore();
		} else
			toastMsg(lotterylistresult.getMessage());
	}

	@Override
	protected void onActivityResult(int i, int j, android.content.Intent intent) {
		super.onActivityResult(i, j, intent);
		// 103 is the request code passed with OpenLotteryShakeEvent. The list is cleared and
		// reloaded from page 1 whatever the result code.
		if (i == 103) {
			mViewHolder.clearList();
			mViewHolder.showLoading();
			pageIndex = 0;
			pageIndex++;
			EventBus.getInstance().post(
					new LotteryListRequest(pageIndex, pageSize));
		}
	}

	private final EventListener<LotteryListResult> listResponseListener;

	@Override
	public void onClick(View view) {
		if (view == mViewHolder.getBackButton())
			onBackPressed();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mViewHolder = new LotteryListViewHolder(this);
		EventBus.getInstance().register(listResponseListener);
		mViewHolder.showLoading();
		pageIndex = 0;
		pageIndex++;
		EventBus.getInstance().post(
				new LotteryListRequest(pageIndex, pageSize));
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		Object obj = adapterview.getItemAtPosition(i);
		if (obj != null && (obj instanceof LotteryInfo)) {
			LotteryInfo lotteryinfo = (LotteryInfo) obj;
			// Status 2 shows a cancelable message instead of opening the shake screen.
			if (lotteryinfo.status == 2)
				super.alertCancelableMsg(StringRes.yaojiang_liubiao_message);
			else
				EventBus.getInstance().post(
						new OpenLotteryShakeEvent(this, 103, lotteryinfo));
		}
	}

	@Override
	protected void unRegistListener() {
		EventBus.getInstance().unregister(listResponseListener);
	}
	
	public static final void launch() {
		EventBus.getInstance().register(openCallback);
	}

}

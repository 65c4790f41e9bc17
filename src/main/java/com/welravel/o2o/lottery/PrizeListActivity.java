/*
 * Shows a paged, pull-to-refresh list of prizes for one loanId, requested over the EventBus.
 * loanId comes from the "INTENT_KEY_OF_LOANID" extra on first creation and from the saved Bundle
 * afterwards. It goes into every PrizeListRequest along with a 1-based page index and a page size
 * of 20. Results reach onListResult through listResponseListener, which onCreate registers and
 * unRegistListener removes, and each successful page also passes the total count and amount to the
 * view holder. Tapping a row opens that prize's detail screen.
 */
package com.welravel.o2o.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.net.PrizeListRequest;
import com.welravel.o2o.event.net.PrizeListResult;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenPrizeInfoEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.model.PrizeInfo;
import com.welravel.o2o.util.TimeUtil;

public class PrizeListActivity extends
		BaseActivity<PrizeListViewHolder> implements
		View.OnClickListener, AdapterView.OnItemClickListener, OnPullListener {

	private int pageIndex;

	private int pageSize;

	private int totalPages;

	private String loanId;

	private final EventListener<PrizeListResult> listResponseListener;

	private static final EventListener<Event> openCallback = new PrizeListOpenCallback();

	public PrizeListActivity() {
		pageIndex = 0;
		pageSize = 20;
		totalPages = 0;
		// Starts empty; getStringExtra or getString sets it to null when the key is missing.
		loanId = "";
		listResponseListener = new PrizeListResponseListener(
				this);
	}

	@Override
	public void onRefresh() {
		// Ignored while the view holder reports loading, so a pull does not duplicate a request
		// already in flight.
		if (!mViewHolder.isLoading()) {
			pageIndex = 0;
			pageIndex++;
			EventBus.getInstance().post(
					new PrizeListRequest(loanId,
							pageIndex, pageSize));
		}
	}

	@Override
	public void onLoadMore() {
		// Advances before sending, so a failed response has to undo this in onListResult.
		pageIndex++;
		EventBus.getInstance().post(
				new PrizeListRequest(loanId,
						pageIndex, pageSize));
	}

	final void onListResult(PrizeListResult prizelistresult) {
		mViewHolder.stopRefresh();
		mViewHolder.stopLoadMore();
		mViewHolder.setRefreshTime(TimeUtil.getCurrentTime());
		mViewHolder.hideLoading();
		// A failed page past the first rolls pageIndex back. For example, failing page 4 leaves 3,
		// and the next load-more retries 4.
		if ((prizelistresult == null || !prizelistresult.isSuccess()) && pageIndex > 1)
			pageIndex--;
		if (prizelistresult == null)
			toastMsg(StringRes.local_unknown);
		else if (prizelistresult.isSuccess()) {
			totalPages = prizelistresult.getTotalPages();
			// Page 1 clears the old rows, so a refresh replaces the list instead of growing it.
			if (pageIndex == 1)
				mViewHolder.clearList();
			// The totals are passed with every page, so the holder always has the values from the
			// latest response.
			mViewHolder.appendList(
					prizelistresult.getList(), prizelistresult.getTotalCount(),
					prizelistresult.getTotalAmount());
			// Load-more stays on while pages remain: page 2 of 3 enables it, and page 3 of 3
			// disables it.
			if (pageIndex < totalPages) {
				mViewHolder.enableLoadMore();
			} else {
				mViewHolder.disableLoadMore();
			}
		} else {
			toastMsg(prizelistresult.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (bundle == null) {
			Intent intent = getIntent();
			if (intent != null) {
				loanId = intent.getStringExtra("INTENT_KEY_OF_LOANID");
			}
		} else {
			loanId = bundle.getString("INTENT_KEY_OF_LOANID");
		}
		mViewHolder = new PrizeListViewHolder(this);
		EventBus.getInstance().register(listResponseListener);
		pageIndex = 0;
		pageIndex++;

		EventBus.getInstance().post(
				new PrizeListRequest(loanId,
						pageIndex, pageSize));

	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Saving loanId lets onCreate read it back from the Bundle after recreation, since the
		// Intent is read only when no state was saved.
		bundle.putString("INTENT_KEY_OF_LOANID", loanId);
	}

	@Override
	public void onClick(View view) {
		if (view == mViewHolder.getBackButton())
			onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		Object obj = adapterview.getItemAtPosition(i);
		// A null row or one that is not a PrizeInfo is ignored.
		if (obj != null && (obj instanceof PrizeInfo)) {
			PrizeInfo prizeinfo = (PrizeInfo) obj;
			EventBus.getInstance().post(
					new OpenPrizeInfoEvent(this, prizeinfo));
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

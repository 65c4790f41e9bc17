/*
 * Shows one account-flow record. The id comes from the launching intent, or from the saved state
 * after recreation. A FlowDetailRequest for that id is posted on the shared EventBus. The
 * FlowDetailResponse returns through flowResultListener and is handed to the activity's handler,
 * where handleDetailResult renders it. The response listener is registered in onCreate and removed
 * in unRegistListener, and a separate static route listener is put on the bus by
 * registerDetailListener.
 */
package com.welravel.o2o.accountflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.api.FlowDetailRequest;
import com.welravel.o2o.event.api.FlowDetailResponse;
import com.welravel.o2o.event.route.RouteEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;

public class FlowDetailActivity extends BaseActivity<FlowDetailViewHolder> implements View.OnClickListener{

	private static final EventListener<RouteEvent> detailListener = new FlowDetailRouteListener();
	/**
	 * Stays 0 when no id was supplied, and onCreate only requests detail for a positive id, so 0
	 * leaves the screen with no request and no spinner.
	 */
	private long flowId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				flowId = intent.getLongExtra("FlowIdIntentKey", 0);
			}
		} else {
			// After recreation the id is read from the bundle that onSaveInstanceState wrote under
			// the same key, not from the intent.
			flowId = savedInstanceState.getLong("FlowIdIntentKey");
		}

		mViewHolder = new FlowDetailViewHolder(this);
		EventBus.getInstance().register(flowResultListener);
		if (flowId > 0) {
			mViewHolder.showProgress();
			EventBus.getInstance().post(new FlowDetailRequest(flowId));
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("FlowIdIntentKey", flowId);
	}

	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(flowResultListener);
	}

	@Override
	public void onClick(View v) {
		if (v == mViewHolder.getBackView()) {
			finishActivityAndNotSetResult();
		}
	}

	private final EventListener<FlowDetailResponse> flowResultListener = new EventListener<FlowDetailResponse>() {

		@Override
		public void onEvent(final FlowDetailResponse event) {
			
			// Defers handleDetailResult to the activity's handler, so the view updates run from
			// that handler's queue rather than inside the bus callback.
			getHandler().post(new Runnable() {

				@Override
				public void run() {
					handleDetailResult(event);
				}
			});
		}
		
	};
	
	final void handleDetailResult(FlowDetailResponse result) {
		mViewHolder.hideProgress();
		// The spinner is hidden first for every outcome. A null response shows a generic local
		// message, and a failed one shows the server's message.
		if (result == null) {
			toastMsg(StringRes.local_unknown);
		} else if (result.isSuccess()) {
			FlowDetailViewHolder holder = mViewHolder;
			holder.showDetail(result.getFlowDetail());
		} else {
			toastMsg(result.getMessage());
		}
	}
	
	public static final void registerDetailListener() {
		EventBus.getInstance().register(detailListener);
	}
}

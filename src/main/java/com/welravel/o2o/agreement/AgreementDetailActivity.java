/*
 * Shows the details of one agreement, loaded by its numeric id. The id comes from the intent on
 * first creation and from the saved state after recreation; onSaveInstanceState writes it back
 * under the same key. onCreate registers agreementListener, shows the loading view and posts an
 * AgreementDetailRequest. The reply comes back through that listener to onDetailLoaded, which
 * fills the view holder or shows a toast.
 */
package com.welravel.o2o.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.net.AgreementDetailRequest;
import com.welravel.o2o.event.net.AgreementDetailResponse;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;

public class AgreementDetailActivity extends BaseActivity<AgreementDetailViewHolder> implements View.OnClickListener {
	/**
	 * Static, so it lives apart from any instance; register() adds it to the bus.
	 */
	private static final EventListener<Event> entryListener = new AgreementDetailEntryListener();

	/**
	 * ID
	 */
	private long agreementId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = null;
		// If there is no intent or no extra, the id stays 0 and the request is still posted with
		// 0.
		if (savedInstanceState == null) {
			final Intent intent = this.getIntent();
			if (intent != null) {
				this.agreementId = intent.getLongExtra("IntentKeyOfAgreementId", 0);
			}
		} else {
			bundle = savedInstanceState;
			this.agreementId = bundle.getLong("IntentKeyOfAgreementId");
		}
		super.mViewHolder = new AgreementDetailViewHolder(this);
		// Registered before the request is posted so the reply has a receiver.
		EventBus.getInstance().register(this.agreementListener);
		super.mViewHolder.showLoading();
		EventBus.getInstance().post(new AgreementDetailRequest(this.agreementId));
	}

	@Override
	public void onClick(final View v) {
		if (v == super.mViewHolder.getBackView()) {
			super.onBackPressed();
		}
	}

	/**
	 * 合同详细列表
	 */
	private final EventListener<AgreementDetailResponse> agreementListener = new AgreementDetailListener(this);

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("IntentKeyOfAgreementId", this.agreementId);
	}

	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(this.agreementListener);
	}

	/**
	 * Loading is hidden in every case. A null response gives the generic local_unknown toast, and
	 * a failure shows the server's error text.
	 */
	final void onDetailLoaded(final AgreementDetailResponse result) {
		super.mViewHolder.hideLoading();
		if (result == null) {
			super.toastMsg(StringRes.local_unknown);
		} else if (result.isSuccess()) {
			super.mViewHolder.setAgreement(result.getAgreement());
		} else {
			super.toastMsg(result.getErrorMessage());
		}
	}

	/**
	 * Adds the static entry listener to the shared EventBus.
	 */
	public static final void register() {
		EventBus.getInstance().register(AgreementDetailActivity.entryListener);
	}

}

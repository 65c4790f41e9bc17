/*
 * Lists the agreements for a loan, optionally adding a transfer-deal entry and a transfer-rule
 * entry. Five values come from the intent, or from saved state after recreation, and are saved
 * again in onSaveInstanceState. The extra entries are shown at once while the network list loads.
 * onListLoaded then adds the same extras to the server's list before showing it. A tapped item is
 * routed by its type to an agreement screen or to a URL.
 */
package com.welravel.o2o.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.net.AgreementListRequest;
import com.welravel.o2o.event.net.AgreementListResponse;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenAgreementEvent;
import com.welravel.o2o.event.action.OpenUrlEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.model.AgreementItem;
import com.welravel.o2o.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AgreementListActivity extends BaseActivity<AgreementListViewHolder> implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final EventListener<Event> entryListener = new AgreementListEntryListener();

	/**
	 * ID
	 */
	private String loanId = "";

	/**
	 * When true, a transfer-deal entry is added: built from transferId, or from investId when
	 * transferId is empty.
	 */
	private boolean appendTransferDeal = false;

	/**
	 * 转让债权 ID
	 */
	private String transferId = "";

	/**
	 * 投资单 ID
	 */
	private String investId = "";

	/**
	 * When true, the fixed transfer-rule entry is added at the end of the list.
	 */
	private boolean appendTransferRule = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = null;
		// The intent values are saved for recreation and restored from the saved state.
		if (savedInstanceState == null) {
			final Intent intent = this.getIntent();
			if (intent != null) {
				// getStringExtra gives null for a missing key, which replaces the "" defaults
				// above.
				this.loanId = intent.getStringExtra("IntentKeyOfLoanId");
				this.appendTransferDeal = intent.getBooleanExtra("KEY_APPEND_INDIVIDUALTRANSFERDEAL", false);
				this.transferId = intent.getStringExtra("KEY_TRANSFER_ID");
				this.investId = intent.getStringExtra("KEY_INVEST_ID");
				this.appendTransferRule = intent.getBooleanExtra("KEY_APPEND_INDIVIDUALTRANSFERRULE", false);
			}
		} else {
			bundle = savedInstanceState;
			this.loanId = bundle.getString("IntentKeyOfLoanId");
			this.appendTransferDeal = bundle.getBoolean("KEY_APPEND_INDIVIDUALTRANSFERDEAL", false);
			this.transferId = bundle.getString("KEY_TRANSFER_ID");
			this.investId = bundle.getString("KEY_INVEST_ID");
			this.appendTransferRule = bundle.getBoolean("KEY_APPEND_INDIVIDUALTRANSFERRULE", false);
		}
		super.mViewHolder = new AgreementListViewHolder(this);
		// For example, with appendTransferDeal true, transferId empty and appendTransferRule true,
		// the list holds two entries: the invest-based deal, then the rule.
		final List<AgreementItem> items = new ArrayList<AgreementItem>();
		if (this.appendTransferDeal) {
			if (AppUtil.isEmpty(this.transferId)) {
				items.add(AgreementItem.fromInvestId(this.investId));
			} else {
				items.add(AgreementItem.fromTransferId(this.transferId));
			}
		}
		if (this.appendTransferRule) {
			items.add(AgreementItem.transferRule());
		}
		// An empty list is not passed on, so the holder keeps its initial contents until the
		// response arrives.
		if (items.size() > 0) {
			super.mViewHolder.setItems(items);
		}
		// Registered before the request is posted so the reply has a receiver.
		EventBus.getInstance().register(this.listListener);
		super.mViewHolder.showLoading();
		EventBus.getInstance().post(new AgreementListRequest(this.loanId));
	}

	@Override
	public void onClick(final View v) {
		if (v == super.mViewHolder.getBackView()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Object item = parent.getItemAtPosition(position);
		if (item != null && item instanceof AgreementItem) {
			AgreementItem appendableItem = (AgreementItem)item;
			// Type 1101 opens the agreement by its id, and 1102 opens the item's URL with its
			// title. Any other type does nothing.
			if (appendableItem.type == 1101) {
				EventBus.getInstance().post(new OpenAgreementEvent(this, appendableItem.id));
			} else if (appendableItem.type == 1102) {
				EventBus.getInstance().post(new OpenUrlEvent(this, appendableItem.url, appendableItem.title));
			}
		}
	}

	/**
	 * 合同列表
	 */
	private final EventListener<AgreementListResponse> listListener = new AgreementListListener(this);

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("IntentKeyOfLoanId", this.loanId);
		outState.putBoolean("KEY_APPEND_INDIVIDUALTRANSFERDEAL", this.appendTransferDeal);
		outState.putString("KEY_TRANSFER_ID", this.transferId);
		outState.putString("KEY_INVEST_ID", this.investId);
		outState.putBoolean("KEY_APPEND_INDIVIDUALTRANSFERRULE", this.appendTransferRule);
	}

	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(this.listListener);
	}

	/**
	 * Loading is hidden first in every case; null and failed responses only show a toast.
	 */
	final void onListLoaded(final AgreementListResponse result) {
		super.mViewHolder.hideLoading();
		if (result == null) {
			super.toastMsg(StringRes.local_unknown);
		} else if (result.isSuccess()) {
			if (result.getAgreements() != null && this.appendTransferDeal) {
				// With an empty transferId the server's items are discarded and replaced by the
				// single invest-based entry. Otherwise the transfer entry is appended after them,
				// so three server items, a transferId and the rule flag give five entries.
				if (AppUtil.isEmpty(this.transferId)) {
					result.getAgreements().clear();
					result.getAgreements().add(AgreementItem.fromInvestId(this.investId));
				} else {
					result.getAgreements().add(AgreementItem.fromTransferId(this.transferId));
				}
			}
			// If the server list is null, no extras are added and setItems receives null.
			if (result.getAgreements() != null && this.appendTransferRule) {
				result.getAgreements().add(AgreementItem.transferRule());
			}
			super.mViewHolder.setItems(result.getAgreements());
		} else {
			super.toastMsg(result.getErrorMessage());
		}
	}

	/**
	 * Adds the static entry listener to the shared EventBus.
	 */
	public static final void register() {
		EventBus.getInstance().register(AgreementListActivity.entryListener);
	}

}

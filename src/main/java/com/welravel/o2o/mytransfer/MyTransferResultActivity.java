/*
 * Shows the outcome of a transfer action. Title and amount come from intent extras, and the
 * "action" extra picks the wording: 0 for a cancel, 1 for a release. The "my invest" and "my
 * transfer" buttons post their navigation event, return RESULT_OK with the action echoed, and
 * finish. The home button posts a HomeEvent and finishes without setting a result.
 */
package com.welravel.o2o.mytransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.message.page.Event;
import com.welravel.o2o.message.page.HomeEvent;
import com.welravel.o2o.message.page.MyInvestEvent;
import com.welravel.o2o.message.page.MyTransferEvent;
import com.welravel.o2o.util.FormatUtils;
import com.welravel.o2o.util.AppUtil;

public class MyTransferResultActivity extends Activity implements View.OnClickListener {

	private NavigationBar navigationBar = null;
	private TextView resultTitle;
	private TextView titleValue;
	private TextView amountLabel;
	private TextView amountValue;
	private Button toMyInvestButton;
	private Button toMyTransferButton;
	private Button toHomeButton;
	/**
	 * Defaults to 0 when the extra is absent; title and amount take whatever the intent carries,
	 * including null.
	 */
	private int action = 0;
	private String title = "";
	private String amount = "";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msb_activity_mytransfer_result);
		action = getIntent().getIntExtra("action", 0);
		title = getIntent().getStringExtra("title");
		amount = getIntent().getStringExtra("amount");
		initViews();
	}

	private void initViews() {
		navigationBar = (NavigationBar) findViewById(R.id.investresult_navi);
		resultTitle = (TextView) findViewById(R.id.result_title);
		titleValue = (TextView) findViewById(R.id.title_value);
		amountLabel = (TextView) findViewById(R.id.amount_txt);
		amountValue = (TextView) findViewById(R.id.amount_value);
		toMyInvestButton = (Button) findViewById(R.id.to_myinvest);
		toMyTransferButton = (Button) findViewById(R.id.to_mytransfer);
		toHomeButton = (Button) findViewById(R.id.to_home);

		titleValue.setText(title);
		// The amount arrives as a string and is parsed to a number before money formatting.
		amountValue.setText(FormatUtils.formatMoney(FormatUtils.parseNumber(amount), false));
		toMyInvestButton.setOnClickListener(this);
		toMyTransferButton.setOnClickListener(this);
		toHomeButton.setOnClickListener(this);
		
		// Action 1 swaps in the release texts; action 0 changes only the navigation title and
		// keeps the layout's other texts.
		if (action == 0) {
			navigationBar.setTitle(R.string.transfer_cancel_success_title);
		} else if (action == 1) {
			navigationBar.setTitle(R.string.transfer_success_title);
			resultTitle.setText(AppUtil.getString(R.string.transfer_success_des));
			amountLabel.setText(AppUtil.getString(R.string.transfer_amount_title));
		}

	}

	@Override
	public void onClick(final View v) {

		int resId = v.getId();
		if (resId == R.id.to_myinvest) {
			EventBus.getInstance().post(new MyInvestEvent(this));
			Intent intent = new Intent();
			// The action is echoed back so the caller can choose a tab; MyTransferActivity maps 0
			// to page 2 and 1 to page 0.
			intent.putExtra("action", action);
			setResult(RESULT_OK, intent);
			finish();
		} else if (resId == R.id.to_mytransfer) {
			EventBus.getInstance().post(new MyTransferEvent(this));
			Intent intent = new Intent();
			intent.putExtra("action", action);
			setResult(RESULT_OK, intent);
			finish();
		} else if (resId == R.id.to_home) {
			// No setResult here, so the caller gets Android's default RESULT_CANCELED.
			HomeEvent event = new HomeEvent(this, true,true);
			EventBus.getInstance().post(event);
			finish();
		}

	}

	/**
	 * Static listener shared by all instances, added to the bus only through
	 * registerResultListener.
	 */
	private static final EventListener<Event> resultListener = new ResultEventListener();

	public static final void registerResultListener() {
		EventBus.getInstance().register(resultListener);
	}
}

/*
 * Shows one prize's details. The PrizeInfo comes from the launching Intent on first creation and
 * from the saved Bundle after recreation. onSaveInstanceState writes it back so the later restore
 * finds it, and a null PrizeInfo is passed to the view holder unchanged.
 */
package com.welravel.o2o.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.model.PrizeInfo;

public class PrizeInfoActivity extends BaseActivity<PrizeInfoViewHolder>
		implements View.OnClickListener {

	private PrizeInfo prizeInfo;

	/**
	 * Static listener that launch() registers on the shared EventBus, independent of any activity
	 * instance.
	 */
	private static final EventListener<Event> infoCallback = new PrizeInfoCallback();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				prizeInfo = PrizeInfo.fromIntent(intent);
			}
		} else {
			prizeInfo = PrizeInfo.fromBundle(savedInstanceState);
		}

		mViewHolder = new PrizeInfoViewHolder(this);
		mViewHolder.setData(prizeInfo);
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		if (prizeInfo != null) {
			prizeInfo.saveTo(bundle);
		}
	}

	@Override
	public void onClick(View view) {
		if (view == mViewHolder.getBackButton()) {
			onBackPressed();
		}
	}

	public static final void launch() {
		EventBus.getInstance().register(infoCallback);
	}

}

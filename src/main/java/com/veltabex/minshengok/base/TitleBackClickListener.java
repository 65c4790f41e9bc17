package com.veltabex.minshengok.base;

import android.view.View;

/**
 * The title bar's back button does what the back key does.
 */
class TitleBackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	TitleBackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}

/*
 * Shows the success page after a registration or card binding and sends the user on from there.
 * onCreate reads an action code, an optional entCodeName and optional bank details from the
 * Intent, and picks the view holder form that fits them. The confirm button acts on the action
 * code and may start a login; onActivityResult handles a cancelled login. The back button always
 * posts a page jump and closes the page. registerSuccessListener adds a static listener to the
 * bus.
 */
package com.welravel.o2o.regist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.page.ActionDoneEvent;
import com.welravel.o2o.event.page.Event;
import com.welravel.o2o.event.page.PageJumpEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.AppUtil;

/**
 * 注册成功页面
 * 
 */
public class RegSuccessActivity extends BaseActivity<RegSuccessViewHolder> implements
		OnClickListener {

	/**
	 * Defaults to 0 when the Intent has no "action" extra; 0, and any value other than 2, 3 or 4,
	 * takes the login branch in onClick.
	 */
	private int action = 0;
	/**
	 * onCreate overwrites it with the extra, which may be null, so it is used only after the
	 * AppUtil.isEmpty check.
	 */
	private String entCodeName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		action = getIntent().getIntExtra("action", 0);
		entCodeName = getIntent().getStringExtra("entCodeName");
		String cardNo = getIntent().getStringExtra("key_card_no");
		String bankName = getIntent().getStringExtra("key_bank_name");
		// The bank form needs both values: a card number with no bank name, for example, falls
		// back to the form without bank details.
		if (AppUtil.isEmpty(cardNo) || AppUtil.isEmpty(bankName)) {
			mViewHolder = new RegSuccessViewHolder(this, action);
		} else {
			mViewHolder = new RegSuccessViewHolder(this, action, bankName, cardNo);
		}
		if (!AppUtil.isEmpty(entCodeName)) {
			// Sets the holder's message from the regist_bind_success string with entCodeName
			// filled in.
			mViewHolder.setMessage(getString(StringRes.regist_bind_success, entCodeName));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mViewHolder.getConfirmButton()) {
			// A first card (action 2) goes on to the pay password and the page stays open. Action 3
			// jumps and closes, action 4 (a changed card) closes. Any other action logs in and shows
			// progress first.
			if (action == 2) {
				EventBus.getInstance().post(new ActionDoneEvent(this));
			} else if (action == 3) {
				EventBus.getInstance().post(new PageJumpEvent(this, true, true));
				finishActivityAndNotSetResult();
			} else if (action == 4) {
				finishActivityAndNotSetResult();
			} else {
				mViewHolder.showProgress();
				// The progress shown above is hidden in onActivityResult when the sign-in page
				// returns without RESULT_OK.
				UserManager.login(this, new RegSuccessLoginCallback(this));
			}
		} else if (v == mViewHolder.getBackButton()) {
			// Back acts the same as confirm with action 3, whatever the action is.
			EventBus.getInstance().post(new PageJumpEvent(this, true, true));
			finishActivityAndNotSetResult();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A sign-in left without a login ends the login that the confirm button started.
		if (requestCode == UserManager.REQUEST_LOGIN && resultCode != RESULT_OK) {
			UserManager.cancelLogin();
			mViewHolder.hideProgress();
		}
	}

	/**
	 * 成功界面
	 */
	private static final EventListener<Event> successListener = new RegSuccessJumpListener();

	/**
	 * Registers the one static listener that all instances share; nothing in this class
	 * unregisters it.
	 */
	public static final void registerSuccessListener() {
		EventBus.getInstance().register(successListener);
	}

}

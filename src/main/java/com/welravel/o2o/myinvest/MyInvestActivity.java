/*
 * Opens the screen with the three investment lists. A static listener, installed through
 * registerGlobalListener, starts this activity from the activity carried by any of the three
 * matching events. onCreate builds the view holder, which sets the layout. Clicks on its back
 * button close the screen.
 */
package com.welravel.o2o.myinvest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.event.page.Event;
import com.welravel.o2o.event.page.MyInvestPageEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.event.ShowInvestRecordEvent;
import com.welravel.o2o.message.page.MyInvestEvent;

/**
 * 我是投资人->我的投资，回款中、投标中、已结束
 */
public class MyInvestActivity extends BaseActivity<MyInvestViewHolder> implements View.OnClickListener {

	/**
	 * 全局的事件监听器
	 */
	private static final EventListener<Event> registerListener = new EventListener<Event>() {
		@Override
		public void handleEvent(Event event) {
			if (event instanceof MyInvestPageEvent || event instanceof MyInvestEvent || event instanceof ShowInvestRecordEvent) {
				// The activity is started from the event's own activity, so the event must carry a
				// non-null activity.
				event.activity.startActivity(new Intent(event.activity, MyInvestActivity.class));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		presenter = new MyInvestViewHolder(this);
	}

	@Override
	protected void releaseResources() {

	}

	@Override
	public void onClick(View v) {
		// Compares against the back view the holder wired with this activity as its click
		// listener.
		if (v == this.presenter.getBackButton()) {
			this.onBackPressed();
		}
	}

	public static final void registerGlobalListener() {
		EventBus.getInstance().register(registerListener);
	}
}

/*
 * Hides the owner's section title when message 0 arrives, the delayed message posted by
 * showSectionName; other message codes are ignored.
 */
package com.veltabex.minshengok.personal.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SectionHideHandler extends Handler{
	
	final CityListFragment owner;
	
	SectionHideHandler(CityListFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			owner.title.setVisibility(View.GONE);
			break;
		}
	}

}

/*
 * Opens the release result screen for a ReleaseSuccessEvent, copying its action, title and amount
 * into extras under those keys. It starts the screen with startActivity, so no result comes back
 * to the posting screen. Other events pass without effect.
 */
package com.welravel.o2o.mytransfer;

import android.content.Intent;

import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.page.Event;
import com.welravel.o2o.message.page.ReleaseSuccessEvent;

/** The route of the release result: opens it for a ReleaseSuccessEvent. */
public class ResultEventListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof ReleaseSuccessEvent) {
            ReleaseSuccessEvent e = (ReleaseSuccessEvent) event;
            Intent intent = new Intent(e.activity, MyTransferResultActivity.class);
            intent.putExtra("action", e.action);
            intent.putExtra("title", e.title);
            intent.putExtra("amount", e.amount);
            e.activity.startActivity(intent);
        }
    }
}

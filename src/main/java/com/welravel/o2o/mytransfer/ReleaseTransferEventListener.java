package com.welravel.o2o.mytransfer;

import android.content.Intent;

import com.welravel.o2o.event.page.TagClickEvent;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.page.Event;

/** The route of releasing a transfer: a tag of an investment row (its investment id) opens it, for result code 0. */
public class ReleaseTransferEventListener extends EventListener<Event> {
    @Override
    public void onEvent(Event event) {
        if (event instanceof TagClickEvent) {
            Intent intent = new Intent(event.activity, ReleaseTransferActivity.class);
            intent.putExtra("investId", ((TagClickEvent) event).tag);
            event.activity.startActivityForResult(intent, 0);
        }
    }
}

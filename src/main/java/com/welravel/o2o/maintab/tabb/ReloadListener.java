package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;

/** Reloads the transfer market when a transfer released asks the tab to refresh. */
public class ReloadListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof RefreshTabEvent) {
            EventBus.getInstance().post(new TransferStateEvent());
        }
    }
}

package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;

/** Reloads the invest list when an investment asks the main tabs to refresh. */
public class RefreshListener extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof MainTabRefreshEvent) {
            EventBus.getInstance().post(new InvestStateEvent());
        }
    }
}

package com.welravel.o2o.framework.event;

/** The app's one bus under the name that part of the screens use. */
public final class EventBus {
    private EventBus() {
    }

    public static com.welravel.o2o.framework.bus.EventBus getInstance() {
        return com.welravel.o2o.framework.bus.EventBus.getInstance();
    }
}

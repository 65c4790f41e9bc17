package com.welravel.o2o.framework.event;

/** The bus's listener under the name that part of the screens use: it takes its events in onEvent. */
public abstract class EventListener<T> extends com.welravel.o2o.framework.bus.EventListener<T> {
    public abstract void onEvent(T event);

    @Override
    public final void handleEvent(T event) {
        onEvent(event);
    }
}

package com.welravel.o2o.framework.bus;

/**
 * A listener on the app's bus. The type argument is the event it takes: the bus hands it every
 * posted event of that type, subclasses included.
 */
public abstract class EventListener<T> {
    /** Delivered on the thread that posts (the default). */
    public static final int POSTING = 0;
    /** Delivered on the main thread. */
    public static final int MAIN_THREAD = 1;

    public abstract void handleEvent(T event);

    public int threadMode() {
        return POSTING;
    }

    /** The type of the events it takes: the type argument its class gives this base. */
    public Class<?> eventType() {
        return EventBus.eventType(getClass());
    }
}

package com.veltabex.framework.event;

import de.greenrobot.event.c;

public class EventManager {

	private static EventManager instance;
	private c eventBus = null;

	private EventManager() {
		eventBus = c.a();
	}

	/**
	 * Created once, lazily; the lock is taken only while no instance exists yet.
	 */
	public static EventManager getInstance() {
		if (instance == null) {
			synchronized (EventManager.class) {
				if (instance == null) {
					instance = new EventManager();
				}
			}
		}
		return instance;
	}

	public void post(Object event) {
		if (event == null) {
			return;
		}
		// Null events and events for which isRegistered is true are dropped.
		if (!isRegistered(event)) {
			eventBus.a(event);
		}
	}

	public void register(Object object) {
		if (object == null) {
			return;
		}
		eventBus.c(object);
	}

	public void unregister(BusEvent object) {
		if (object == null) {
			return;
		}
		eventBus.d(object);
	}

	public boolean isRegistered(Object subscriber) {
		return eventBus.b(subscriber);
	}
}

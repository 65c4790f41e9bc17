/*
 * Wraps the default EventBus in a lazily created singleton that ignores null events and
 * subscribers. post forwards an event to the bus only when that event object is not itself
 * registered as a subscriber.
 */
package com.veltabex.framework.event;

import de.greenrobot.event.EventBus;

public class EventManager {

	private static EventManager instance;
	private EventBus eventBus = null;

	private EventManager() {
		eventBus = EventBus.getDefault();
	}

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
		// An object registered as a subscriber is never posted through this method, even if other
		// subscribers accept its type.
		if (!isRegistered(event)) {
			eventBus.post(event);
		}
	}

	public void register(Object object) {
		if (object == null) {
			return;
		}
		eventBus.register(object);
	}

	public void unregister(Object object) {
		if (object == null) {
			return;
		}
		eventBus.unregister(object);
	}

	public boolean isRegistered(Object subscriber) {
		return eventBus.isRegistered(subscriber);
	}
}

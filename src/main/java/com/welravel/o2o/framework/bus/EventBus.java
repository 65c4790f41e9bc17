package com.welravel.o2o.framework.bus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welravel.o2o.util.PlatformApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one event bus: screens post navigation events and requests on it, and the route
 * listeners, the network layer and the screens' listeners take the events of the type they name
 * (subclasses included). The bus lives as long as the app's process (its application).
 */
public class EventBus {
    private static EventBus instance;

    private final Context app;
    private final List<EventListener<?>> listeners = new CopyOnWriteArrayList<EventListener<?>>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private EventBus(Context app) {
        this.app = app;
    }

    public static synchronized EventBus getInstance() {
        Context app = PlatformApplication.getContext();
        if (instance == null || instance.app != app) {
            instance = new EventBus(app);
        }
        return instance;
    }

    /** Registers the listener; registering it again makes it take each event once more. */
    public void register(EventListener<?> listener) {
        listeners.add(listener);
    }

    public void unregister(EventListener<?> listener) {
        while (listeners.remove(listener)) {
        }
    }

    public boolean isRegistered(EventListener<?> listener) {
        return listeners.contains(listener);
    }

    public void post(final Object event) {
        for (final EventListener<?> listener : listeners) {
            if (!listener.eventType().isInstance(event)) {
                continue;
            }
            if (listener.threadMode() == EventListener.MAIN_THREAD && Looper.myLooper() != Looper.getMainLooper()) {
                main.post(new Runnable() {
                    public void run() {
                        deliver(listener, event);
                    }
                });
            } else {
                deliver(listener, event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliver(EventListener<?> listener, Object event) {
        ((EventListener<Object>) listener).handleEvent(event);
    }

    /** The event type that the listener's class gives its EventListener base. */
    static Class<?> eventType(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        return Object.class;
    }
}

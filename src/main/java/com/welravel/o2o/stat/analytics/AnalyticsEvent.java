package com.welravel.o2o.stat.analytics;

/** A failed action for analytics: what was done, the server path it called and the message it got. */
public class AnalyticsEvent {
    public final String action;
    public final String path;
    public final String message;

    public AnalyticsEvent(String action, String path, String message) {
        this.action = action;
        this.path = path;
        this.message = message;
    }
}

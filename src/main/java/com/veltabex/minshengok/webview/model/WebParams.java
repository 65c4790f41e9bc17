/*
 * Holds a web page URL and title in public fields with matching accessors, and implements BusEvent
 * so it can be passed as an event object.
 */
package com.veltabex.minshengok.webview.model;

import com.veltabex.framework.event.BusEvent;

public class WebParams implements BusEvent{

    public String url;

    public String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

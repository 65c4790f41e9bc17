package com.veltabex.minshengok.user.event;

import com.veltabex.framework.event.BusEvent;

/**
 * Posted with the new avatar URL after an upload.
 */
public class ValueEvent implements BusEvent {
    private String value;

    public ValueEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

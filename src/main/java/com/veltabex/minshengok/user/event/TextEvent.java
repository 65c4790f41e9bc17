package com.veltabex.minshengok.user.event;

import com.veltabex.framework.event.BusEvent;

/**
 * Posted with the new nick name after it was saved.
 */
public class TextEvent implements BusEvent {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

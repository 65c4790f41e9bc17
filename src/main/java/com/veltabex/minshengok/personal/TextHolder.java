/*
 * Bus event that carries a label string and a value string, both null until set; each field has
 * its own plain accessors.
 */
package com.veltabex.minshengok.personal;

import com.veltabex.framework.event.BusEvent;

public class TextHolder implements BusEvent {
    private String label, value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

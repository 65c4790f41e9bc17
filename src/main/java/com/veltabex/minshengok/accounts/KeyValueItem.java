/*
 * Pairs a label with a code as a BusEvent; the public fields and the accessors read and write the
 * same state.
 */
package com.veltabex.minshengok.accounts;

import com.veltabex.framework.event.BusEvent;

public class KeyValueItem implements BusEvent{
    public String label;
    public String code;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

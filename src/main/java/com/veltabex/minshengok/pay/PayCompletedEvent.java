/*
 * An empty marker event that the result screens post through EventManager when the user confirms.
 */
package com.veltabex.minshengok.pay;

import com.veltabex.framework.event.BusEvent;

public class PayCompletedEvent implements BusEvent {
}

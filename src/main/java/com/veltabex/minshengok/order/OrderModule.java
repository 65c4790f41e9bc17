/*
 * Empty type that implements BusEvent and declares no members.
 */
package com.veltabex.minshengok.order;

import com.veltabex.framework.event.BusEvent;

public class OrderModule implements BusEvent {
}

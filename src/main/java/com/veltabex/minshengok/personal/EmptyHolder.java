/*
 * Bus event that carries no data, only its type.
 */
package com.veltabex.minshengok.personal;

import com.veltabex.framework.event.BusEvent;

public class EmptyHolder implements BusEvent {
}

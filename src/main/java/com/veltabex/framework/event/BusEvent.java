package com.veltabex.framework.event;

/**
 * Marker type for subscribers of the event bus.
 */
public interface BusEvent {
}

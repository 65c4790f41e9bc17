package com.veltabex.framework.event;

/**
 * Marker type; only objects of this type can be unregistered.
 */
public interface BusEvent {
}

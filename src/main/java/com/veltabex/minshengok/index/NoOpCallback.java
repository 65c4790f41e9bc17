/*
 * An empty BusEvent type with no fields or behaviour.
 */
package com.veltabex.minshengok.index;

import com.veltabex.framework.event.BusEvent;

public class NoOpCallback implements BusEvent {}

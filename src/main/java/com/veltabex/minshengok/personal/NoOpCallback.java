/*
 * Another bus event with no data; only its type sets it apart.
 */
package com.veltabex.minshengok.personal;

import com.veltabex.framework.event.BusEvent;

public class NoOpCallback implements BusEvent {
}

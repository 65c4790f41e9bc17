/*
 * An empty interface: implementing it adds a type but no methods.
 */
package com.veltabex.minshengok.order.adapter;

public interface OrderItemMarker {

}

/*
 * Gson TypeToken subclass whose getType() returns the OrderDetailsPayedResult type for
 * deserialising.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.order.bean.OrderDetailsPayedResult;

final class OrderDetailsPayedTypeToken extends TypeToken<OrderDetailsPayedResult> {

}

/*
 * Gson TypeToken subclass whose getType() returns the OrderListCancelResult type for
 * deserialising.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.order.bean.OrderListCancelResult;

final class OrderListCancelTypeToken extends TypeToken<OrderListCancelResult> {

}

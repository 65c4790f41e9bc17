/*
 * Gson TypeToken subclass whose getType() returns the OrderListAllResult type.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.order.bean.OrderListAllResult;

final class OrderListAllTypeToken extends TypeToken<OrderListAllResult> {

}

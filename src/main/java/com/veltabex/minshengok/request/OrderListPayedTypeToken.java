/*
 * Gson TypeToken subclass whose getType() returns the OrderListPayedResult type.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.order.bean.OrderListPayedResult;

final class OrderListPayedTypeToken extends TypeToken<OrderListPayedResult> {

}

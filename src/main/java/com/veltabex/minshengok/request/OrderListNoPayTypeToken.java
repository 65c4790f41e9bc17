/*
 * Gson TypeToken subclass whose getType() returns the OrderListNoPayResult type.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.order.bean.OrderListNoPayResult;

final class OrderListNoPayTypeToken extends TypeToken<OrderListNoPayResult> {

}

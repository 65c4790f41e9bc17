/*
 * Gson TypeToken subclass whose getType() returns the OrderDetailsResult type.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.order.bean.OrderDetailsResult;

final class OrderDetailsTypeToken extends TypeToken<OrderDetailsResult> {

}

/*
 * Gson TypeToken subclass whose getType() gives the OrderCancelResult type for decoding.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.order.bean.OrderCancelResult;

final class OrderCancelResultTypeToken extends TypeToken<OrderCancelResult>{

}

/*
 * Receives the outcome of a cancel request, together with the order and row index that were
 * recorded when the request was made.
 */
package com.veltabex.minshengok.order.adapter;

import com.veltabex.minshengok.order.bean.OrderCancelResult;
import com.veltabex.minshengok.order.bean.OrderListAllResult;

public interface OrderCancelCallback {
	void onCancelResult(OrderCancelResult result, OrderListAllResult.UserOrderAppListEntity item, int position);
}

/*
 * Asks the user to confirm cancelling the order in one row. The confirm button runs
 * CancelConfirmListener and the other button runs CancelDismissListener.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;

import com.veltabex.framework.dialog.DialogFactory;

class AllOrderCancelClickListener implements View.OnClickListener {
    final AllOrderAdapter adapter;
    /**
     * Row index into adapter.orders, which the confirm listener reads through this object.
     */
    final int position;

    AllOrderCancelClickListener(AllOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.showConfirm(adapter.context, "", "您确定要取消订单吗？", "确定", new CancelConfirmListener(AllOrderCancelClickListener.this), "取消", new CancelDismissListener(AllOrderCancelClickListener.this));
    }
}

/*
 * Asks the user to confirm cancelling an unpaid row's order. Confirm runs
 * NoPayCancelConfirmListener and the other button runs NoPayCancelDismissListener.
 */
package com.veltabex.minshengok.order.adapter;

import android.view.View;

import com.veltabex.framework.dialog.DialogFactory;

class NoPayCancelClickListener implements View.OnClickListener {
    final NoPayAdapter adapter;
    /**
     * Row index into adapter.orders, which the confirm listener reads through this object.
     */
    final int position;

    NoPayCancelClickListener(NoPayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.showConfirm(adapter.context, "", "您确定要取消订单吗？", "确定", new NoPayCancelConfirmListener(NoPayCancelClickListener.this), "取消", new NoPayCancelDismissListener(NoPayCancelClickListener.this));
    }
}

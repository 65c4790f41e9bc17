/*
 * Handles taps on PayActivity's card list. It makes the tapped entry the only selected one, then
 * clears the bank selection so that only one kind of choice stays active. With source "1",
 * position indexes bankNumberList and bankNumberAdapter is redrawn. Otherwise position indexes
 * cardList and cardAdapter is redrawn.
 */
package com.veltabex.minshengok.pay;

import android.view.View;
import android.widget.AdapterView;

class CardItemClickListener implements AdapterView.OnItemClickListener {
    final PayActivity activity;

    CardItemClickListener(PayActivity p) {
        this.activity = p;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        int i;
        if (activity.source.equals("1")) {
            for (i = 0; i < activity.bankNumberList.size(); i++) {
                activity.bankNumberList.get(i).setSelected(false);
            }
            activity.bankNumberList.get(position).setSelected(true);
            activity.clearBankSelection();
            activity.bankNumberAdapter.notifyDataSetChanged();
            return;
        }
        for (i = 0; i < activity.cardList.size(); i++) {
            activity.cardList.get(i).setSelected(false);
        }
        activity.cardList.get(position).setSelected(true);
        activity.clearBankSelection();
        activity.cardAdapter.notifyDataSetChanged();
    }
}

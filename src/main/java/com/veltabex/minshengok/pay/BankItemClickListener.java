/*
 * Handles taps on PayActivity's bank list. It makes the tapped bank the only selected one and
 * redraws the list. When the activity's source is "1", it also clears every selection in
 * bankNumberList if that list exists. Otherwise it calls clearCardSelection instead.
 */
package com.veltabex.minshengok.pay;

import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final PayActivity activity;

    BankItemClickListener(PayActivity p) {
        this.activity = p;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
        int i;
        // Calls equals on the field, so source must be non-null when a bank is tapped.
        if (activity.source.equals("1")) {
            for (i = 0; i < activity.bankList.size(); i++) {
                activity.bankList.get(i).setSelected(false);
            }
            activity.bankList.get(position).setSelected(true);
            // bankNumberList may be null, and this guard skips its reset in that case.
            if (activity.bankNumberList != null) {
                for (i = 0; i < activity.bankNumberList.size(); i++) {
                    activity.bankNumberList.get(i).setSelected(false);
                }
                activity.bankNumberAdapter.notifyDataSetChanged();
            }
            activity.bankAdapter.notifyDataSetChanged();
            return;
        }
        for (i = 0; i < activity.bankList.size(); i++) {
            activity.bankList.get(i).setSelected(false);
        }
        activity.bankList.get(position).setSelected(true);
        activity.clearCardSelection();
        activity.bankAdapter.notifyDataSetChanged();
    }
}

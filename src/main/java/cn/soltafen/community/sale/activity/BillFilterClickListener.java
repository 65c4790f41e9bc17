package cn.soltafen.community.sale.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The filter button: the last half year, this month or last month; the list loads again for the
 * choice.
 */
class BillFilterClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final AccountTradeItemActivity activity;

    BillFilterClickListener(AccountTradeItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setItems(new String[]{"近半年", "本月", "上月"}, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.monthOffset = which;
        activity.initDateRange();
        BillListRefreshListener.reload(activity);
    }
}

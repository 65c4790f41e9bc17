/*
 * Handles the reply to a bill page request. Success appends the page and redraws the list, failure
 * rolls back the page counter, and either outcome stops the pull indicator.
 */
package cn.soltafen.community.sale.activity;

import android.content.Context;
import android.view.View;

import cn.soltafen.community.sale.bean.AccountTradeItemResponse;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.Gson;

/**
 * A page of bills: appended under their month headers; the empty view shows while there are
 * none, and the pull ends either way.
 */
class BillQueryCallback extends SaleApiRequestListener {
    final AccountTradeItemActivity activity;

    BillQueryCallback(AccountTradeItemActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        AccountTradeItemResponse page = new Gson().fromJson(response.getData(), AccountTradeItemResponse.class);
        // Bills are appended, so pages accumulate until a reload clears them.
        activity.appendBills(page.getSelBillList(), 1);
        activity.adapter.notifyDataSetChanged();
        // The check covers all bills held, not just this page, so an empty later page keeps the
        // list visible.
        activity.emptyView.setVisibility(activity.bills.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFail(ResponseDesc response) {
        super.onFail(response);
        // Undoes a pull-up's increment so the next pull asks for the same page. For example, page
        // 3 failing goes back to 2, and the next pull asks for 3 again; page 1 is never lowered.
        if (activity.pageNo > 1) {
            activity.pageNo--;
        }
    }

    @Override
    public void onRequestDidFinish() {
        activity.listView.onRefreshComplete();
    }
}

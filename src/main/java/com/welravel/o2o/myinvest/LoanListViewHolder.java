/*
 * Binds a pull-to-refresh list of investments for LoanListFragment, which receives item clicks,
 * pull events and clicks on the row buttons. Rows reuse recycled views, and the visibility, text,
 * tag and listener are set again on every bind, so a recycled row keeps nothing from its last
 * item. addData and clearData pass lists to the base holder's item methods.
 */
package com.welravel.o2o.myinvest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.bean.InvestItem;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.pulllistview.PullListView;

import java.util.List;

/** A list of the user's investments; a repaying one (ret) has its transfer button, tagged with the investment's id. */
class LoanListViewHolder extends ViewHolder {

    LoanListViewHolder(final LoanListFragment fragment, LayoutInflater inflater, final String type) {
        super(fragment, inflater);
        setContent(R.layout.msb_view_pull_list);
        pullList = view(R.id.list);
        pullList.setOnItemClickListener(fragment);
        pullList.setOnPullListener(fragment);
        pullList.setRowBinder(new PullListView.RowBinder() {
            public View getView(Object item, View convertView, ViewGroup parent) {
                // Inflating with the parent and false sizes the row by the parent's layout params
                // without attaching it, and the list attaches it.
                View row = convertView != null ? convertView : LoanListViewHolder.this.inflater.inflate(R.layout.msb_item_loan, parent, false);
                InvestItem invest = (InvestItem) item;
                ((TextView) row.findViewById(R.id.item_title)).setText(invest.loanName);
                ((TextView) row.findViewById(R.id.item_rate)).setText(invest.rate + "%");
                ((TextView) row.findViewById(R.id.item_info)).setText(invest.amount + "元 · " + invest.status);
                TextView button = (TextView) row.findViewById(R.id.item_button);
                // Set on every bind because the row may be recycled. A null type compares false
                // here and hides the button.
                button.setVisibility("ret".equals(type) ? View.VISIBLE : View.GONE);
                button.setText(R.string.mytrans_transfer);
                // The fragment is the click listener of every row's button, so this tag is what
                // tells the buttons apart.
                button.setTag(invest.investId);
                button.setOnClickListener(fragment);
                return row;
            }
        });
    }

    void addData(List<InvestItem> items) {
        addItems(items);
    }

    void clearData() {
        clearItems();
    }

    @Override
    protected void release() {
    }
}

/*
 * Builds the pull-list view shared by the invest list and the transfer market. The row binder
 * inflates or reuses a row, fills it through bindRow, which TransferListView overrides for
 * transfers, and wires the row's button to the page's click listener. setListeners gives one
 * object the button clicks, row clicks and pulls. Rows bound before it is called keep a null click
 * listener until they are bound again.
 */
package com.welravel.o2o.maintab.tabb;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.pulllistview.OnPullListener;
import com.welravel.o2o.framework.view.pulllistview.PullListView;
import com.welravel.o2o.model.InvestItem;

/**
 * The invest list: a pull list of the loans open for investing, each row with its invest button
 * (tagged with the loan's id), and the loading view.
 */
public class InvestListView extends ViewHolder {
    /**
     * Null until setListeners runs; it is read at each row bind, so a rebind picks up a listener
     * set later.
     */
    private View.OnClickListener clickListener = null;

    public InvestListView(Fragment fragment, LayoutInflater inflater) {
        super(fragment, inflater);
        setContent(R.layout.msb_view_pull_list);
        pullList = view(R.id.list);
        pullList.setRowBinder(new PullListView.RowBinder() {
            public View getView(Object item, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the list offers one, and inflates msb_item_loan
                // otherwise.
                View row = convertView != null ? convertView : InvestListView.this.inflater.inflate(R.layout.msb_item_loan, parent, false);
                bindRow(row, item);
                View button = row.findViewById(R.id.item_button);
                button.setOnClickListener(clickListener);
                return row;
            }
        });
    }

    /** The page hears the rows (click), their buttons and the pull. */
    public <L extends View.OnClickListener & AdapterView.OnItemClickListener & OnPullListener> void setListeners(L listener) {
        clickListener = listener;
        pullList.setOnItemClickListener(listener);
        pullList.setOnPullListener(listener);
    }

    void bindRow(View row, Object item) {
        InvestItem loan = (InvestItem) item;
        ((TextView) row.findViewById(R.id.item_title)).setText(loan.loanName);
        ((TextView) row.findViewById(R.id.item_rate)).setText(loan.rate + "%");
        ((TextView) row.findViewById(R.id.item_info)).setText(loan.period + "个月 · " + loan.amount + "元 · " + loan.progress + "%");
        TextView button = (TextView) row.findViewById(R.id.item_button);
        button.setText(R.string.tabb_invest);
        button.setTag(loan.loanId);
    }

    @Override
    protected void release() {
    }
}

/*
 * Binds the rows of the user's transfer list for MyTransLoanListFragment, which receives item
 * clicks and pull events. Each item is a string map from TransferListResponse. Rows reuse the loan
 * item layout and fill its title, rate and info slots with the title, amount and status keys.
 */
package com.welravel.o2o.mytransfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.pulllistview.PullListView;

import java.util.List;
import java.util.Map;

/** A list of the user's transfers (of the list's type): title, amount and status. */
public class MyTransLoanListViewHolder extends ViewHolder {

    MyTransLoanListViewHolder(MyTransLoanListFragment fragment, LayoutInflater inflater, int type) {
        super(fragment, inflater);
        setContent(R.layout.msb_view_pull_list);
        pullList = view(R.id.list);
        pullList.setOnItemClickListener(fragment);
        pullList.setOnPullListener(fragment);
        pullList.setRowBinder(new PullListView.RowBinder() {
            // Erasure makes the cast to a string map unchecked at runtime. A non-map item fails
            // with a ClassCastException at the cast itself.
            @SuppressWarnings("unchecked")
            public View getView(Object item, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : MyTransLoanListViewHolder.this.inflater.inflate(R.layout.msb_item_loan, parent, false);
                Map<String, String> transfer = (Map<String, String>) item;
                ((TextView) row.findViewById(R.id.item_title)).setText(transfer.get("title"));
                ((TextView) row.findViewById(R.id.item_rate)).setText(transfer.get("amount"));
                ((TextView) row.findViewById(R.id.item_info)).setText(transfer.get("status"));
                // Hidden on every bind because the shared layout's button belongs to the
                // investment list, and a recycled row must not show it.
                row.findViewById(R.id.item_button).setVisibility(View.GONE);
                return row;
            }
        });
    }

    void addData(List<Map<String, String>> items) {
        addItems(items);
    }

    void clearData() {
        clearItems();
    }

    @Override
    protected void release() {
    }
}

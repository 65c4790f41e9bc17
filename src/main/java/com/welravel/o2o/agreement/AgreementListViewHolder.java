/*
 * Builds the agreement list screen from msb_activity_list: a titled navigation bar whose back view
 * and list rows report clicks to the activity, and a PullListView whose rows show each
 * AgreementItem's title. setItems swaps in a new list of agreements.
 */
package com.welravel.o2o.agreement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.framework.view.pulllistview.PullListView;
import com.welravel.o2o.model.AgreementItem;

import java.util.List;

/** The agreements of a loan, a row each. */
class AgreementListViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    AgreementListViewHolder(AgreementListActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_list);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.agreement_title);
        navigationBar.getBackView().setOnClickListener(activity);
        pullList = view(R.id.list);
        pullList.setOnItemClickListener(activity);
        // Rows reuse the recycled view when one is given and inflate msb_item_menu otherwise; the
        // cast means that layout's root must be a TextView.
        pullList.setRowBinder(new PullListView.RowBinder() {
            public View getView(Object item, View convertView, ViewGroup parent) {
                TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.msb_item_menu, parent, false));
                row.setText(((AgreementItem) item).title);
                return row;
            }
        });
    }

    void setItems(List<AgreementItem> items) {
        // Clearing first makes this a replace rather than an append, so a reload shows no
        // duplicates.
        pullList.clearItems();
        pullList.addItems(items);
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
    }
}

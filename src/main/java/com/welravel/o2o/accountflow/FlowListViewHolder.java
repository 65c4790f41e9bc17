/*
 * Lays out the account flow list and wires every control to FlowListActivity, which serves as the
 * back, filter, item-click, pull and type-filter listener. Each row reuses msb_item_loan to show a
 * FlowItem's type, amount and time, with the row's button hidden. setFilterType writes the chosen
 * type's label into the title bar's right view, and toggleSearcher and hideSearcher show or hide
 * the type chooser.
 */
package com.welravel.o2o.accountflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.framework.view.pulllistview.PullListView;
import com.welravel.o2o.model.FlowItem;

/** The account flow: its records as a pull list, and the type filter (the searcher) under the title bar's filter view. */
class FlowListViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;
    private final View filterView;
    private final SearcherView searcher;

    FlowListViewHolder(FlowListActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_flow_list);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.flow_title);
        navigationBar.getBackView().setOnClickListener(activity);
        // Starts empty, so the right view shows no text until the activity calls setFilterType.
        filterView = navigationBar.setRightText("");
        filterView.setOnClickListener(activity);
        searcher = view(R.id.searcher);
        searcher.setOnTypeFilterListener(activity);
        pullList = view(R.id.list);
        pullList.setOnItemClickListener(activity);
        pullList.setOnPullListener(activity);
        pullList.setRowBinder(new PullListView.RowBinder() {
            public View getView(Object item, View convertView, ViewGroup parent) {
                // A recycled row is reused as it is; a new row is inflated without attaching, so
                // the list adds it itself.
                View row = convertView != null ? convertView : inflater.inflate(R.layout.msb_item_loan, parent, false);
                FlowItem flow = (FlowItem) item;
                ((TextView) row.findViewById(R.id.item_title)).setText(flow.type);
                ((TextView) row.findViewById(R.id.item_rate)).setText(flow.amount);
                ((TextView) row.findViewById(R.id.item_info)).setText(flow.time);
                // Hidden on every bind, whether the row is new or reused, so no row in this list
                // shows the button.
                row.findViewById(R.id.item_button).setVisibility(View.GONE);
                return row;
            }
        });
    }

    void setFilterType(FlowType type) {
        ((TextView) filterView).setText(type.getLabel());
    }

    void toggleSearcher() {
        // Anything other than VISIBLE, including INVISIBLE, flips to VISIBLE.
        searcher.setVisibility(searcher.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void hideSearcher() {
        searcher.setVisibility(View.GONE);
    }

    View getFilterView() {
        return filterView;
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
    }
}

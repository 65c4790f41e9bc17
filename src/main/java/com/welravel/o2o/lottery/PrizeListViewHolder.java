/*
 * Binds the prize list layout for PrizeListActivity, which listens for item clicks and pulls on
 * the pull list. Each row is a plain text view showing a prize's name and amount separated by a
 * space. appendList adds a page through the base holder and also reveals the summary line with the
 * total count and amount.
 */
package com.welravel.o2o.lottery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.framework.view.pulllistview.PullListView;
import com.welravel.o2o.model.PrizeInfo;

import java.util.List;

/** The prizes of a lottery as a pull list, under their count and amount. */
class PrizeListViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    PrizeListViewHolder(PrizeListActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_list);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.prize_title);
        navigationBar.getBackView().setOnClickListener(activity);
        pullList = view(R.id.list);
        pullList.setOnItemClickListener(activity);
        pullList.setOnPullListener(activity);
        pullList.setRowBinder(new PullListView.RowBinder() {
            public View getView(Object item, View convertView, ViewGroup parent) {
                // A recycled view is reused as it is. A new one is inflated with the parent for
                // its layout params but not attached (false), because the list attaches rows
                // itself.
                TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.msb_item_menu, parent, false));
                row.setText(((PrizeInfo) item).name + " " + ((PrizeInfo) item).amount);
                return row;
            }
        });
    }

    void clearList() {
        clearItems();
    }

    void appendList(List<PrizeInfo> list, int totalCount, String totalAmount) {
        addItems(list);
        TextView summary = view(R.id.list_summary);
        // Every appended page sets the summary visible and rewrites it, so it shows the totals
        // passed with the latest page; clearList does not hide it.
        summary.setVisibility(View.VISIBLE);
        summary.setText(activity.getString(R.string.prize_summary, totalCount, totalAmount));
    }

    View getBackButton() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
    }
}

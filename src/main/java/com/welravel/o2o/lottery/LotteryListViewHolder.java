/*
 * Binds the lottery list layout. The pull list gets the LotteryListActivity as its item-click and
 * pull listener, and a row binder that draws each LotteryInfo item. clearList and appendList pass
 * straight to the base holder's clearItems and addItems.
 */
package com.welravel.o2o.lottery;

import android.view.View;
import android.view.ViewGroup;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.framework.view.pulllistview.PullListView;
import com.welravel.o2o.model.LotteryInfo;

import java.util.List;

/** The user's lotteries as a pull list. */
class LotteryListViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    LotteryListViewHolder(LotteryListActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_list);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.lottery_title);
        navigationBar.getBackView().setOnClickListener(activity);
        pullList = view(R.id.list);
        pullList.setOnItemClickListener(activity);
        pullList.setOnPullListener(activity);
        pullList.setRowBinder(new PullListView.RowBinder() {
            public View getView(Object item, View convertView, ViewGroup parent) {
                // A recycled row carries its LotteryListItemViewHolder as the view tag, which that
                // holder's constructor sets. Casting the tag back rebinds the existing row instead
                // of inflating a new one.
                LotteryListItemViewHolder row = convertView != null ? (LotteryListItemViewHolder) convertView.getTag()
                        : new LotteryListItemViewHolder(inflater);
                row.setData((LotteryInfo) item);
                return row.getView();
            }
        });
    }

    void clearList() {
        clearItems();
    }

    void appendList(List<LotteryInfo> list) {
        addItems(list);
    }

    View getBackButton() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
    }
}

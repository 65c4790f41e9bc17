/*
 * Builds the mine tab: the account header, and a pull list with one text row per MineItem whose
 * row clicks and pulls go to the TabCFragment. setUserInfo fills the header from a UserInfo and
 * can be called again to refresh it.
 */
package com.welravel.o2o.maintab.tabc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.bean.UserInfo;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.pulllistview.PullListView;

import java.util.Arrays;

/** The mine tab: the user's name and account figures, and the menu as a pull list (pull refreshes). */
public class MineViewHolder extends ViewHolder {

    public MineViewHolder(TabCFragment fragment, LayoutInflater inflater) {
        super(fragment, inflater);
        setContent(R.layout.msb_fragment_mine);
        clickable(R.id.account_name_btn);
        pullList = view(R.id.list);
        pullList.setRowBinder(new PullListView.RowBinder() {
            public View getView(Object item, View convertView, ViewGroup parent) {
                // Rows are bare TextViews, so a recycled row is cast and only its label is
                // replaced.
                TextView row = (TextView) (convertView != null ? convertView
                        : MineViewHolder.this.inflater.inflate(R.layout.msb_item_menu, parent, false));
                row.setText(((MineItem) item).label);
                return row;
            }
        });
        pullList.setOnItemClickListener(fragment);
        pullList.setOnPullListener(fragment);
        // The order on screen follows MineItem's declaration order, from MyInvest to AccountInfo.
        pullList.addItems(Arrays.asList(MineItem.values()));
    }

    public void setUserInfo(UserInfo user) {
        ((TextView) view(R.id.account_name_btn)).setText(user.getRealName() != null ? user.getRealName() : user.getUserName());
        ((TextView) view(R.id.mine_mobile)).setText(user.getMobile());
        ((TextView) view(R.id.mine_balance)).setText(user.getBalance());
        ((TextView) view(R.id.mine_income)).setText(user.income);
        ((TextView) view(R.id.mine_jinbi)).setText(user.getJinbi());
    }

    @Override
    protected void release() {
    }
}

package com.welravel.o2o.lottery;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.model.LotteryInfo;

/** A row of the lottery list: the lottery's name, its chances left, or void (status 2). Its view is tagged with it. */
class LotteryListItemViewHolder {
    private final TextView view;

    LotteryListItemViewHolder(LayoutInflater inflater) {
        view = (TextView) inflater.inflate(R.layout.msb_item_menu, null);
        view.setTag(this);
    }

    void setData(LotteryInfo info) {
        view.setText(info.status == 2 ? view.getContext().getString(R.string.lottery_row_void, info.name)
                : view.getContext().getString(R.string.lottery_row, info.name, info.leftTimes));
    }

    View getView() {
        return view;
    }
}

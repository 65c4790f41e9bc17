/*
 * Binds a one-text screen for PrizeInfoActivity. The constructor titles the bar and makes the
 * activity the back view's click listener, and setData formats the prize's name, amount and time
 * into the single text view. getBackButton lets the activity recognise back clicks.
 */
package com.welravel.o2o.lottery;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.PrizeInfo;

/** One prize. */
class PrizeInfoViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    PrizeInfoViewHolder(PrizeInfoActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_text);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.prize_title);
        navigationBar.getBackView().setOnClickListener(activity);
    }

    void setData(PrizeInfo prize) {
        ((TextView) view(R.id.text)).setText(activity.getString(R.string.prize_info, prize.name, prize.amount, prize.time));
    }

    View getBackButton() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
    }
}

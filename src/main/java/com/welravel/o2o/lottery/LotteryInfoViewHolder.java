/*
 * Binds the lottery page layout for LotteryInfoActivity, which is both the back view's click
 * listener and the whole root view's touch listener. The three shared lottery buttons are
 * relabelled as shake, prizes and rules. The activity identifies clicks by comparing against
 * getShakeButton, getPrizeListButton and getRuleButton. setData replaces the resource title with
 * the lottery's own name and shows its remaining chances.
 */
package com.welravel.o2o.lottery;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.LotteryInfo;

/** A lottery's page: its chances left, shake, its prizes and its rules; a touch hides the hint. */
class LotteryInfoViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    LotteryInfoViewHolder(LotteryInfoActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_lottery);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.lottery_title);
        navigationBar.getBackView().setOnClickListener(activity);
        rootView.setOnTouchListener(activity);
        ((TextView) clickable(R.id.lottery_button1)).setText(R.string.lottery_shake);
        ((TextView) clickable(R.id.lottery_button2)).setText(R.string.prize_title);
        ((TextView) clickable(R.id.lottery_button3)).setText(R.string.lottery_rule);
    }

    void setData(LotteryInfo info) {
        navigationBar.setTitle(info.name);
        ((TextView) view(R.id.text)).setText(activity.getString(R.string.lottery_left, info.leftTimes));
    }

    /** Shakes draw from all prizes. */
    int getAllPrize() {
        // Returns the same value, 1, on every call, whichever lottery is shown.
        return 1;
    }

    /**
     * Once hidden, the hint stays GONE; nothing in this holder shows it again.
     */
    void onScreenTouched() {
        view(R.id.lottery_hint).setVisibility(View.GONE);
    }

    View getBackButton() {
        return navigationBar.getBackView();
    }

    View getShakeButton() {
        return view(R.id.lottery_button1);
    }

    View getPrizeListButton() {
        return view(R.id.lottery_button2);
    }

    View getRuleButton() {
        return view(R.id.lottery_button3);
    }

    @Override
    protected void release() {
    }
}

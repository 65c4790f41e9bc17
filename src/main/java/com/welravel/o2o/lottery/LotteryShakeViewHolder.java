/*
 * Binds the shake screen, reusing the lottery page layout: the first button becomes shake again,
 * the second the prize list, and the third is hidden. LotteryShakeActivity is the back view's
 * click listener and the root's touch listener. showReady and showResult switch the shared text
 * view between the ready message and the drawn prize, and they hide or show the shake-again button
 * to match.
 */
package com.welravel.o2o.lottery;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.event.net.PrizeResult;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;

/** The shake screen: ready to shake, or the prize drawn with shake again and the prizes; a touch hides the hint. */
class LotteryShakeViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    LotteryShakeViewHolder(LotteryShakeActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_lottery);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.lottery_shake);
        navigationBar.getBackView().setOnClickListener(activity);
        rootView.setOnTouchListener(activity);
        ((TextView) clickable(R.id.lottery_button1)).setText(R.string.lottery_shake_again);
        ((TextView) clickable(R.id.lottery_button2)).setText(R.string.prize_title);
        view(R.id.lottery_button3).setVisibility(View.GONE);
    }

    /**
     * Hides shake-again while the screen waits for a shake.
     */
    void showReady() {
        ((TextView) view(R.id.text)).setText(R.string.lottery_ready);
        getShakeAgainButton().setVisibility(View.GONE);
    }

    /**
     * Formats the prize name, the amount and the chances left, all from the same PrizeResult, into
     * one line of text.
     */
    void showResult(PrizeResult prize) {
        ((TextView) view(R.id.text)).setText(activity.getString(R.string.lottery_prize, prize.getPrizeName(), prize.getPrizeAmount(), prize.getLeftTimes()));
        getShakeAgainButton().setVisibility(View.VISIBLE);
    }

    void onScreenTouched() {
        view(R.id.lottery_hint).setVisibility(View.GONE);
    }

    View getBackButton() {
        return navigationBar.getBackView();
    }

    View getShakeAgainButton() {
        return view(R.id.lottery_button1);
    }

    View getPrizeListButton() {
        return view(R.id.lottery_button2);
    }

    @Override
    protected void release() {
    }
}

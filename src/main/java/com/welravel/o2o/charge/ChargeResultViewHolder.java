/*
 * Builds the charge result screen from msb_activity_result and relabels its three generic result
 * buttons as go-to-invest, done and charge flow. The first button starts hidden, and showResult
 * reveals it only when asked. The getters return each button by its id for the activity.
 */
package com.welravel.o2o.charge;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;

/** The charge result: the new balance; home (to invest, when offered), done, and the charge flow. */
class ChargeResultViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    ChargeResultViewHolder(ChargeResultActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_result);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.charge_result_title);
        navigationBar.getBackView().setOnClickListener(activity);
        // Stays hidden until showResult is told the invest link applies.
        clickable(R.id.result_button1).setVisibility(View.GONE);
        ((TextView) clickable(R.id.result_button1)).setText(R.string.goto_invest);
        ((TextView) clickable(R.id.result_button2)).setText(R.string.done);
        ((TextView) clickable(R.id.result_button3)).setText(R.string.charge_flow);
    }

    /**
     * Formats the balance into the charge_result string. The invest button's visibility is set on
     * every call, so a later call can hide it again.
     */
    void showResult(String balance, boolean showGotoInvest) {
        ((TextView) view(R.id.result_text)).setText(activity.getString(R.string.charge_result, balance));
        getHomeButton().setVisibility(showGotoInvest ? View.VISIBLE : View.GONE);
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    View getHomeButton() {
        return view(R.id.result_button1);
    }

    View getFinishButton() {
        return view(R.id.result_button2);
    }

    View getChargeFlowButton() {
        return view(R.id.result_button3);
    }

    @Override
    protected void release() {
    }
}

/*
 * Builds the binding success screen from the shared result layout. Only the first button is kept,
 * as an OK confirm, and the navigation back is wired to the activity. The action picks the
 * message. The longer constructor also fills the detail line with the bank name and card number.
 * The activity reaches the confirm and back views through the getters.
 */
package com.welravel.o2o.regist;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;

/** The binding's success: its message (by the action: 2 bound, 3 verified, 4 changed) and the card, and confirm. */
class RegSuccessViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    RegSuccessViewHolder(RegSuccessActivity activity, int action) {
        super(activity);
        setContent(R.layout.msb_activity_result);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.reg_success_title);
        // The activity itself is the back view's click listener.
        navigationBar.getBackView().setOnClickListener(activity);
        ((TextView) clickable(R.id.result_button1)).setText(android.R.string.ok);
        view(R.id.result_button2).setVisibility(View.GONE);
        view(R.id.result_button3).setVisibility(View.GONE);
        // Only action 4 gets the modify text; every other action, 2 and 3 included, shows the bind
        // text.
        setMessage(activity.getString(action == 4 ? R.string.reg_success_modify : R.string.reg_success_bind));
    }

    RegSuccessViewHolder(RegSuccessActivity activity, int action, String bankName, String cardNo) {
        this(activity, action);
        ((TextView) view(R.id.result_detail)).setText(bankName + " " + cardNo);
    }

    void setMessage(String message) {
        ((TextView) view(R.id.result_text)).setText(message);
    }

    View getConfirmButton() {
        return view(R.id.result_button1);
    }

    View getBackButton() {
        return navigationBar.getBackView();
    }

    @Override
    protected void release() {
    }
}

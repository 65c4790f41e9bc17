/*
 * Builds the release confirmation page for ConfirmTransferActivity, which listens for clicks on
 * the back view and on the cancel text at the right. The submit button is made clickable as well.
 * The activity fills the summary with setTransferValues and reads the typed password with
 * getPayPassword. The view getters let it tell which view was clicked.
 */
package com.welravel.o2o.mytransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.util.FormatUtils;

/** Confirming a transfer release: its values, the pay password, cancel (right) and confirm. */
class ConfirmTransferPageViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;
    private final View rightView;

    ConfirmTransferPageViewHolder(ConfirmTransferActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_transfer_confirm);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.transfer_confirm_title);
        navigationBar.getBackView().setOnClickListener(activity);
        // setRightText returns the view it creates, and it is kept so the activity can compare
        // clicked views against it.
        rightView = navigationBar.setRightText(activity.getString(android.R.string.cancel));
        rightView.setOnClickListener(activity);
        clickable(R.id.transfer_submit);
    }

    /**
     * All five values fill one formatted string. The three amounts go through formatMoney with
     * true, and the two counts are passed as ints.
     */
    void setTransferValues(double buyEachAmount, int copies, double price, int totalShares, double sellerFees) {
        ((TextView) view(R.id.text)).setText(activity.getString(R.string.transfer_values, FormatUtils.formatMoney(buyEachAmount, true),
                copies, FormatUtils.formatMoney(price, true), totalShares, FormatUtils.formatMoney(sellerFees, true)));
    }

    String getPayPassword() {
        // Read from the field on each call and never stored.
        return ((EditText) view(R.id.invest_pwd)).getText().toString();
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    View getRightView() {
        return rightView;
    }

    View getConfirmButton() {
        return view(R.id.transfer_submit);
    }

    @Override
    protected void release() {
    }
}

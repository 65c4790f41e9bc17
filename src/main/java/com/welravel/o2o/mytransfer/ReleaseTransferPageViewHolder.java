/*
 * Builds the release-transfer screen and reads its form. The constructor inflates the layout and
 * makes the hosting activity the listener of the back view, the right-hand agreement text and the
 * agreement box. showTransferInfo stores the investment's TransferInfo, which checkInput later
 * checks the entered copies against. The activity gets box changes as its checked-change listener,
 * and onAgreeChanged sets the submit button to match.
 */
package com.welravel.o2o.mytransfer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.TransferInfo;
import com.welravel.o2o.util.FormatUtils;

/** Releasing a transfer: the investment's transfer values, the copies and price, the agreement (right: the agreements). */
class ReleaseTransferPageViewHolder extends ViewHolder {
    private final ReleaseTransferActivity host;
    private final NavigationBar navigationBar;
    private final View rightView;
    private final CheckBox agreeCheckBox;
    /**
     * Null until showTransferInfo runs, and checkInput treats null as bad copies, so submitting
     * before the info arrives only shows the copies message.
     */
    private TransferInfo info = null;

    ReleaseTransferPageViewHolder(ReleaseTransferActivity activity) {
        super(activity);
        host = activity;
        setContent(R.layout.msb_activity_transfer_release);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.transfer_release_title);
        navigationBar.getBackView().setOnClickListener(activity);
        rightView = navigationBar.setRightText(activity.getString(R.string.agreement_title));
        rightView.setOnClickListener(activity);
        agreeCheckBox = view(R.id.invest_agreement);
        agreeCheckBox.setOnCheckedChangeListener(activity);
        clickable(R.id.transfer_submit);
        // Matches the submit button to the box's starting state, because the checked-change
        // listener fires only on later changes.
        onAgreeChanged(agreeCheckBox.isChecked());
    }

    void showTransferInfo(TransferInfo info) {
        this.info = info;
        ((TextView) view(R.id.text)).setText(activity.getString(R.string.transfer_info, info.title, info.copies,
                FormatUtils.formatMoney(info.buyEachAmount, true), info.prescription, FormatUtils.formatMoney(info.sellerFees, true)));
    }

    /** Copies from 1 to the investment's, and a price above 0; else says why not. */
    boolean checkInput() {
        int copies = getTransferCopies();
        // Example: with info.copies 10, entering 0 or 11 shows the copies message and the price is
        // never checked, while 5 goes on to the price test.
        if (info == null || copies < 1 || copies > info.copies) {
            host.alertCancelableMsg(R.string.transfer_msg_copies);
        } else if (getTransferPrice() <= 0) {
            host.alertCancelableMsg(R.string.transfer_msg_price);
        } else {
            return true;
        }
        return false;
    }

    int getTransferCopies() {
        // The parsed number is cast to int, so a fractional entry such as 2.7 becomes 2 before the
        // range check.
        return (int) FormatUtils.parseNumber(((EditText) view(R.id.transfer_copies)).getText().toString());
    }

    double getTransferPrice() {
        return FormatUtils.parseNumber(((EditText) view(R.id.transfer_price)).getText().toString());
    }

    /** Releasing needs the agreement. */
    void onAgreeChanged(boolean checked) {
        getConfirmButton().setEnabled(checked);
    }

    CheckBox getAgreeCheckBox() {
        return agreeCheckBox;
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

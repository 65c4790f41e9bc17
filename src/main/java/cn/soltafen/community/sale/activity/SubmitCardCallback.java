/*
 * Finishes ActivatePreCardActivity after a card activation succeeds. A caller that asked for a
 * result gets RESULT_OK; otherwise PrecardResultActivity opens with the card number.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

/**
 * A card activated: a screen started for its result gets RESULT_OK, else the result screen
 * shows the card number.
 */
class SubmitCardCallback extends SaleApiRequestListener {
    private final ActivatePreCardActivity activity;
    /**
     * The card number the activation was sent for, kept here because the reply itself is never
     * read.
     */
    private final String cardNo;

    SubmitCardCallback(ActivatePreCardActivity activity, Context context, boolean showLoading, String cardNo) {
        super(context, showLoading);
        this.activity = activity;
        this.cardNo = cardNo;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        if (activity.forResult) {
            activity.setResult(Activity.RESULT_OK);
        } else {
            activity.startActivity(new Intent(activity, PrecardResultActivity.class).putExtra("cardno", cardNo));
        }
        activity.finish();
    }
}

/*
 * Cancel button of the holder's number dialog. It hides the keyboard from numText, then cancels
 * the dialog. Neither singleBtnNum nor dialogBuyNum is changed.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.InputMethodUtil;

class SingleProductHolderCancelListener implements View.OnClickListener
{
    final SingleProductActivity.ViewHolder holder;
    final EditText numText;
    final AlertDialog dialog;

    SingleProductHolderCancelListener(SingleProductActivity.ViewHolder holder,
                                      EditText numText, AlertDialog dialog)
    {
        this.holder = holder;
        this.numText = numText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The keyboard is hidden while numText is still attached, before the dialog goes.
        InputMethodUtil.hideKeyboard(numText, holder.activity);
        dialog.cancel();
    }
}

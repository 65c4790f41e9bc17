/*
 * Cancel button of the product page's number dialog. It hides the keyboard from numText, then
 * cancels the dialog. buyNum and singleproductBtnNum are not changed.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.InputMethodUtil;

class SingleProductNumCancelListener implements View.OnClickListener
{
    final SingleProductActivity activity;
    final EditText numText;
    final AlertDialog dialog;

    SingleProductNumCancelListener(SingleProductActivity activity,
                                   EditText numText, AlertDialog dialog)
    {
        this.activity = activity;
        this.numText = numText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        InputMethodUtil.hideKeyboard(numText, activity);
        dialog.cancel();
    }
}

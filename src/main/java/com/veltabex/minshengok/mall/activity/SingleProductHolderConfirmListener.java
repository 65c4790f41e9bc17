/*
 * Confirm button of the holder's number dialog. It copies the typed number to singleBtnNum and
 * dialogBuyNum, then hides the keyboard and dismisses the dialog.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.InputMethodUtil;

class SingleProductHolderConfirmListener implements View.OnClickListener
{
    final SingleProductActivity.ViewHolder holder;
    final EditText numText;
    final AlertDialog dialog;

    SingleProductHolderConfirmListener(SingleProductActivity.ViewHolder holder,
                                       EditText numText, AlertDialog dialog)
    {
        this.holder = holder;
        this.numText = numText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        String numStr = numText.getText().toString();
        // An empty field keeps the dialog open and changes nothing.
        if (!TextUtils.isEmpty(numStr))
        {
            // Parsing and printing again normalises the text, e.g. "007" is shown as "7" and
            // stored as 7.
            int num = Integer.parseInt(numStr);
            holder.singleBtnNum.setText(num + "");
            holder.activity.dialogBuyNum = num;
            InputMethodUtil.hideKeyboard(numText, holder.activity);
            dialog.dismiss();
        }
    }
}

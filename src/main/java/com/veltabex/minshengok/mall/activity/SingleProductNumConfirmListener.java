/*
 * Confirm button of the product page's number dialog. It stores the typed number in buyNum, shows
 * it on singleproductBtnNum, then hides the keyboard and dismisses the dialog.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.InputMethodUtil;

class SingleProductNumConfirmListener implements View.OnClickListener
{
    final SingleProductActivity activity;
    final EditText numText;
    final AlertDialog dialog;

    SingleProductNumConfirmListener(SingleProductActivity activity,
                                    EditText numText, AlertDialog dialog)
    {
        this.activity = activity;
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
            activity.buyNum = Integer.parseInt(numStr);
            // The button shows the parsed value, not the raw text, e.g. "05" appears as "5".
            activity.singleproductBtnNum.setText(activity.buyNum + "");
            InputMethodUtil.hideKeyboard(numText, activity);
            dialog.dismiss();
        }
    }
}

/*
 * Decrement handler for the number field of the holder's dialog. It keeps the cursor at the end
 * after each change.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Minus button inside the holder's dialog: takes one off per tap and never goes below 1.
 */
class SingleProductHolderNumMinusListener implements View.OnClickListener
{
    final SingleProductActivity.ViewHolder holder;
    final EditText numText;
    final int maxCount;

    SingleProductHolderNumMinusListener(SingleProductActivity.ViewHolder holder, EditText numText,
                                        int maxCount)
    {
        this.holder = holder;
        this.numText = numText;
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View v)
    {
        String numStr = numText.getText().toString();
        // An empty field stays empty. The plus listener instead treats empty as 0.
        if (!TextUtils.isEmpty(numStr))
        {
            int num = Integer.parseInt(numStr);
            // "3" becomes "2". "1" and anything below it are left unchanged.
            if (num > 1)
            {
                num = num - 1;
                numText.setText(num + "");
                Editable etext = numText.getText();
                // setText moves the cursor, so it is put back at the end.
                Selection.setSelection(etext, etext.length());
            }
        }
    }
}

/*
 * Minus button for the number field on SingleProductActivity. It lowers the text by one per tap,
 * but not below 1.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class SingleProductNumMinusListener implements View.OnClickListener
{
    final SingleProductActivity activity;
    final EditText numText;

    SingleProductNumMinusListener(SingleProductActivity activity, EditText numText)
    {
        this.activity = activity;
        this.numText = numText;
    }

    @Override
    public void onClick(View v)
    {
        String numStr = numText.getText().toString();
        // An empty field is left empty here.
        if (!TextUtils.isEmpty(numStr))
        {
            int num = Integer.parseInt(numStr);
            // "4" becomes "3". "1" and anything below it are left unchanged.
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

/*
 * Plus button for the number field on SingleProductActivity. It raises the text by one per tap, up
 * to maxCount, and shows a toast once the limit is reached.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.ToastUtil;

class SingleProductNumAddListener implements View.OnClickListener
{
    final SingleProductActivity activity;
    final EditText numText;
    final int maxCount;

    SingleProductNumAddListener(SingleProductActivity activity, EditText numText, int maxCount)
    {
        this.activity = activity;
        this.numText = numText;
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View v)
    {
        String numStr = numText.getText().toString();
        // An empty field counts as 0, so one tap gives "1".
        int num = Integer.parseInt(TextUtils.isEmpty(numStr) ? "0" : numStr);
        // At or over the limit the value is kept, e.g. 3 with maxCount 3 stays 3.
        if (num >= maxCount)
        {
            ToastUtil.showToast(activity, "此商品最多只能购买" + maxCount + "件！");
        } else
        {
            num = num + 1;
            numText.setText(num + "");
            Editable etext = numText.getText();
            // setText moves the cursor, so it is put back at the end of the new number.
            Selection.setSelection(etext, etext.length());
        }
    }
}

/*
 * Plus button inside the holder's dialog. It raises the number text by one per tap, up to
 * maxCount.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.ToastUtil;

class SingleProductHolderNumAddListener implements View.OnClickListener
{
    final SingleProductActivity.ViewHolder holder;
    final EditText numText;
    final int maxCount;

    SingleProductHolderNumAddListener(SingleProductActivity.ViewHolder holder, EditText numText, int maxCount)
    {
        this.holder = holder;
        this.numText = numText;
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View v)
    {
        String numStr = numText.getText().toString();
        // An empty field counts as 0, so one tap gives "1".
        int num = Integer.parseInt(TextUtils.isEmpty(numStr) ? "0" : numStr);
        // At or over the limit the text is left as it is and a toast names the limit. For example,
        // 5 with maxCount 5 stays 5.
        if (num >= maxCount)
        {
            ToastUtil.showToast(holder.activity, "此商品最多只能购买" + maxCount + "件！");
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

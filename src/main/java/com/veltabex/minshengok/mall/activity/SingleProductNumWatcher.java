/*
 * Keeps the product page's number field between 1 and maxCount after each edit, and enables the
 * minus and plus buttons to match. Each correction is a setText on the same field, which runs
 * afterTextChanged again. The early returns leave the button update to that rerun on the corrected
 * text.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.veltabex.framework.util.ToastUtil;

class SingleProductNumWatcher implements TextWatcher
{
    final SingleProductActivity activity;
    final EditText numText;
    final int maxCount;
    final ImageView minusButton;
    final ImageView plusButton;

    SingleProductNumWatcher(SingleProductActivity activity, EditText numText, int maxCount,
                            ImageView minusButton, ImageView plusButton)
    {
        this.activity = activity;
        this.numText = numText;
        this.maxCount = maxCount;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after)
    {

    }

    @Override
    public void afterTextChanged(Editable edit)
    {
        // An emptied field becomes "1". That text then passes through this method again.
        if (TextUtils.isEmpty(edit))
        {
            numText.setText("1");
            return;
        }
        int cost = Integer.parseInt(edit.toString());
        // For example, 15 with maxCount 10 becomes "10", and a toast names the limit.
        if (cost > maxCount)
        {
            numText.setText(maxCount + "");
            ToastUtil.showToast(activity, "此商品最多只能购买" + maxCount + "件！");
            return;
        }
        // 0 resets to 1, unless the limit is below 1: then the clamped value stays, so the two
        // resets cannot bounce off each other.
        if (cost < 1 && maxCount >= 1)
        {
            numText.setText("1");
            return;
        }
        Editable etext = edit;
        try
        {
            int curNum = Integer.parseInt(edit.toString());
            // With maxCount 10: a value of 1 disables only minus, 10 disables only plus, and 4
            // enables both.
            if (curNum <= 1)
            {
                minusButton.setEnabled(false);
            } else
            {
                minusButton.setEnabled(true);
            }
            if (curNum >= maxCount)
            {
                plusButton.setEnabled(false);
            } else
            {
                plusButton.setEnabled(true);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // After an accepted edit the cursor is kept at the end of the number.
        Selection.setSelection(etext, etext.length());
    }
}

/*
 * Keeps the holder dialog's number field between minCount and maxCount after each edit, and
 * enables the minus and plus buttons to match. Each correction calls setText on the same field,
 * which runs afterTextChanged again. The early returns end the current pass, so the button update
 * happens in that rerun on the corrected text.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.veltabex.framework.util.ToastUtil;

class SingleProductHolderNumWatcher implements TextWatcher
{
    final SingleProductActivity.ViewHolder holder;
    final EditText numText;
    final int maxCount;
    final int minCount;
    final ImageView minusButton;
    final ImageView plusButton;

    SingleProductHolderNumWatcher(SingleProductActivity.ViewHolder holder, EditText numText,
                                  int maxCount, int minCount,
                                  ImageView minusButton, ImageView plusButton)
    {
        this.holder = holder;
        this.numText = numText;
        this.maxCount = maxCount;
        this.minCount = minCount;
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
        // An emptied field becomes "1". That text then comes back through this method and is
        // checked against both limits.
        if (TextUtils.isEmpty(edit))
        {
            numText.setText("1");
            return;
        }
        int cost;
        try
        {
            // Text that does not parse as an int, such as "99999999999", counts as
            // Integer.MAX_VALUE. It then falls into the over-limit branch and is clamped to
            // maxCount.
            cost = Integer.parseInt(edit.toString());
        } catch (NumberFormatException e)
        {
            cost = Integer.MAX_VALUE;
        }
        // For example, 12 with maxCount 10 becomes "10", and a toast names the limit.
        if (cost > maxCount)
        {
            numText.setText(maxCount + "");
            ToastUtil.showToast(holder.activity, "此商品最多只能购买" + maxCount + "件！");
            return;
        }
        // Below the floor, e.g. 1 with minCount 3, it silently becomes "3". A floor above the
        // limit is not applied, so the two resets cannot bounce off each other.
        if (cost < minCount && minCount <= maxCount)
        {
            numText.setText(minCount + "");
            return;
        }
        Editable etext = edit;
        try
        {
            int curNum = Integer.parseInt(edit.toString());
            // With minCount 1 and maxCount 10: a value of 1 disables only minus, 10 disables only
            // plus, and 5 enables both.
            if (curNum <= minCount)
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

/*
 * Keeps a quantity field within 1 and an optional maximum after every edit, and enables the minus
 * and plus buttons to match. Empty text is reset to "1", and a value over the maximum is replaced
 * by the maximum with a toast. Low values are raised to "1". Each setText fires afterTextChanged
 * again, so a corrected value passes back through the same checks.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.veltabex.framework.util.ToastUtil;

/**
 * 输入框文字变化后的处理
 */
class QuantityTextWatcher implements TextWatcher {
    final ShopCartSingleListAdapter adapter;
    final EditText input;
    /**
     * Maximum as decimal text, or null for no upper limit.
     */
    final String maxQuantity;
    final Context context;
    final ImageView minusButton;
    final ImageView plusButton;

    QuantityTextWatcher(ShopCartSingleListAdapter shopCartSingleListAdapter, EditText editText, String str, Context context, ImageView imageView, ImageView imageView2) {
        adapter = shopCartSingleListAdapter;
        input = editText;
        maxQuantity = str;
        this.context = context;
        minusButton = imageView;
        plusButton = imageView2;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            input.setText("1");
        } else {
            // Throws NumberFormatException if the text is not an integer, e.g. too large for int;
            // only the later block catches exceptions.
            int inputQty = Integer.parseInt(s.toString());
            if (maxQuantity != null && inputQty > Integer.parseInt(maxQuantity)) {
                input.setText(maxQuantity);
                ToastUtil.showToast(context, "此商品最多只能购买" + maxQuantity + "件！");
            } else {
                // A limit below 1 keeps the clamped value, so the two resets cannot bounce.
                if (inputQty < 1 && (maxQuantity == null || Integer.parseInt(maxQuantity) >= 1)) {
                    input.setText("1");
                    return;
                }
                try {
                    int qty = Integer.parseInt(s.toString());
                    // Example: with maximum "5", text "5" enables minus and disables plus, while
                    // text "1" disables minus.
                    if (qty <= 1)
                        minusButton.setEnabled(false);
                    else
                        minusButton.setEnabled(true);

                    if (maxQuantity == null)
                        plusButton.setEnabled(true);
                    else if (qty >= Integer.parseInt(maxQuantity))
                        plusButton.setEnabled(false);
                    else
                        plusButton.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Moves the cursor to the end after each accepted value.
                Selection.setSelection(s, s.length());
            }
        }
    }
}

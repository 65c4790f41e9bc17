/*
 * Applies the quantity typed in the dialog. A non-empty entry is parsed and passed to the
 * adapter's updateNum with the flag set to true, whereas the plus and minus listeners pass 1 or -1
 * with false. The keyboard is then hidden and the dialog dismissed.
 */
package com.veltabex.minshengok.mall.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.InputMethodUtil;

/**
 * 数量编辑弹出框中确定按钮点击时的处理
 */
class QuantityInputConfirmListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final EditText input;
    final ShopCartSingleListAdapter.ViewHolder holder;
    final int position;
    final Context context;
    final AlertDialog dialog;

    QuantityInputConfirmListener(ShopCartSingleListAdapter shopCartSingleListAdapter, EditText editText, ShopCartSingleListAdapter.ViewHolder viewHolder, int i, Context context, AlertDialog alertDialog) {
        adapter = shopCartSingleListAdapter;
        input = editText;
        holder = viewHolder;
        position = i;
        this.context = context;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        String qtyText = input.getText().toString();
        // Empty input changes nothing and leaves the dialog open.
        if (!TextUtils.isEmpty(qtyText)) {
            // Throws NumberFormatException on text that is not an integer or that exceeds int,
            // e.g. anything above 2147483647.
            int number = Integer.parseInt(qtyText);
            adapter.updateNum(holder, position, number, true);
            InputMethodUtil.hideKeyboard(input, context);
            dialog.dismiss();
        }
    }
}

/*
 * Handles cancel in the quantity dialog by hiding the soft keyboard for the input field and
 * closing the dialog, leaving the cart count untouched.
 */
package com.veltabex.minshengok.mall.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.InputMethodUtil;

/**
 * 数量编辑弹出框中取消按钮点击时的处理
 */
class QuantityInputCancelListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final EditText input;
    final Context context;
    final AlertDialog dialog;

    QuantityInputCancelListener(ShopCartSingleListAdapter shopCartSingleListAdapter, EditText editText, Context context, AlertDialog alertDialog) {
        adapter = shopCartSingleListAdapter;
        input = editText;
        this.context = context;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodUtil.hideKeyboard(input, context);
        // Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs.
        dialog.cancel();
    }
}

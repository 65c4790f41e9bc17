/*
 * Click handler that raises the quantity in an EditText by one, stopping at an optional purchase
 * limit and showing a toast when that limit is reached.
 */
package com.veltabex.minshengok.mall.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veltabex.framework.util.ToastUtil;

class QuantityIncreaseListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;
    final EditText editText;
    final String limit;
    final Context context;

    QuantityIncreaseListener(ShopCartSingleListAdapter adapter, EditText editText
        , String limit, Context context) {
        this.adapter = adapter;
        this.editText = editText;
        this.limit = limit;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String qua = editText.getText().toString();
        // An empty field counts as 0, so the first click on an empty field writes 1.
        int num = Integer.parseInt(TextUtils.isEmpty(qua) ? "0" : qua);
        // With limit "5", a field showing "5" only shows the toast and returns, while "4" becomes
        // "5"; a null limit means no cap at all.
        if (limit != null)// 限购判断
            if (num >= Integer.parseInt(limit)) {
                int maxNum = Integer.parseInt(limit);
                ToastUtil.showToast(context, "此商品最多只能购买" + limit + "件！");
                return;
            }
        num++;
        editText.setText("" + num);
        Editable etable = editText.getText();
        Selection.setSelection(etable, etable.length());
    }
}

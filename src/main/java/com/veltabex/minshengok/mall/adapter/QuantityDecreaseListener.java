/*
 * Click handler that lowers the quantity shown in an EditText by one, reading and writing the
 * number as text and then moving the cursor to its end.
 */
package com.veltabex.minshengok.mall.adapter;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class QuantityDecreaseListener implements View.OnClickListener {
    final ShopCartSingleListAdapter adapter;

    final EditText editText;

    QuantityDecreaseListener(ShopCartSingleListAdapter adapter, EditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        String qua = editText.getText().toString();
        if (!TextUtils.isEmpty(qua)) {
            int num = Integer.parseInt(qua);
            // Only values above 1 are lowered, so "3" becomes "2" while "1" stays as it is; an
            // empty field is left untouched by the check above.
            if (num > 1 ) {
                num--;
                editText.setText( "" + num);
                Editable etable = editText.getText();
                Selection.setSelection(etable, etable.length());
            }
        }
    }
}

/*
 * A dialog button that confirms the page's prompt with the field's current text, which the page's
 * prompt call then returns; an empty field gives an empty string, not null.
 */
package com.veltabex.minshengok.webview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class PromptConfirmListener implements DialogInterface.OnClickListener {
    final DialogChromeClient chromeClient;
    final JsPromptResult result;
    final EditText editText;

    PromptConfirmListener(DialogChromeClient chromeClient, JsPromptResult result, EditText editText) {
        this.chromeClient = chromeClient;
        this.result = result;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm(editText.getText().toString());
    }
}

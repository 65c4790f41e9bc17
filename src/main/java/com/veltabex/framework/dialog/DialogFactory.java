/*
 * Builds a ConfirmDialog or TipDialog, fills it, shows it in one call and returns it so the caller
 * can dismiss it later.
 */
package com.veltabex.framework.dialog;

import android.content.Context;
import android.content.DialogInterface;

public class DialogFactory {

    /**
     * An empty title stays hidden and empty button texts keep the layout labels. A null listener
     * makes its button only dismiss the dialog. show runs last, after all content is set.
     */
    public static ConfirmDialog showConfirm(Context context,
											CharSequence title,
											CharSequence content,
											CharSequence okText,
											DialogInterface.OnClickListener okListener,
											CharSequence cancelText,
											DialogInterface.OnClickListener cancelListener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setOkButton(okText, okListener);
        dialog.setCancelButton(cancelText, cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * Same sequence as showConfirm with the single OK button.
     */
    public static TipDialog showTip(Context context,
									CharSequence title,
									CharSequence content,
									CharSequence okText,
									DialogInterface.OnClickListener okListener) {
        TipDialog dialog = new TipDialog(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setOkButton(okText, okListener);
        dialog.show();
        return dialog;
    }
}

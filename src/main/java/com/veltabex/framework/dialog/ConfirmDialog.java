/*
 * Two-button confirmation dialog built on a fixed layout. The constructor finds the title, content
 * and both buttons, hides the title, and wires the buttons to ConfirmOkListener and
 * ConfirmCancelListener. Those handlers read the listener fields at click time, so setters may run
 * before or after show and the last listener set wins.
 */
package com.veltabex.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veltabex.framework.LayoutIds;
import com.veltabex.framework.ResStyle;
import com.veltabex.framework.ViewIds;

/**
 * 自定义对话框
 */
@SuppressWarnings("deprecation")
public class ConfirmDialog extends Dialog {
    /**
     * Package-private so ConfirmOkListener can read it; null leaves the OK button dismiss-only.
     */
    OnClickListener confirmListener;
    /**
     * Read by ConfirmCancelListener at click time; null leaves cancel dismiss-only.
     */
    OnClickListener cancelListener;
    TextView titleView;
    TextView contentView;
    Button okButton;
    Button cancelButton;

    public ConfirmDialog(Context context) {
        super(context, ResStyle.dialog);
        setContentView(LayoutIds.dialog_alert);
        titleView = (TextView) findViewById(ViewIds.dialog_title);
        titleView.setVisibility(View.GONE);
        contentView = (TextView) findViewById(ViewIds.dialog_content);
        okButton = (Button) findViewById(ViewIds.btn_ok);
        cancelButton = (Button) findViewById(ViewIds.btn_cancel);
        okButton.setOnClickListener(new ConfirmOkListener(this));
        cancelButton.setOnClickListener(new ConfirmCancelListener(this));

    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title changes nothing: the title stays hidden unless a non-empty one was
        // set before, and once shown it is not hidden again.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setOkButton(CharSequence okText,
                            OnClickListener okListener) {
        // Empty text keeps the layout's label, but the listener is replaced even with null.
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        this.confirmListener = okListener;
    }

    public void setCancelButton(CharSequence cancelText,
                                OnClickListener cancelListener) {
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        this.cancelListener = cancelListener;
    }
}

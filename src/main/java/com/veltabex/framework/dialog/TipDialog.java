/*
 * Single-button notice dialog on its own layout. The title starts hidden. TipOkListener reads
 * confirmListener at click time, calls it with BUTTON_POSITIVE, then dismisses the dialog.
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

@SuppressWarnings("deprecation")
public class TipDialog extends Dialog {
    /**
     * Package-private so TipOkListener can read it; null leaves the button dismiss-only.
     */
    OnClickListener confirmListener;
    TextView titleView;
    TextView contentView;
    Button okButton;

    public TipDialog(Context context) {
        super(context, ResStyle.dialog);
        setContentView(LayoutIds.dialog_tip);
        titleView = (TextView) findViewById(ViewIds.dialog_title);
        titleView.setVisibility(View.GONE);
        contentView = (TextView) findViewById(ViewIds.dialog_content);
        okButton = (Button) findViewById(ViewIds.dialog_ok);
        okButton.setOnClickListener(new TipOkListener(this));
    }

    @Override
	public void setTitle(CharSequence title) {
		// Only a non-empty title makes the hidden title visible; an empty one changes nothing.
		if (! TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}
    
    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setOkButton(CharSequence okText, 
    					OnClickListener okListener) {
		// Empty text keeps the layout's label; the listener is still replaced.
		if (! TextUtils.isEmpty(okText)) {
	        okButton.setText(okText);
		}
		this.confirmListener = okListener;
    }
}

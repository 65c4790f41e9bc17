/*
 * Shows each error as a tip dialog whose text comes from RequestUtil.getErrorMessage. Both the OK
 * button and cancelling the dialog finish the activity when finishOnClose is set. The two
 * listeners read the flag and the activity through package-private fields.
 */
package com.veltabex.framework.network.ui;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.veltabex.framework.dialog.TipDialog;

public class DialogErrorHandler implements ErrorHandler {
	Activity activity;
	boolean finishOnClose = false;

	public DialogErrorHandler(Activity context, boolean finishOnClose) {
		this.activity = context;
		this.finishOnClose = finishOnClose;
	}

	public DialogErrorHandler(Activity context) {
		this(context, false);
	}

	@Override
	public void handle(VolleyError error) {

		// A new dialog is made for each error, so errors that arrive together stack up dialogs.
		TipDialog dialog = new TipDialog(activity);
		dialog.setTitle("出错了");
		dialog.setContent(RequestUtil.getErrorMessage(error));
		// Null is passed as the button text; the dialog decides what label to show.
		dialog.setOkButton(null, new DialogOkListener(this));
		dialog.setOnCancelListener(new DialogCancelListener(this));

		dialog.show();
	}
}

/*
 * Loading indicator backed by a plain Dialog that cannot be closed by touching outside it. Show
 * and dismiss check isShowing first, so repeated calls do nothing. LoadingManager attaches the
 * cancel listener to the package-visible dialog field.
 */
package com.veltabex.framework.network.ui;

import android.app.Activity;
import android.app.Dialog;

import com.veltabex.framework.LayoutIds;
import com.veltabex.framework.ResStyle;

/**
 * 默认请求Loading提示
 * 
 * @see LoadingView
 */
public class LoadingDialog implements LoadingView {
	Dialog dialog;
	Activity activity;

	public LoadingDialog(Activity context) {
		this(context, true);
	}

	/**
	 * Cancelable only controls the back key; touching outside never closes the dialog.
	 */
	public LoadingDialog(Activity context, boolean cancelable) {
		activity = context;
		dialog = createDialog();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(cancelable);
	}

	/**
	 * Subclasses may override this to supply another dialog; it runs during construction, once
	 * activity is set.
	 */
	protected Dialog createDialog() {
		Dialog dialog = new Dialog(activity, ResStyle.dialog);
		dialog.setContentView(LayoutIds.loading);

		return dialog;
	}

	@Override
	public void showLoading() {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	@Override
	public void dismissLoading() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}

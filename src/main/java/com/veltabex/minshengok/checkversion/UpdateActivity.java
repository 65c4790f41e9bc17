/*
 * Screen that offers an app update, described by the serialized UpdateInfo passed as the "up"
 * extra. On create it shows either a non-cancelable forced-update dialog, when forceUpdate is "0",
 * or an optional dialog with install, cancel and ignore-this-version controls. Starting a download
 * routes its events to UpdateListenerImpl, which drives the progress dialog here and calls
 * installApk with the saved path. updateInfo must be set before any dialog, back-key or download
 * code reads it.
 */
package com.veltabex.minshengok.checkversion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.codec.Md5Util;
import com.veltabex.minshengok.base.BaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UpdateActivity extends BaseActivity {
	/**
	 * Set in readUpdateInfo from the intent, then read by the click listeners, the download
	 * listener and onBackPressed.
	 */
	UpdateInfo updateInfo;
	/**
	 * Created with the activity and reused by every download started from it.
	 */
	DownloadListener downloadListener = new UpdateListenerImpl(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readUpdateInfo();
	}

	private void readUpdateInfo() {
		updateInfo = (UpdateInfo) getIntent().getSerializableExtra("up");
		// "0" selects the forced flow; any other value, including null, shows the optional dialog.
		if ("0".equals(updateInfo.forceUpdate)) {
			showForceUpdateDialog();
		} else {
			showOptionalUpdateDialog();
		}
	}

	private void showOptionalUpdateDialog() {
		// show() runs before setContentView, so the custom layout replaces the builder's default
		// content once the dialog's window exists.
		Dialog alertDialog = new AlertDialog.Builder(this).show();
		alertDialog.setCancelable(false);
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.dialog_update);
		TextView updateContentView = (TextView) window
				.findViewById(R.id.umeng_update_content);
		CheckBox ignoreBox = (CheckBox) window
				.findViewById(R.id.umeng_update_id_check);
		Button ok = (Button) window.findViewById(R.id.umeng_update_id_ok);
		Button cancel = (Button) window
				.findViewById(R.id.umeng_update_id_cancel);
		try {
			// The description arrives URL-encoded and is decoded as UTF-8 before display; if
			// decoding throws, the text view keeps its layout text.
			updateContentView.setText(URLDecoder.decode(
					updateInfo.getDescription(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		ok.setOnClickListener(new InstallClickListener(this, alertDialog));
		cancel.setOnClickListener(new CancelClickListener(this, alertDialog));
		ignoreBox.setOnCheckedChangeListener(new IgnoreCheckListener(this));
	}

	Dialog progressDialog;
	ProgressImageView img_loading_frame;
	TextView tipTextView;

	public void dismissProgress() {
		// Guarded so that a call with no dialog, or with one already closed, does nothing; dismiss
		// errors are only printed.
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	final void startDownload() {
		ApkDownloader apkDownloader = new ApkDownloader();
		apkDownloader.setDownloadListener(downloadListener);
		// Saves under the "appupdate" directory with the MD5 of the URL as the file name, so the
		// same URL always maps to the same file.
		apkDownloader.download(updateInfo.getUrl(), "appupdate",
				Md5Util.md5(updateInfo.getUrl()));
	}

	public void showProgress(Context context, String msg, int progress) {
		// All UI work is skipped once the activity is finishing.
		if (!((Activity) context).isFinishing()) {
			// The first call builds and shows the dialog. Later calls made while it is showing
			// only update the tip text and frame, so repeated progress messages reuse one dialog.
			if (progressDialog == null || !progressDialog.isShowing()) {
				View v = LayoutInflater.from(context).inflate(
						R.layout.loading_progress_dialog, null);
				LinearLayout layout = (LinearLayout) v
						.findViewById(R.id.dialog_view);
				img_loading_frame = (ProgressImageView) v.findViewById(R.id.img);
				img_loading_frame.setProgress(progress);
				tipTextView = (TextView) v.findViewById(R.id.tipTextView);
				tipTextView.setText(msg);
				tipTextView.setTextSize(20);
				progressDialog = new Dialog(context, R.style.loading_dialog);
				// Not cancelable, so it stays up until dismissProgress closes it.
				progressDialog.setCancelable(false);
				progressDialog.setContentView(layout, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
				progressDialog.show();
			} else {
				if (tipTextView != null)
					tipTextView.setText(msg);
				if (img_loading_frame != null)
					img_loading_frame.setProgress(progress);
			}
		}
	}

	void installApk(final String apkPath) {
		Uri uri = Uri.fromFile(new File(apkPath));
		Intent testIntent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK starts the installer as its own task, and the package-archive MIME type routes
		// the intent to the system package installer.
		testIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		testIntent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(testIntent);
	}

	private void showForceUpdateDialog() {
		Dialog alertDialog = new AlertDialog.Builder(this).show();
		alertDialog.setCancelable(false);
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.dialog_force_update);
		TextView updateContentView = (TextView) window
				.findViewById(R.id.umeng_update_content);

		try {
			updateContentView.setText(URLDecoder.decode(
					updateInfo.getDescription(), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		CheckBox ignoreBox = (CheckBox) window.findViewById(R.id.umeng_update_id_check);
		Button ok = (Button) window.findViewById(R.id.umeng_update_id_ok);
		Button cancel = (Button) window.findViewById(R.id.umeng_update_id_cancel);

		// Only the OK button gets a listener, so this dialog offers no way to decline.
		ok.setOnClickListener(new ForceUpdateClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// a forced update cannot be dismissed with the back key
		if (updateInfo != null && !updateInfo.forceUpdate.equals("0")) {
			super.onBackPressed();
		}
	}

}

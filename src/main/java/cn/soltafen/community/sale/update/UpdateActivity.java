/*
 * Shows an app-update prompt for the version info passed in the launching intent, and offers the
 * download, progress and install steps that the dialog's click listeners and the download listener
 * can drive. onCreate reads the extra "up" and picks one of two non-cancelable dialogs by
 * needForceUpdate; the value "0" selects the dialog whose only handler is on the confirm button,
 * and it also makes onBackPressed ignore the back key. startDownload hands the shared listener to
 * a new Downloader, showProgress builds or refreshes one progress dialog, dismissProgress closes
 * it, and installApk opens a saved package file with the system installer.
 */
package cn.soltafen.community.sale.update;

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
import cn.soltafen.community.sale.activity.BaseActivity;
import cn.soltafen.community.sale.bean.CheckAppVersionContent;
import cn.soltafen.community.sale.util.DownloadListener;
import cn.soltafen.community.sale.util.Downloader;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.view.ProgressImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UpdateActivity extends BaseActivity {

    /**
     * Set once in showUpdateDialog from the intent; null before that, which onBackPressed checks.
     */
    CheckAppVersionContent updateInfo;
    /**
     * Shared by showProgress and dismissProgress; a new dialog is only built when this is null or
     * not showing.
     */
    Dialog progressDialog;
    ProgressImageView progressImage;
    TextView progressText;

    /**
     * Built during field initialisation with this activity, and attached to every Downloader made
     * by startDownload.
     */
    DownloadListener downloadListener = new DownloadProgressListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpdateDialog();
    }

    private void showUpdateDialog() {
        Intent in = getIntent();
        // The extra and its needForceUpdate value must both be present, or the check below throws
        // a NullPointerException.
        updateInfo = (CheckAppVersionContent) in.getSerializableExtra("up");
        if (updateInfo.needForceUpdate.equals("0")) {
            showForceUpdateDialog();
        } else {
            showOptionalUpdateDialog();
        }
    }

    /*
     * 显示可选更新版本
     */
    private void showOptionalUpdateDialog() {
        // show() runs before the content view is replaced, so the window exists when
        // setContentView and findViewById are called on it.
        Dialog alert = new AlertDialog.Builder(this).show();
        alert.setCancelable(false);
        Window window = alert.getWindow();
        window.setContentView(R.layout.update_dialog_style_2);
        TextView tv = (TextView) window.findViewById(R.id.tv_content);
        CheckBox cb = (CheckBox) window.findViewById(R.id.cb_no_prompt);
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        try {
            // The log text arrives URL-encoded and is decoded as UTF-8, e.g. "a%20b+c" becomes "a
            // b c"; if the charset is rejected the text view keeps its layout text.
            tv.setText(URLDecoder.decode(updateInfo.getUpdateLogInfo(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        btn_ok.setOnClickListener(new ConfirmClickListener(this,alert));
        btn_cancle.setOnClickListener(new CancelClickListener(this, alert));
        cb.setOnCheckedChangeListener(new NoRemindCheckListener(this));
    }

    public void dismissProgress() {
		// Any exception from dismiss is printed and ignored, so closing the dialog never stops the
		// caller.
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	}

    final void startDownload() {
        Downloader mdownloader = new Downloader();
        mdownloader.setDownloadListener(downloadListener);
        // The file name is taken from the download URL by PriceFormatter.fileNameFromUrl, with
        // "msds" passed as the second argument.
        mdownloader.download(updateInfo.getDownloadUrl(), "msds",
                PriceFormatter.fileNameFromUrl(updateInfo.getDownloadUrl()));
    }

    public void showProgress(Context activity, String text, int percent) {
        // The context must be an Activity, or this cast throws; once it is finishing, no dialog is
        // created or updated.
        if (((Activity) activity)
                .isFinishing()) {
            return;
        }
        // The first call, or any call after the dialog was dismissed, inflates a fresh layout and
        // dialog with the given text and percent and returns; later calls only update the kept
        // views.
        if (progressDialog == null || !progressDialog.isShowing()) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View progress = inflater.inflate(R.layout.custom_progressbar, null);
            LinearLayout progresslayout = (LinearLayout) progress
                    .findViewById(R.id.layout_custom_progressbar);
            progressImage = (ProgressImageView) progress
                    .findViewById(R.id.img_custom_progressbar);
            progressImage.setProgress(percent);
            progressText = (TextView) progress.findViewById(R.id.custom_percent);
            progressText.setText(text);
            progressText.setTextSize(20);

            progressDialog = new Dialog(activity, R.style.progressDialog);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(progresslayout,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.FILL_PARENT));

            progressDialog.show();
            return;
        }
        if (progressText != null) {
            progressText.setText(text);
        }
        if (progressImage != null) {
            progressImage.setProgress(percent);
        }
    }

    final void installApk(String apkPath) {
        Uri uri = Uri.fromFile(new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The APK MIME type on a file URI routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /*
     * 显示强制更新版本
     */
    private void showForceUpdateDialog() {
        Dialog alert = new AlertDialog.Builder(this).show();
        alert.setCancelable(false);
        Window window = alert.getWindow();
        window.setContentView(R.layout.update_dialog_style_1);
        TextView tv = (TextView) window.findViewById(R.id.tv_content);
        try {
            tv.setText(URLDecoder.decode(updateInfo.getUpdateLogInfo(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CheckBox cb = (CheckBox) window.findViewById(R.id.cb_no_prompt);
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        // Unlike the optional dialog, this listener is given only the activity, not the dialog.
        btn_ok.setOnClickListener(new ForceUpdateClickListener(this));
    }

    // 强制更新屏蔽返回键
    @Override
    public void onBackPressed() {
		// Back reaches the default handling only when info is loaded and needForceUpdate is not
		// "0"; otherwise the key is ignored.
		if (updateInfo != null && !updateInfo.needForceUpdate.equals("0"))
			super.onBackPressed();
	}
}

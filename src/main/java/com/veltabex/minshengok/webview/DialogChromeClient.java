package com.veltabex.minshengok.webview;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

public class DialogChromeClient extends WebChromeClient {
    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {

        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

        AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext())
                .setTitle("对话框")
                .setMessage(message)
                .setPositiveButton("确定", null);
        localBuilder.setOnKeyListener(new AlertKeyListener(this));
        localBuilder.setCancelable(false);
        localBuilder.create().show();
        result.confirm();
        return true;

    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext())
                .setTitle("对话框")
                .setMessage(message)
                .setPositiveButton("确定", new JsConfirmListener(this, result))
                .setNeutralButton("取消", new JsCancelListener(this, result));
        localBuilder.setOnCancelListener(new ConfirmCancelListener(this, result));
        localBuilder.setOnKeyListener(new ConfirmKeyListener(this));
        localBuilder.create().show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext())
                .setTitle("对话框")
                .setMessage(message);
        final EditText localEditText = new EditText(view.getContext());
        localEditText.setSingleLine();
        localEditText.setText(defaultValue);
        localBuilder.setView(localEditText)
                .setPositiveButton("确定", new PromptConfirmListener(this, result, localEditText))
                .setNeutralButton("取消", new PromptCancelListener(this, result));
        localBuilder.setOnKeyListener(new PromptKeyListener(this));
        localBuilder.create().show();
        return true;
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }
}

/*
 * WebChromeClient that answers a page's JavaScript alert, confirm and prompt calls with native
 * AlertDialogs and passes the other callbacks to the defaults. Each dialog gets this package's
 * listeners for its buttons and keys, and the button listeners settle the JsResult the page's
 * script waits on. ProgressChromeClient extends this class to add progress and title handling.
 */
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

        // Returning true below tells the WebView that this client shows the alert itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                .setTitle("对话框")
                .setMessage(message)
                .setPositiveButton("确定", null);
        builder.setOnKeyListener(new AlertKeyListener(this));
        // The dialog is not cancelable and AlertKeyListener consumes every key, so only the OK
        // button closes it.
        builder.setCancelable(false);
        builder.create().show();
        // The result is confirmed as soon as the dialog shows, so the page's script resumes
        // without waiting for the OK button, which has no listener.
        result.confirm();
        return true;

    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // OK confirms and Cancel cancels the JsResult. Because true is returned, the page's
        // confirm() waits until one of them runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                .setTitle("对话框")
                .setMessage(message)
                .setPositiveButton("确定", new JsConfirmListener(this, result))
                .setNeutralButton("取消", new JsCancelListener(this, result));
        builder.setOnCancelListener(new ConfirmCancelListener(this, result));
        builder.setOnKeyListener(new ConfirmKeyListener(this));
        builder.create().show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                .setTitle("对话框")
                .setMessage(message);
        // A single-line field starts with the page's default value, and the field is handed to
        // PromptConfirmListener along with the result.
        final EditText input = new EditText(view.getContext());
        input.setSingleLine();
        input.setText(defaultValue);
        builder.setView(input)
                .setPositiveButton("确定", new PromptConfirmListener(this, result, input))
                .setNeutralButton("取消", new PromptCancelListener(this, result));
        // PromptKeyListener consumes every key event, so back does not close the prompt.
        builder.setOnKeyListener(new PromptKeyListener(this));
        builder.create().show();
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

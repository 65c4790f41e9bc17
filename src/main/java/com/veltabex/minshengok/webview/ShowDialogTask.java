/*
 * Runnable that shows a tip dialog on the bridge's activity, using the title and content from the
 * page's protocol parameters and one OK button. It makes the dialog not cancelable, so back cannot
 * dismiss it, and the OK button's DialogConfirmListener notifies dialogLock.
 */
package com.veltabex.minshengok.webview;

import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.minshengok.webview.bean.WebViewProtol;

class ShowDialogTask implements Runnable {

    final JsBridge bridge;
    final WebViewProtol protocol;

    ShowDialogTask(JsBridge bridge, WebViewProtol protocol) {
        this.bridge = bridge;
        this.protocol = protocol;
    }

    @Override
    public void run() {
        DialogFactory.showTip(bridge.activity, protocol.getParameters().getTitle(), protocol.getParameters().getContent(), "确定",
                new DialogConfirmListener(this)).setCancelable(false);
    }
}

/*
 * Checks the scroll position every 30 ms after a touch until it stops changing, then has
 * ScrollWatcher set the title background. It shares lastScrollY, the message code and the handler
 * with its owner.
 */
package com.veltabex.minshengok.index.fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollHandler extends Handler {

    final ScrollWatcher owner;

    ScrollHandler(ScrollWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        View view = (View) msg.obj;
        if (msg.what == owner.scrollCheckWhat) {
            // For example, with lastScrollY 0 and scrollY 400 it records 400 and checks again; the
            // next check reads 400 again and updates the title.
            if (owner.lastScrollY == view.getScrollY()) {
                owner.updateTitleBackground(view);
            } else {
                owner.handler.sendMessageDelayed(
                        owner.handler.obtainMessage(owner.scrollCheckWhat, view), 30
                );
                owner.lastScrollY = view.getScrollY();
            }
        }
    }

}

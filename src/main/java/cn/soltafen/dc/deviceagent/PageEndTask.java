/*
 * Deferred page-end write: run stores a TRACKPAGEVIEWCHILD record flagged ACTION_END under the
 * given page name, pairing with the start record that onPageStart queues.
 */
package cn.soltafen.dc.deviceagent;

import android.content.Context;

import cn.soltafen.dc.deviceagent.util.Constants;

final class PageEndTask implements Runnable {
    private final String pageName;
    private final Context context;

    PageEndTask(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    public final void run() {
        MobclickAgent.savePageRecord(this.context, this.pageName, Constants.TRACKPAGEVIEWCHILD,
                Constants.ACTION_END, false);
    }
}

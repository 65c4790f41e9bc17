package cn.soltafen.dc.deviceagent;

import android.content.Context;

import cn.soltafen.dc.deviceagent.util.Constants;

final class PageStartTask implements Runnable {
    private final String pageName;
    private final Context context;

    PageStartTask(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    public final void run() {
        // Flag ACTION_START marks the start. PageEndTask writes ACTION_END for the same page name.
        MobclickAgent.savePageRecord(this.context, this.pageName, Constants.TRACKPAGEVIEWCHILD,
                Constants.ACTION_START, false);
    }
}

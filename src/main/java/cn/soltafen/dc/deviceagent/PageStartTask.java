package cn.soltafen.dc.deviceagent;

import android.content.Context;

final class PageStartTask implements Runnable {
    private final String pageName;
    private final Context context;

    PageStartTask(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    public final void run() {
        // Duration "0" marks the start. PageEndTask writes "1" for the same page name.
        MobclickAgent.savePageRecord(this.context, this.pageName, "_trackPageviewChild", "0", false);
    }
}

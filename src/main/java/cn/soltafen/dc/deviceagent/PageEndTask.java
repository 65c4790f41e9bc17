package cn.soltafen.dc.deviceagent;

import android.content.Context;

final class PageEndTask implements Runnable {
    private final String pageName;
    private final Context context;

    PageEndTask(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    public final void run() {
        // Written even when durationTrackEnabled is false, unlike the child record in pause.
        MobclickAgent.savePageRecord(this.context, this.pageName, "_trackPageviewChild", "1", false);
    }
}

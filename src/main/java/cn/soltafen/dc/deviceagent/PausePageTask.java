package cn.soltafen.dc.deviceagent;

import android.content.Context;

final class PausePageTask implements Runnable {
    private final String pageName;
    private final Context context;

    PausePageTask(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    public final void run() {
        if (MobclickAgent.durationTrackEnabled) {
            MobclickAgent.savePageRecord(this.context, this.pageName, "_trackPageviewChild", "1", false);
        }
        // Reads lastPageUrl when the task runs, not when onPause was called, and throws if it is
        // null.
        MobclickAgent.savePageRecord(this.context, new String(MobclickAgent.lastPageUrl), "_trackPageview", "1", false);
    }
}

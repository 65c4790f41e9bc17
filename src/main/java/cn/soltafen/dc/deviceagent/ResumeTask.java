package cn.soltafen.dc.deviceagent;

import android.content.Context;

final class ResumeTask implements Runnable {
    private final Context context;

    ResumeTask(Context context) {
        this.context = context;
    }

    public final void run() {
        // The child record is only written while duration tracking is on.
        if (MobclickAgent.durationTrackEnabled) {
            MobclickAgent.savePageRecord(this.context, null, "_trackPageviewChild", "0", false);
        }
        // profileID is true, so this record's url becomes MobclickAgent.lastPageUrl.
        MobclickAgent.savePageRecord(this.context, null, "_trackPageview", "0", true);
    }
}

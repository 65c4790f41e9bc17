package cn.soltafen.dc.deviceagent;

import android.content.Context;

import cn.soltafen.dc.deviceagent.util.Constants;

final class PausePageTask implements Runnable {
    private final Context context;

    PausePageTask(Context context) {
        this.context = context;
    }

    public final void run() {
        // The url of the last resume record, which the single worker has written before this task.
        String pageName = MobclickAgent.lastPageUrl;
        if (MobclickAgent.durationTrackEnabled) {
            MobclickAgent.savePageRecord(this.context, pageName, Constants.TRACKPAGEVIEWCHILD,
                    Constants.ACTION_END, false);
        }
        MobclickAgent.savePageRecord(this.context, pageName, Constants.TRACKPAGEVIEW,
                Constants.ACTION_END, false);
    }
}

/*
 * Writes the start records for an activity resume with no page name: a TRACKPAGEVIEWCHILD start
 * when duration tracking is on, then a TRACKPAGEVIEW start whose true flag makes savePageRecord
 * set lastPageUrl for the next pause.
 */
package cn.soltafen.dc.deviceagent;

import android.content.Context;

import cn.soltafen.dc.deviceagent.util.Constants;

final class ResumeTask implements Runnable {
    private final Context context;

    ResumeTask(Context context) {
        this.context = context;
    }

    public final void run() {
        if (MobclickAgent.durationTrackEnabled) {
            MobclickAgent.savePageRecord(this.context, null, Constants.TRACKPAGEVIEWCHILD,
                    Constants.ACTION_START, false);
        }
        MobclickAgent.savePageRecord(this.context, null, Constants.TRACKPAGEVIEW,
                Constants.ACTION_START, true);
    }
}

/*
 * Deferred write of one error record: run passes the stored context, tag and message to
 * MobclickAgent.saveErrorRecord on whatever thread executes it.
 */
package cn.soltafen.dc.deviceagent;

import android.content.Context;

final class ErrorTask implements Runnable {
    private final Context context;
    private final String tag;
    private final String message;

    ErrorTask(Context context, String tag, String message) {
        this.context = context;
        this.tag = tag;
        this.message = message;
    }

    public final void run() {
        MobclickAgent.saveErrorRecord(this.context, this.tag, this.message);
    }
}

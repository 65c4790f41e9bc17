/*
 * Same record path as EventMapTask but without extra properties: run builds the event map with
 * null properties, stores its JSON as an event record through RecordDB and logs the row id.
 */
package cn.soltafen.dc.deviceagent;

import android.content.Context;
import android.util.Log;

import cn.soltafen.dc.deviceagent.model.Record;
import cn.soltafen.dc.deviceagent.db.RecordDB;
import cn.soltafen.dc.deviceagent.util.Constants;
import cn.soltafen.dc.deviceagent.util.Util;

import java.util.Date;
import java.util.Map;

final class EventTask implements Runnable {
    private final String eventName;
    private final Context context;

    EventTask(Context context, String eventName) {
        this.context = context;
        this.eventName = eventName;
    }

    public final void run() {
        Record record = new Record();
        record.setType(Constants.TYPE_EVENT);
        Date longSid = new Date();
        // Sid and map share one Date, so the stored sid is that instant in milliseconds minus
        // Constants.BASE.
        record.setSid(longSid.getTime() - Constants.BASE);
        Map<?, ?> tempMap = Util.getEventMap(this.context, this.eventName, null, longSid);
        org.json.JSONObject json = new org.json.JSONObject(tempMap);
        record.setContent(json.toString());
        RecordDB recordDB = new RecordDB(this.context);
        long rowId = record.addRecord(recordDB, this.context);
        Log.d("DeviceAgent", "***saveEvent****record******" + record.getContent() + "***rowID***" + rowId);
    }
}

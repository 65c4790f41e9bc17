/*
 * Deferred write of one event record with extra properties: run builds the event map from the name
 * and properties, serialises it to JSON, inserts it through RecordDB and logs the row id.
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

final class EventMapTask implements Runnable {
    private final Map<?, ?> properties;
    private final String eventName;
    private final Context context;

    EventMapTask(Context context, String eventName, Map<?, ?> extMap) {
        this.context = context;
        this.eventName = eventName;
        this.properties = extMap;
    }

    public final void run() {

        Record record = new Record();
        record.setType(Constants.TYPE_EVENT);
        Date longSid = new Date();
        // The sid is the current epoch time in milliseconds minus Constants.BASE, and the same
        // Date goes into the event map so both agree on the instant.
        record.setSid(longSid.getTime() - Constants.BASE);
        Map<?, ?> tempMap = Util.getEventMap(this.context, this.eventName, this.properties, longSid);
        org.json.JSONObject json = new org.json.JSONObject(tempMap);
        record.setContent(json.toString());
        RecordDB recordDB = new RecordDB(this.context);
        long rowId = record.addRecord(recordDB, this.context);
        Log.d("DeviceAgent", "***saveEvent****record******" + record.getContent() + "***rowID***" + rowId);
    }

}

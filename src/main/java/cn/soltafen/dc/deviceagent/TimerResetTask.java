/*
 * Delayed upload run by the Timer that scheduleUpload arms: when Util.isWifiConnected returns true
 * it sends stored records in batches, one endpoint per record type 0 to 2, and deletes each batch
 * the server accepts. Whatever the network state, it clears MobclickAgent.timer at the end, so the
 * next tracking call can arm a new run.
 */
package cn.soltafen.dc.deviceagent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.soltafen.dc.deviceagent.db.RecordDB;
import cn.soltafen.dc.deviceagent.model.Record;
import cn.soltafen.dc.deviceagent.util.Constants;
import cn.soltafen.dc.deviceagent.util.Util;

import java.util.List;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 定时重设任务类
 *
 */
final class TimerResetTask extends TimerTask {

    private final Context context;

    TimerResetTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // 如果为wifi网络，上报文件
        if (Util.isWifiConnected(this.context)) {
            // wifi条件下上报数据
            String serviceName = "";
            // Each type value gets its own count, query and endpoint; a stop inside one type's
            // loop leaves the later types to run.
            for (int i = 0; i < 3; i++) {
                Record rc = new Record();
                RecordDB db = new RecordDB(context);
                String whereClause = "type=?";
                String[] args = {String.valueOf(i)};
                switch (i) {
                    case 0:
                        serviceName = "https://collector.example:8080/rest/recordDevicePageAndroid";
                        break;
                    case 1:
                        serviceName = "https://collector.example:8080/rest/recordDeviceEventAndroid";
                        break;
                    case 2:
                        serviceName = "https://collector.example:8080/rest/recordDeviceErrorAndroid";
                        break;
                    default:
                        serviceName = "https://collector.example:8080/rest/";
                        break;
                }

                int count = rc.count(db, whereClause, args);
                Log.e("test", "count: " + count);
                String sizeStr = Constants.LIMIT;
                int size = Integer.parseInt(sizeStr);
                // Rounds up to whole batches: with a limit of 10 and 25 records, (25 + 9) / 10
                // gives 3 batches.
                int pageCount = (count + size - 1) / size;
                for (int j = 0; j < pageCount; j++) {
                    // The query has no offset and takes the oldest LIMIT rows by sid each time, so
                    // the next batch holds new rows only because the previous one was deleted
                    // after a 200 reply.
                    List<Record> recordList = rc.query(db, whereClause, args, "sid asc", sizeStr);
                    org.json.JSONArray json = new org.json.JSONArray();
                    try {
                        if (recordList.size() > 0) {
                            for (int k = 0; k < recordList.size(); k++) {
                                String content = recordList.get(k).getContent();
                                Log.d("DeviceAgent", "*******transportRecord****content**" + content);
                                org.json.JSONObject jsonO = new org.json.JSONObject(content);
                                json.put(jsonO);
                            }
                            // The batch goes as one UTF-8 JSON array of the stored record contents
                            // to the url Util.collectorUrl builds from this type's endpoint.
                            HttpPost httppost = new HttpPost(Util.collectorUrl(serviceName));
                            StringEntity sEntity = new StringEntity(json.toString(), "UTF-8");
                            httppost.setEntity(sEntity);
                            HttpResponse httpResponse = new DefaultHttpClient().execute(httppost);
                            HttpEntity entity = httpResponse.getEntity();
                            String entityStr = EntityUtils.toString(entity);
                            if (!TextUtils.isEmpty(entityStr)) {
                                org.json.JSONObject entityJson = new org.json.JSONObject(entityStr);
                                int code = entityJson.getInt("code");
                                // Only a body whose code field is 200 deletes the batch and
                                // continues; an empty batch, an empty body or any other code falls
                                // through to the break and ends this type.
                                if (code == 200) {
                                    MobclickAgent.deleteRecords(this.context, recordList);
                                    continue;
                                }
                            }
                        }
                        break;
                    } catch (Exception e) {
                        // Errors are printed and this type stops until the next run.
                        System.out.println(e.toString());
                        break;
                    }
                }
            }
        }
        // 设置Timer为null
        MobclickAgent.timer = null;
    }

}

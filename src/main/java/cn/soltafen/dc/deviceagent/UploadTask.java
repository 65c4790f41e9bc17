/*
 * One-shot upload scheduled by the first tracking call: when Util.isWifiConnected returns true it
 * sends stored records in batches for record types 0 to 2, each type to its own endpoint, and
 * deletes every batch the server answers with code 200. Otherwise it returns at once. It never
 * touches MobclickAgent.timer, so later uploads come from TimerResetTask.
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
 * 上报任务类
 *
 */
final class UploadTask extends TimerTask {
    /**
     * 上下文
     */
    private final Context context;

    UploadTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Util.isWifiConnected(this.context)) {
            // wifi条件下上报数据
            String serviceName = "";
            // Types are handled in order 0, 1, 2, each with a fresh Record and RecordDB.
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
                // Batch count rounds up: with 25 stored records and a limit of 10, (25 + 9) / 10 =
                // 3.
                int pageCount = (count + size - 1) / size;
                for (int j = 0; j < pageCount; j++) {
                    // Without an offset this returns the oldest LIMIT rows each time, so the loop
                    // moves forward only because each sent batch is deleted before the next query.
                    List<Record> recordList = rc.query(db, whereClause, args, "sid asc", sizeStr);
                    org.json.JSONArray json = new org.json.JSONArray();
                    // Stays false unless the server accepted the batch and it was deleted; the
                    // check after the try then ends this type's loop on an empty batch, a failed
                    // post, an empty or unparsable body, or any code other than 200.
                    boolean deleted = false;
                    try {
                        if (recordList.size() > 0) {
                            for (int k = 0; k < recordList.size(); k++) {
                                String content = recordList.get(k).getContent();
                                Log.d("DeviceAgent", "*******transportRecord****content**" + content);
                                org.json.JSONObject jsonO = new org.json.JSONObject(content);
                                json.put(jsonO);
                            }
                            // Posts the batch as a UTF-8 JSON array of the stored contents to the
                            // url Util.collectorUrl returns for this type's endpoint.
                            HttpPost httppost = new HttpPost(Util.collectorUrl(serviceName));
                            StringEntity sEntity = new StringEntity(json.toString(), "UTF-8");
                            httppost.setEntity(sEntity);
                            HttpResponse httpResponse = new DefaultHttpClient().execute(httppost);
                            HttpEntity entity = httpResponse.getEntity();
                            String entityStr = EntityUtils.toString(entity);
                            if (!TextUtils.isEmpty(entityStr)) {
                                org.json.JSONObject entityJson = new org.json.JSONObject(entityStr);
                                int code = entityJson.getInt("code");
                                if (code == 200) {
                                    MobclickAgent.deleteRecords(this.context, recordList);
                                    deleted = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one page is printed and the loop continues with the next
                        // type.
                        System.out.println(e.toString());
                    }
                    if (!deleted) {
                        break;
                    }
                }
            }
        } else {
            // 非wifi条件下不上报
            return;
        }
    }
}

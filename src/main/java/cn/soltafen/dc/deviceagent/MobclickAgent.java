/*
 * Public entry point for tracking: each call wraps its work in a task and queues it on one worker,
 * so records reach RecordDB in call order, and then arms an upload timer. The first call also
 * initialises ExceptionHandler when catching is on and schedules one UploadTask after five
 * seconds. Later calls keep at most one TimerResetTask pending. Page tasks share
 * durationTrackEnabled and lastPageUrl through static fields: the resume task writes the url and
 * the pause task reads it.
 */
package cn.soltafen.dc.deviceagent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.soltafen.dc.deviceagent.db.RecordDB;
import cn.soltafen.dc.deviceagent.handler.ExceptionHandler;
import cn.soltafen.dc.deviceagent.model.Record;
import cn.soltafen.dc.deviceagent.util.Constants;
import cn.soltafen.dc.deviceagent.util.Util;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 采集工具入口
 *
 */
public class MobclickAgent {

    /**
     * One worker, so the tasks run off the caller thread in the order of the calls.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Timer of the pending TimerResetTask; null means none is pending, and TimerResetTask sets it
     * back to null when it runs.
     */
    static Timer timer = null;

    /**
     * Read by ResumeTask and PausePageTask: when false they skip their TRACKPAGEVIEWCHILD records
     * and write only the TRACKPAGEVIEW ones.
     */
    static boolean durationTrackEnabled = true;


    private static boolean startupPending = true;

    private static boolean catchUncaughtExceptions = true;
    /**
     * Url from the page map of the last resume record; PausePageTask uses it as the page name of
     * its end records.
     */
    static String lastPageUrl = null;

    /**
     * 关闭页面时长统计，拜访路径统计不受影响
     * 默认开启
     *
     */
    public static void openActivityDurationTrack(boolean value) {
        MobclickAgent.durationTrackEnabled = value;
    }

    /**
     * 记录页面开始，与{@link #onPageEnd(Context, String)}配套使用
     */
    public static void onPageStart(Context context, String pageName) {
        // The Thread is only used as a Runnable and is never started, so its run executes the task
        // on the executor's worker.
        Thread pageStartTask = new Thread(new PageStartTask(context, pageName));
        executor.execute(pageStartTask);
        scheduleUpload(context);

    }

    /**
     * 销毁页面，配套于{@link #onPageStart(Context, String)}，
     * 手动调用此方法，并传入参数
     */
    public static void onPageEnd(Context context, String pageName) {

        Thread pageEndTask = new Thread(new PageEndTask(context, pageName));
        executor.execute(pageEndTask);
        scheduleUpload(context);
    }

    /**
     * 与{@link #onResume(Context)}配对使用，统计Activity
     * 页面时长，并自动补充拜访路径
     *
     * @param context 页面或应用程序上下文
     */
    public static void onPause(Context context) {
        // The task reads lastPageUrl when it runs, after the resume task before it has set it.
        Thread pausePageTask = new Thread(new PausePageTask(context));
        executor.execute(pausePageTask);
        scheduleUpload(context);
    }

    /**
     * 页面统计入口，仅统计Activity
     * 自动补充拜访路径
     */
    public static void onResume(Context context) {
        Thread resumePageTask = new Thread(new ResumeTask(context));
        executor.execute(resumePageTask);

        scheduleUpload(context);
    }


    /**
     * 上报指定类型的错误信息
     */
    public static void reportError(Context context, String tag, String message) {
        Thread errorTask = new Thread(new ErrorTask(context, tag, message));
        executor.execute(errorTask);

        scheduleUpload(context);
    }

    /**
     * 统计事件发生
     */
    public static void onEvent(Context context, String eventID) {
        Thread eventTask = new Thread(new EventTask(context, eventID));
        executor.execute(eventTask);

        scheduleUpload(context);
    }

    /**
     * 统计事件发生，附带扩展参数
     * */
    public static void onEvent(Context context, String eventID, Map extMap) {
        Thread eventMapTask = new Thread(new EventMapTask(context, eventID, extMap));
        executor.execute(eventMapTask);

        scheduleUpload(context);
        return;
    }

    /**
     * 手动上报错误错误信息，请在try-catch中使用，并在catch中上报
     *
     */
    public static void reportError(Context context, String error) {
        // Unlike the other calls, this one writes the record on the caller's thread and does not
        // arm an upload.
        saveErrorRecord(context, "user", error);
    }

    /**
     * 设置是否捕获未处理的异常，默认开启
     */
    public static void setCatchUncaughtExceptions(boolean value) {
        MobclickAgent.catchUncaughtExceptions = value;
    }

    private static void scheduleUpload(Context context) {
        // Only the first call takes this branch: it clears the flag, then schedules a one-shot
        // UploadTask five seconds later on its own Timer, which is not stored in the timer field.
        if (MobclickAgent.startupPending) {
            MobclickAgent.startupPending = false;
            if (catchUncaughtExceptions)
                ExceptionHandler.getInstance().init(context.getApplicationContext());

            new Timer().schedule(new UploadTask(context), 5000);
        } else {
            // Later calls create a Timer only when none is pending, so a burst of calls arms a
            // single TimerResetTask that fires after Constants.TIMER milliseconds.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerResetTask(context), Constants.TIMER);
            }
        }
    }

    static void savePageRecord(Context context, String pageName, String type, String flag,
                               boolean profileID) {
        Record record = new Record();
        record.setType(Constants.TYPE_PAGE);
        Date longSid = new Date();
        record.setSid(longSid.getTime() - Constants.BASE);
        Map tempMap = Util.getPageMap(context, pageName, type, flag, longSid);
        // Only the resume path asks for this (profileID true, no page name), so lastPageUrl
        // follows the url that getPageMap put in the map for that record.
        if ((profileID) && (TextUtils.isEmpty(pageName)))
            lastPageUrl = (String) tempMap.get(Constants.URL);
        org.json.JSONObject json = new org.json.JSONObject(tempMap);
        record.setContent(json.toString());
        RecordDB recordDB = new RecordDB(context);
        long rowId = record.addRecord(recordDB, context);
        Log.d("DeviceAgent", "**saveRecord*****record******" + record.getContent()
                + "***rowID***" + rowId);
    }

    static void saveErrorRecord(Context context, String info_type, String error_ext) {
        Record record = new Record();
        record.setType(Constants.TYPE_ERROR);
        Date longSid = new Date();
        record.setSid(longSid.getTime() - Constants.BASE);
        Map tempMap = Util.getErrorMap(context, info_type, error_ext, longSid);
        org.json.JSONObject json = new org.json.JSONObject(tempMap);
        record.setContent(json.toString());
        RecordDB recordDB = new RecordDB(context);
        long rowId = record.addRecord(recordDB, context);
        Log.d("DeviceAgent", "***saveError****record******" + record.getContent() + "***rowID***"
                + rowId);

    }

    /**
     * Deletes the given records by id, with one SQL placeholder per record, and returns the
     * RecordDB.delete result; the list must hold at least one record, since the last id is read at
     * index size minus one. For ids 4, 7 and 9 the clause is _id in (?,?,?) with args 4, 7, 9.
     */
    static int deleteRecords(Context context, List<Record> recordList) {
        String whereClause = "_id in (";
        String[] args = new String[recordList.size()];
        for (int i = 0; i < recordList.size() - 1; i++) {
            whereClause += "?,";
            args[i] = recordList.get(i).getID().toString();
        }
        whereClause += "?)";
        args[recordList.size() - 1] = recordList.get(recordList.size() - 1).getID().toString();
        RecordDB db = new RecordDB(context);
        return db.delete(context, whereClause, args);
    }

}

package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the Baidu Frontia push service's receiver base, which can't be had here: there is
 * no push service. An app's receiver extends it and is registered in the manifest for the three
 * actions below; each broadcast is handed to the callback it names. ACTION_RESULT carries the
 * answer of a push call: extra "method" (bind, unbind, set_tags, del_tags, list_tags),
 * "error_code", "request_id", and for bind "app_id", "user_id", "channel_id", for the tag calls
 * "success_tags" and "fail_tags" (string lists). ACTION_MESSAGE carries "message" and
 * "custom_content"; ACTION_NOTIFICATION_CLICK "title", "description" and "custom_content".
 */
public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RESULT = "com.baidu.frontia.api.RESULT";
    public static final String ACTION_MESSAGE = "com.baidu.frontia.api.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.frontia.api.NOTIFICATION_CLICK";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String custom = intent.getStringExtra("custom_content");
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra("message"), custom);
        } else if (ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
            onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"), custom);
        } else if (ACTION_RESULT.equals(intent.getAction())) {
            int error = intent.getIntExtra("error_code", 0);
            String request = intent.getStringExtra("request_id");
            List<String> success = intent.getStringArrayListExtra("success_tags");
            List<String> fail = intent.getStringArrayListExtra("fail_tags");
            String method = intent.getStringExtra("method");
            if ("bind".equals(method)) {
                onBind(context, error, intent.getStringExtra("app_id"), intent.getStringExtra("user_id"),
                        intent.getStringExtra("channel_id"), request);
            } else if ("unbind".equals(method)) {
                onUnbind(context, error, request);
            } else if ("set_tags".equals(method)) {
                onSetTags(context, error, success, fail, request);
            } else if ("del_tags".equals(method)) {
                onDelTags(context, error, success, fail, request);
            } else if ("list_tags".equals(method)) {
                onListTags(context, error, success, request);
            }
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);
}

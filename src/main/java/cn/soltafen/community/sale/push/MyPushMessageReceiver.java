/*
 * Receives push service callbacks, builds a readable summary of each callback's arguments and
 * writes it to the Android log. Bind and unbind results update a cached bound flag through
 * PushSettings. A successful tag update records a flag in preferences under
 * SaleApplication.TAG_SET_KEY. Message and notification-click callbacks parse their custom content
 * as JSON when it is present. Each callback ends by passing its summary string to logMessage.
 */
package cn.soltafen.community.sale.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.util.PrefsHelper;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.veltabex.framework.util.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the push library's base receiver, which delivers incoming messages and the results of
 * bind, tag and unbind requests to these callbacks.
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
  /** TAG to Log */
  public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

  @Override
  public void onBind(Context context, int errorCode, String appid, String userId,
      String channelId, String requestId) {
    String responseString = "onBind errorCode=" + errorCode + " appid=" + appid + " userId="
        + userId + " channelId=" + channelId + " requestId=" +requestId;
    Log.d(TAG, responseString);

    // Only error code 0 counts as success; any other code leaves the cached bound state as it was.
    if(errorCode == 0) {
      //绑定成功，修改绑定缓存状态
      PushSettings.setBound(context, true);
    }

    logMessage(context, responseString);
  }

  @Override
  public void onMessage(Context context, String message, String customContentString) {
    String messageString = "透传消息 message=\"" + message
        + "\" customContentString=" + customContentString;
    Log.d(TAG, messageString);
    
    // Null or empty custom content skips parsing, since TextUtils.isEmpty covers both.
    if (!TextUtils.isEmpty(customContentString)) {
      JSONObject customJson = null;
      // A malformed JSON string is caught and its stack trace printed, so the summary below is
      // still logged.
      try {
        customJson = new JSONObject(customContentString);
        if (!customJson.isNull("mykey")) {
          customJson.getString("mykey");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }  
    logMessage(context, messageString);
  }

  @Override
  public void onNotificationClicked(Context context, String title, String desc, String customContent) {
    String notifyString = "通知点击 title=\"" + title + "\" description=\"" + desc
            + "\" customContent=" + customContent;
    Log.d(TAG, notifyString);

    // Same guard as in onMessage: parsing is skipped for null or empty content.
    if (!TextUtils.isEmpty(customContent)) {
      JSONObject customJson = null;
      // A parse failure is caught here too, so a bad payload does not stop the click from being
      // logged.
      try {
        customJson = new JSONObject(customContent);
        if (!customJson.isNull("mykey")) {
          customJson.getString("mykey");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }  
    logMessage(context, notifyString);
  }
  
  @Override
  public void onSetTags(Context context, int errorCode, List<String> sucessTags,
      List<String> failTags,String requestId) {
    String responseString = "onSetTags errorCode=" + errorCode + " sucessTags="
        + sucessTags + " failTags=" + failTags + " requestId=" + requestId;
    Log.d(TAG, responseString);
    // On success the flag is stored so that other code reading TAG_SET_KEY can see tags were set;
    // a failure is only logged.
    if(errorCode == 0) { //设置标签成功
      //保存标签设置状态
      PrefsHelper.putBoolean(context, SaleApplication.TAG_SET_KEY, true);
      Logger.debug("已设置tag=" + sucessTags);
    }
    logMessage(context, responseString);
  }

  @Override
  public void onDelTags(Context context, int errorCode, List<String> sucessTags,
      List<String> failTags, String requestId) {
    String responseString = "onDelTags errorCode=" + errorCode + " sucessTags="
        + sucessTags + " failTags=" + failTags + " requestId=" + requestId;
    Log.d(TAG, responseString);
    // Deleting tags leaves the TAG_SET_KEY flag unchanged whatever the error code.
    logMessage(context, responseString);
  }

  @Override
  public void onListTags(Context context, int errorCode, List<String> tags,
      String requestId) {
    // Unlike the other callbacks, this summary leaves out requestId.
    String responseString = "onListTags errorCode=" + errorCode + " tags="
        + tags;
    Log.d(TAG, responseString);
    logMessage(context, responseString);
  }

  @Override
  public void onUnbind(Context context, int errorCode, String requestId) {
    String responseString = "onUnbind errorCode=" + errorCode
            + " requestId = "+ requestId;
    Log.d(TAG, responseString);

    // Success clears the cached bound flag, the reverse of onBind.
    if(errorCode == 0) {
      //解绑成功，修改绑定缓存状态
      PushSettings.setBound(context, false);
    }

    logMessage(context, responseString);
  }

  @SuppressWarnings("UnusedParameters")
  private void logMessage(Context context, String message) {
  }
}

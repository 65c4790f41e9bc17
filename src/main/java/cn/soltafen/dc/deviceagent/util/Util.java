/*
 * Collects device, app and network facts from Android system services and the app's manifest, and
 * packs them into plain maps for the error, event and page-view reports. The three map builders
 * share the same identifying entries (channel, appkey, app version, device id and a time formatted
 * through DateUtil) and differ in the type marker and their extra fields. App version, app key,
 * channel and device id are looked up once and then kept in static fields for the life of the
 * process, so later changes to them are not seen. The network helpers read the currently active
 * connection from ConnectivityManager.
 */
package cn.soltafen.dc.deviceagent.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Util {
    /**
     * Process-wide caches filled lazily by the getters below; null means not loaded yet, and a
     * failed lookup leaves null so the next call tries again.
     */
    private static String appVersion;
    private static String appKey;
    private static String channel;
    private static String uniqueId;

    /**
     * 生成唯一ID
     *
     * @param context
     * @return
     */
    public static String generatorUniqueID(Context context) {
        // Built once and reused: the device id and the Wi-Fi MAC address are joined with a dash,
        // and if either call returns null, string concatenation writes it as the text null.
        if (uniqueId == null) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            uniqueId = telephonyManager.getDeviceId() + "-"
                    + wifiManager.getConnectionInfo().getMacAddress();
        }
        return uniqueId;
    }

    /**
     * The collector's address. When the system property dc.collector is set (e.g.
     * http://127.0.0.1:8080), https://collector.example:8080/rest/... goes to dc.collector/rest/...
     */
    public static String collectorUrl(String url) {
        // Without the dc.collector system property the url is returned unchanged. With it, every
        // occurrence of the fixed collector origin in the url is replaced by the property value,
        // and urls that do not contain that origin pass through as they are.
        String collector = System.getProperty("dc.collector");
        return collector == null ? url : url.replace("https://collector.example:8080", collector);
    }

    public static String getAppVersion(Context context) {
        if (appVersion == null) {
            try {
                PackageManager pm = context.getApplicationContext()
                        .getPackageManager();
                PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                        0);
                // Prefers versionName; if it is null, the numeric versionCode is used as text. A
                // lookup failure is ignored and leaves the cache null.
                appVersion = info.versionName == null ? String
                        .valueOf(info.versionCode) : info.versionName;
            } catch (Exception ignore) {
            }
        }

        return appVersion;
    }

    public static String getAppkey(Context context) {
        if (appKey == null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // Reads the appkey meta-data entry of the application. A missing entry leaves the
                // cache null, and a missing meta-data bundle throws inside the try and is ignored
                // the same way.
                Object key = info.metaData.get("appkey");
                if (key != null) {
                    appKey = key.toString();
                }
            } catch (Exception ignore) {
            }
        }

        return appKey;
    }

    public static String getChannel(Context context) {
        if (channel == null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // Same lookup as getAppkey, for the channel entry; a non-string value such as a
                // number is kept through toString.
                Object key = info.metaData.get("channel");
                if (key != null) {
                    channel = key.toString();
                }
            } catch (Exception ignore) {
            }
        }
        return channel;
    }

    @SuppressWarnings("deprecation")
    public static String getCurrentActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the top activity of the most recent task; get(0) throws if the list comes back
        // empty.
        return activityManager.getRunningTasks(1).get(0).topActivity
                .getClassName();
    }

    public static Map getErrorMap(Context mContext, String type, String error,
                                  Date date) {
        // Raw map keyed by the Constants names; type and error are stored as given, even if null.
        Map errorData = new HashMap();
        errorData.put(Constants.CHANNEL, getChannel(mContext));
        errorData.put(Constants.TIME,
                DateUtil.getDateFormat().format(date));
        errorData.put(Constants.APPKEY, getAppkey(mContext));
        errorData.put(Constants.APPVERSION, getAppVersion(mContext));
        errorData.put(Constants.TYPE, Constants.TRACKERROR);
        errorData.put(Constants.GUID, generatorUniqueID(mContext));
        errorData.put(Constants.OS, android.os.Build.VERSION.RELEASE);
        errorData.put(Constants.MACHINETYPE, android.os.Build.MODEL);
        errorData.put(Constants.ERRORTYPE, type);
        errorData.put(Constants.ERRORINFO, error);
        return errorData;
    }

    public static Map getEventMap(Context mContext, String event, Map params,
                                  Date date) {
        // Same shared entries as getErrorMap with type _trackEvent; params is stored as the
        // caller's map object itself.
        Map eventData = new HashMap();
        eventData.put(Constants.CHANNEL, getChannel(mContext));
        eventData.put(Constants.TIME,
                DateUtil.getDateFormat().format(date));
        eventData.put(Constants.APPKEY, getAppkey(mContext));
        eventData.put(Constants.APPVERSION, getAppVersion(mContext));
        eventData.put(Constants.TYPE, Constants.TRACKEVENT);
        eventData.put(Constants.GUID, generatorUniqueID(mContext));
        eventData.put(Constants.EVENTID, event);
        eventData.put(Constants.PARAMS, params);
        return eventData;
    }

    /**
     * @param networkType
     * @return
     */
    public static String getNetworkSubType(int networkType) {
        // Maps a TelephonyManager subtype to a generation label: for example, NETWORK_TYPE_LTE
        // gives 4G, HSPA gives 3G, and any unlisted value keeps the default unknow.
        String networkSubType = "unknow";

        switch (networkType) {
            // 2G
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                networkSubType = "2G";
                break;
            // UMTS sits in its own case but yields the same 3G as the later group.
            case TelephonyManager.NETWORK_TYPE_UMTS:
                networkSubType = "3G";
                break;
            // 4G
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkSubType = "4G";
                break;
            // 3G
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                networkSubType = "3G";
                break;

            default:
                break;
        }
        return networkSubType;
    }

    /**
     * @param context
     * @return
     */
    public static String getNetworkType(Context context) {
        // UNKNOWN covers both no active network and active types other than Wi-Fi and mobile; a
        // mobile subtype that getNetworkSubType does not list yields unknow instead.
        String strNetworkType = "UNKNOWN";
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "wifi";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                strNetworkType = getNetworkSubType(networkInfo.getSubtype());
            }
        }

        return strNetworkType;
    }

    /**
     * 获取运营商
     *
     * @param telephonyManager
     * @return
     */
    public static String getOperatorName(
            TelephonyManager telephonyManager) {
        String ProvidersName = "";
        ProvidersName = telephonyManager.getSimOperatorName();
        // Falls back from the SIM operator name to the numeric SIM operator code, matched against
        // a fixed table of codes; an unmatched or null code leaves the name empty.
        if (null == ProvidersName || ProvidersName.length() == 0) {
            String IMSI = telephonyManager.getSimOperator();
            if (IMSI != null) {
                if (IMSI.equals("46000") || IMSI.equals("46002")
                        || IMSI.equals("46007"))
                    ProvidersName = "中国移动";
                else if (IMSI.equals("46001"))
                    ProvidersName = "中国联通";
                else if (IMSI.equals("46003"))
                    ProvidersName = "中国电信";
            }
        }
        // Makes the result an empty string rather than null for callers.
        if (TextUtils.isEmpty(ProvidersName)) {
            ProvidersName = "";
        }
        return ProvidersName;
    }

    public static Map getPageMap(Context mContext, String name, String type,
                                 String flag, Date date) {
        // 电话管理器
        TelephonyManager telephonyManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // 获取设备分辩率
        DisplayMetrics displayMetrics = mContext.getResources()
                .getDisplayMetrics();
        Map pageData = new HashMap();
        pageData.put(Constants.CHANNEL, getChannel(mContext));
        pageData.put(Constants.MACHINETYPE, android.os.Build.MODEL);
        // Operator precedence makes this heightPixels plus (int) density times 48, added as
        // integers before the string starts. With height 1794, density 3.0 and width 1080 the
        // result is 1938*1080. The cast drops fractions first, so density 2.75 adds 96, not 132.
        pageData.put(Constants.RESOLUTION,
                displayMetrics.heightPixels + (int) displayMetrics.density
                        * 48 + "*"
                        + String.valueOf(displayMetrics.widthPixels));
        pageData.put(Constants.OS, android.os.Build.VERSION.RELEASE);
        pageData.put(Constants.APPKEY, getAppkey(mContext));
        pageData.put(Constants.APPVERSION, getAppVersion(mContext));
        pageData.put(Constants.NETWORK, getNetworkType(mContext));
        pageData.put(Constants.OPERATOR, getOperatorName(telephonyManager));
        // 电话号码
        String phoneNumber = telephonyManager.getLine1Number();
        // The number may be null or empty when the SIM does not expose one; both cases store an
        // empty string.
        if (!TextUtils.isEmpty(phoneNumber)) {
            pageData.put(Constants.PHONENUMBER, phoneNumber);
        } else {
            pageData.put(Constants.PHONENUMBER, "");
        }
        // Traffic counts are written as Integer zero, not as the Long that the DevicePage fields
        // use.
        pageData.put(Constants.UPFLOW, 0);
        pageData.put(Constants.DOWNFLOW, 0);
        pageData.put(Constants.GUID, generatorUniqueID(mContext));
        pageData.put(Constants.TIME,
                DateUtil.getDateFormat().format(date));
        pageData.put(Constants.TYPE, type);
        pageData.put(Constants.FLAG, flag);
        // An empty or null name falls back to the class name of the current top activity.
        if (TextUtils.isEmpty(name)) {
            pageData.put(Constants.URL, getCurrentActivityName(mContext));
        } else {
            pageData.put(Constants.URL, name);
        }
        return pageData;
    }

    /**
     * 判断当前网络是否是移动网络
     *
     * @param context
     * @return boolean
     */
    public static boolean is3rd(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // True for any active mobile network, whether or not it is connected yet.
        if (networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs an active network that is both available and connected; the active info is fetched
        // again for each check.
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前网络是否是wifi
     *
     * @param context
     * @return
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Checks only the type of the active network; isWifiConnected also requires it to be
        // connected.
        if (networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 判断wifi是否已连接
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        boolean wifiConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Stays false when there is no active network or it is not Wi-Fi.
            wifiConnected = networkInfo.isConnected();
        }
        return wifiConnected;
    }

}

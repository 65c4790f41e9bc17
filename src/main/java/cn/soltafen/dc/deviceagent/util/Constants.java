package cn.soltafen.dc.deviceagent.util;

/**
 * JSON keys, protocol type tags and settings shared by the agent.
 */
public class Constants {
    // 埋点数据对应Json中的key
    // // 应用名
    public static final String APP_NAME = "deviceagent";

    // "appkey": "appkey001",//AppKey
    public static final String APPKEY = "appkey";
    // "appversion": "1.0",//App版本号
    public static final String APPVERSION = "appversion";
    // "channel": "12345678",//Appid
    public static final String CHANNEL = "channel";
    // "guid": "504a88c6f5fa",//设备ID如IMEI
    public static final String GUID = "guid";
    // "code":""//state code:0--sucess or else--fail
    public static final String CODE = "code";
    // "type": "_trackError",//协议类型标识
    public static final String TYPE = "type";
    // "os": "",//操作系统
    public static final String OS = "os";
    // "machinetype": "",//机型
    public static final String MACHINETYPE = "machinetype";
    // "eventid": "",//事件的唯一ID
    public static final String EVENTID = "eventid";
    // "resolution": "1080*1920",//分辨（设备分辨率）
    public static final String RESOLUTION = "resolution";
    // "errortype": "",//错误类型
    public static final String ERRORTYPE = "errortype";//error type(user for user,system for system)
    // "errorinfo": "",//错误信息
    public static final String ERRORINFO = "errorinfo";
    // "upflow": "388000",//上行流量（单位为字节kb）
    public static final String UPFLOW = "upflow";
    // "downflow": "63000",//下行流量（单位为字节kb）
    public static final String DOWNFLOW = "downflow";
    // "time": "20140521 12:36:10",//时间
    public static final String TIME = "time";
    // "params": "",//event携带的参数
    public static final String PARAMS = "params";
    // "flag": "",//状态标记（0:pagestart 1:pageend）
    public static final String FLAG = "flag";
    // "url": "www.baidu.com",//该flag对应的页面
    public static final String URL = "url";
    // "phonenumber": "",//手机号码
    public static final String PHONENUMBER = "phonenumber";
    // "operator": "中国移动",//运营商
    public static final String OPERATOR = "operator";
    // "network": "",//网络类型（wifi、GPRS、3G、4G、other）
    public static final String NETWORK = "network";

    // 事件类型
    // "_trackPageview"页面统计
    public static final String TRACKPAGEVIEW = "_trackPageview";
    // "_trackPageview_child"子页面
    public static final String TRACKPAGEVIEWCHILD = "_trackPageviewChild";
    // "_trackEvent"事件统计
    public static final String TRACKEVENT = "_trackEvent";
    // "_trackError"错误统计
    public static final String TRACKERROR = "_trackError";

    // 流量文件路径
    public static final String TRAFFIC_FILEPATH = "/proc/self/net/dev";
    // UID文件路径
    public static final String UID_FILEPATH = "/proc/uid_stat/";

    public static final String RCV_FILEPATH = "tcp_rcv";
    public static final String SND_FILEPATH = "tcp_snd";

    public static final Long BASE = 1416543855443L;
    // 页面flag:状态标记（0:pagestart 1:pageend）
    public static final String ACTION_START = "0";
    public static final String ACTION_END = "1";

    public static final int REPORT_OPEN = 0;
    public static final int REPORT_INTERVAL = 1;

    // 数据库中的record
    public static int TYPE_PAGE = 0;
    public static int TYPE_EVENT = 1;
    public static int TYPE_ERROR = 2;

    // 时间格式yyyyMMdd HH:mm:ss
    public static final String DATE_FULL = "yyyyMMdd HH:mm:ss";
    // 获取未发送数据的限制数目
    public static final String LIMIT = "20";
    // 定时器间隔时间
    public static int TIMER = 20000;
    /**
     * Same name as the table used by RecordDB.
     */
    public static final String RECORD = "record";

    // 发布本地记录到服务器
    public static final String RECORD_UPDATE_URL = "https://dc.example:8080/rest/";

    // record service interface
    // 上报设备事件(事件统计)
    public static final String RECORD_DEVICE_EVENT = "recordDeviceEventAndroid";
    // 上报设备页面访问(页面访问统计)
    public static final String RECORD_DEVICE_PAGE = "recordDevicePageAndroid";
    // 上报设备错误信息(错误记录)
    public static final String RECORD_DEVICE_ERROR = "recordDeviceErrorAndroid";
    /**
     * Values for the errortype key. ExceptionHandler always uses ERROR_SYSTEM.
     */
    public static final String ERROR_SYSTEM = "system";
    public static final String ERROR_USER = "user";
    // deviceID
    public static final String DEVICE_ID = "deviceID";
}

/*
 * Holds one custom event report: the identifying fields shared with the other report types plus an
 * event id and a raw Map of parameters. The keys match those Util.getEventMap fills, where type is
 * _trackEvent and time uses the yyyyMMdd HH:mm:ss pattern.
 */
package cn.soltafen.dc.deviceagent.model;

import java.util.Map;

public class DeviceEvent {

    // "appkey": "appkey001",//AppKey
    private String appkey;
    // "appversion": "1.0",//App版本号
    private String appversion;
    // "channel": "12345678",//Appid
    private String channel;
    // "eventid": "",//事件的唯一ID
    private String eventid;
    // "guid": "504a88c6f5fa",//设备ID如IMEI
    private String guid;
    // "params": "",//event携带的参数
    private Map params;
    // "time": "20141101 12:36:10",//时间
    private String time;
    // "type": "_trackEvent"//协议类型标识
    private String type;

    public String getAppkey() {
        return appkey;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getChannel() {
        return channel;
    }

    public String getEventid() {
        return eventid;
    }

    public String getGuid() {
        return guid;
    }

    public Map getParams() {
        return params;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Stores the caller's map by reference, so later changes to that map show through here.
     */
    public void setParams(Map params) {
        this.params = params;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}

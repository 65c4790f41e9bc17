/*
 * Holds one error report as plain string fields, one for each key of the error protocol. The field
 * names match the keys Util.getErrorMap fills. In that map, type is the _trackError marker,
 * errortype is system or user as in Constants.ERROR_SYSTEM and ERROR_USER, time follows the
 * yyyyMMdd HH:mm:ss pattern of Constants.DATE_FULL, and guid is the device id and MAC pair from
 * Util.generatorUniqueID. Nothing is validated, so any field stays null until it is set.
 */
package cn.soltafen.dc.deviceagent.model;

public class DeviceError {
    // "appkey": "appkey001",//AppKey
    private String appkey;
    // "appversion": "1.0",//App版本号
    private String appversion;
    // "channel": "12345678",//Appid
    private String channel;
    // "errorinfo": "",//错误信息
    private String errorinfo;
    // "errortype": "",//错误类型(user：用户错误/system：系统错误)
    private String errortype;
    // "guid": "504a88c6f5fa",//设备ID如IMEI
    private String guid;
    // "machinetype": "",//机型
    private String machinetype;
    // "os": "",//操作系统
    private String os;
    // "time": "20141101 12:36:10",//时间
    private String time;
    // "type": "_trackError",//协议类型标识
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

    public String getErrorinfo() {
        return errorinfo;
    }

    public String getErrortype() {
        return errortype;
    }

    public String getGuid() {
        return guid;
    }

    public String getMachinetype() {
        return machinetype;
    }

    public String getOs() {
        return os;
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

    public void setErrorinfo(String errorinfo) {
        this.errorinfo = errorinfo;
    }

    public void setErrortype(String errortype) {
        this.errortype = errortype;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setMachinetype(String machinetype) {
        this.machinetype = machinetype;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }


}

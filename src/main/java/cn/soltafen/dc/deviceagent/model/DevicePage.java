/*
 * Holds one page-view report with device, network and traffic details alongside the identifying
 * fields shared with the other report types. Its fields match the keys Util.getPageMap fills, and
 * that method shows the values they carry. flag is 0 for a page start and 1 for a page end
 * (Constants.ACTION_START and ACTION_END), and url is the given page name or else the current
 * activity's class name.
 */
package cn.soltafen.dc.deviceagent.model;

public class DevicePage {
    // "appkey": "appkey001",//AppKey
    private String appkey;
    // "appversion": "1.0",//App版本号
    private String appversion;
    // "channel": "中国移动" ,//渠道号如中国移动、应用宝
    private String channel;
    // "downflow": "63000",//下行流量（单位为字节kb）
    private Long downflow;
    // "flag": "",//状态标记（0:pageStartTime,1:pageEndTime）
    private String flag;
    // "guid": "",//设备ID如IMEI
    private String guid;
    // "ip": "",//ip地址
    private String ip;
    // "machinetype": "HUAWEI-4G",//机型
    private String machinetype;
    // "network": "",//网络类型（wifi、GPRS、2G、3G、4G、other）
    private String network;
    // "operator": "中国移动",//运营商
    private String operator;
    // "os": "",//操作系统
    private String os;
    // "phonenumber": "",//手机号码
    private String phonenumber;
    // "resolution": "1080*1920",//分辨率
    private String resolution;
    // "time": "20140521 12:36:10",//时间
    private String time;
    // "type": "_trackPageview",//协议类型标识
    private String type;
    // "upflow": "388000",//上行流量（单位为字节kb）
    private Long upflow;
    // "url": "www.baidu.com",//该flag对应的页面
    private String url;

    public String getAppkey() {
        return appkey;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Boxed Long, so null means unset; Util.getPageMap always writes 0 for both traffic counts.
     */
    public Long getDownflow() {
        return downflow;
    }

    public String getFlag() {
        return flag;
    }

    public String getGuid() {
        return guid;
    }

    public String getIp() {
        return ip;
    }

    public String getMachinetype() {
        return machinetype;
    }

    /**
     * Util.getNetworkType yields wifi, 2G, 3G or 4G, unknow for an unlisted mobile subtype, or
     * UNKNOWN with no active network.
     */
    public String getNetwork() {
        return network;
    }

    /**
     * Util.getOperatorName gives an empty string, never null, when the operator cannot be found.
     */
    public String getOperator() {
        return operator;
    }

    public String getOs() {
        return os;
    }

    /**
     * Util.getPageMap stores an empty string when the SIM reports no line number.
     */
    public String getPhonenumber() {
        return phonenumber;
    }

    /**
     * Built by Util.getPageMap as height*width, with the height padded by 48 times the
     * whole-number part of the display density.
     */
    public String getResolution() {
        return resolution;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public Long getUpflow() {
        return upflow;
    }

    public String getUrl() {
        return url;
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

    public void setDownflow(Long downflow) {
        this.downflow = downflow;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMachinetype(String machinetype) {
        this.machinetype = machinetype;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpflow(Long upflow) {
        this.upflow = upflow;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

/*
 * Serializable holder for a numeric code, a description and a url, with no checks on any of them;
 * unset fields stay null.
 */
package cn.soltafen.dc.deviceagent.model;

import java.io.Serializable;

public class Status implements Serializable {
    private Integer code;
    private String desc;
    private String url;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

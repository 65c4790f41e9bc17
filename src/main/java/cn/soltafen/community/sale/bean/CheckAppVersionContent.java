/*
 * Carries the result of an app update check: whether a newer version exists, whether updating is
 * forced, where to download it, its version and a change note, all as strings.
 */
package cn.soltafen.community.sale.bean;

import java.io.Serializable;

public class CheckAppVersionContent implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the stream identifier stable across recompiles, so serialized
	 * instances stay readable until the class changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;

//	errorCode	String		√
//	errorMsg	String		√
//	exsitNewVersion	String		√
//	downloadUrl	String		√
//	needForceUpdate	String	Y/N	√
//	updateLogInfo	String	 	√
//	lastestAppVersion	String	最新版本号	√
	
	public String exsitNewVersion;
	/**
	 * The fields are public as well as having accessors, so code can read or change them either
	 * way, and both ways always see the same value.
	 */
	public String needForceUpdate;
	public String downloadUrl;
	public String lastestAppVersion;
	public String updateLogInfo;

	/**
	 * 是否有新版
	 * @return
	 */
	public String getExsitNewVersion() {
		return exsitNewVersion;
	}

	public void setExsitNewVersion(String exsitNewVersion) {
		this.exsitNewVersion = exsitNewVersion;
	}

	/**
	 * 是否强制
	 * @return
	 */
	public String getNeedForceUpdate() {
		return needForceUpdate;
	}

	public void setNeedForceUpdate(String needForceUpdate) {
		this.needForceUpdate = needForceUpdate;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getLastestAppVersion() {
		return lastestAppVersion;
	}

	public void setLastestAppVersion(String lastestAppVersion) {
		this.lastestAppVersion = lastestAppVersion;
	}

	public String getUpdateLogInfo() {
		return updateLogInfo;
	}

	public void setUpdateLogInfo(String updateLogInfo) {
		this.updateLogInfo = updateLogInfo;
	}
	
	
	
}

/*
 * Serializable holder for the version-check response, passed from UpdateChecker to UpdateActivity
 * as an intent extra.
 */
package com.veltabex.minshengok.checkversion;

import java.io.Serializable;

public class UpdateInfo implements Serializable{

    /**
     * Both flags use the string "0" as their yes value in the checking code.
     */
    public String needUpdate;
    public String forceUpdate;
    public String url;
    public String version;
    public String description;
    
	public String getUrl() {
		return url;
	}
	public String getVersion() {
		return version;
	}
	public String getDescription() {
		return description;
	}
}

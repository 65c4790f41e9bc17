package com.veltabex.minshengok.user.bean;

/**
 * The member info reply: avatar URL, nick name and mobile.
 */
public class UserInfoResult {
    private String iconUrl;
    private String userName;
    private String mobile;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }
}

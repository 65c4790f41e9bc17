package com.veltabex.minshengok.user.bean;

/**
 * The avatar upload reply: the URL of the stored image.
 */
public class UploadUserHeadResult {
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}

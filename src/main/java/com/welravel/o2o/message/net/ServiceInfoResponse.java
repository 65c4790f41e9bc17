/*
 * A title and content pair exposed through getters only; nothing here sets them, so unset ones are
 * null.
 */
package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The binding's service agreement. */
public class ServiceInfoResponse extends ApiResponse {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

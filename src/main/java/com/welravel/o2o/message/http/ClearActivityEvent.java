package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the account's charge info before the charge screen; the tag names who asks. Reply: {@link FlowInfoEvent}. */
public class ClearActivityEvent extends ApiRequest {
    private String tag;

    public ClearActivityEvent(String tag) {
        super("/charge/info", FlowInfoEvent.class);
        this.tag = tag;
    }
}

package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the signed-in user's info and account figures; the tag names who asks. Reply: {@link UserInfoEvent}. */
public class AccountRequest extends ApiRequest {
    private String tag;

    public AccountRequest(String tag) {
        super("/user/info", UserInfoEvent.class);
        this.tag = tag;
    }
}

package com.welravel.o2o.event.net;

import com.welravel.o2o.bean.UserInfo;
import com.welravel.o2o.framework.network.ApiResponse;

/** The signed-in user's info and account figures. */
public class UserInfoEvent extends ApiResponse {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

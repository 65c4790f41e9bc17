package com.welravel.o2o.event.api;

import com.welravel.o2o.bean.UserInfo;
import com.welravel.o2o.framework.network.ApiResponse;

/** A password set; a new login password comes with the new login (token). */
public class ModifyPwdResponse extends ApiResponse {
    private UserInfo loginInfo;

    public UserInfo getLoginInfo() {
        return loginInfo;
    }
}

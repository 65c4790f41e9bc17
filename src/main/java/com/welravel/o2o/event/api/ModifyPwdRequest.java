package com.welravel.o2o.event.api;

import com.welravel.o2o.framework.network.ApiRequest;

/** Sets a password after the SMS check: action 1 the login password, 2 the pay password, 3 a forgotten login password (with the phone). Reply: {@link ModifyPwdResponse}. */
public class ModifyPwdRequest extends ApiRequest {
    private int action;
    private String verifyCode;
    private String loginPwd;
    private String payPwd;
    private String phone;

    public ModifyPwdRequest(int action, String verifyCode) {
        super("/user/modifyPwd", ModifyPwdResponse.class);
        this.action = action;
        this.verifyCode = verifyCode;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Sends an SMS code of a type (without a code), or checks the code and ID number entered. Reply: {@link VerifyCodeResponse}. */
public class SendVerifyCodeRequest extends ApiRequest {
    private String type;
    private String verifyCode;
    private String idCardNo;

    public SendVerifyCodeRequest(String type) {
        super("/account/verifyCode", VerifyCodeResponse.class);
        this.type = type;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}

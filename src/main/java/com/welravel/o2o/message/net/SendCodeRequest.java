package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Sends an SMS code of a type (2: card binding). Reply: {@link SendCodeResponse}. */
public class SendCodeRequest extends ApiRequest {
    private int type;

    public SendCodeRequest(int type) {
        super("/regist/sendCode", SendCodeResponse.class);
        this.type = type;
    }
}

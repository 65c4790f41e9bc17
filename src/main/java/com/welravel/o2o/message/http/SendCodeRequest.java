package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiRequest;

/** Sends the SMS code of a charge. Reply: {@link SendCodeResponse}. */
public class SendCodeRequest extends ApiRequest {
    public SendCodeRequest() {
        super("/charge/sendCode", SendCodeResponse.class);
    }
}

package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the banks a card can be bound with (registration). Reply: {@link BankListResponse}. */
public class RegistInfoRequest extends ApiRequest {
    public RegistInfoRequest() {
        super("/regist/info", BankListResponse.class);
    }
}

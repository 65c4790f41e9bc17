package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;

/** Asks for the card that waits for its micro-amount check. Reply: {@link VBankInfoResult}. */
public class VBankInfoRequest extends ApiRequest {
    public VBankInfoRequest() {
        super("/regist/vBankInfo", VBankInfoResult.class);
    }
}

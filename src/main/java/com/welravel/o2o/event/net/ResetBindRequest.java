package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiRequest;
import com.welravel.o2o.framework.network.ApiResponse;

/** Drops the card binding that waits for its micro-amount. Reply: {@link Result}. */
public class ResetBindRequest extends ApiRequest {
    public ResetBindRequest() {
        super("/regist/resetBind", Result.class);
    }

    /** The binding dropped. */
    public static class Result extends ApiResponse {
    }
}

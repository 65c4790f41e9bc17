package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The binding's SMS code sent. */
public class SendCodeResponse extends ApiResponse {

}

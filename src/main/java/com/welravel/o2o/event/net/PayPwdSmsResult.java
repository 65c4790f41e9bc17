package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The SMS code sent. */
public class PayPwdSmsResult extends ApiResponse {

}

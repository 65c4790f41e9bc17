package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The pay password set. */
public class PayPwdResult extends ApiResponse {

}
